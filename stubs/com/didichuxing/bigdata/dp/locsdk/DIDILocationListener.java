// Stand-in for the location SDK's listener.
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);

    void onLocationError(int errNo, LocationErrorInfo errorInfo);
}
