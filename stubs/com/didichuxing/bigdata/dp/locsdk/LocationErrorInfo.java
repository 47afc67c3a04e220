// Stand-in for the location SDK's error description.
package com.didichuxing.bigdata.dp.locsdk;

public class LocationErrorInfo {
}
