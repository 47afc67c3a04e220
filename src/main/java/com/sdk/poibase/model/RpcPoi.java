/*
 * A place returned by the server: base info with name, address and coordinates, extended flags,
 * and the id of the search that returned it.
 */
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.List;

public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /**
     * 有基础信息且坐标不是 (0, 0)
     */
    public boolean isBaseInfoValid() {
        // Zero on one axis is still valid: lat 0 with lng 8.5 passes, while (0, 0) or a null
        // base_info fails.
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }

    public static class RpcPoiBaseInfo implements Serializable {
        public String poi_id;
        public String displayname;
        public String address;
        public double lat;
        public double lng;
        public String srctag;
        public List<PoiTag> poi_tag;
    }

    public static class PoiTag implements Serializable {
        public String name;
    }

    public static class RpcPoiExtendInfo implements Serializable {
        public boolean enableEnterConfirmDropOffPage;
    }
}
