// Stand-in for the location SDK's error description.
package com.didichuxing.bigdata.dp.locsdk;

public class LocationErrorInfo {
    private final String errMessage;

    public LocationErrorInfo(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
