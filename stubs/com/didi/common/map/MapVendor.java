// Stand-in for the map renderer SDK: the map vendors it can draw with.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, TENCENT, DMAP_ONLY
}
