// Stand-in for the location SDK's update option.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    private String moduleKey;
    private long interval = 1000;

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public long getInterval() {
        return interval;
    }
}
