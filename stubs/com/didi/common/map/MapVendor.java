// Stand-in for the map renderer's vendor list.
package com.didi.common.map;

public enum MapVendor {
    DIDI, DMAP_ONLY, TENCENT, GOOGLE, AMAP
}
