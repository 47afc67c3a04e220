/*
 * Reports user actions on the pickup-confirm and address-input pages as analytics events. Each
 * method fills a fresh HashMap with page and caller fields and passes it, under a fixed event
 * name, to OmegaSDK.trackEvent. Every method that takes a PoiSelectParam sends nothing when it is
 * null, and that parameter supplies entrance_page_id and caller_id. Fields from a city, POI or
 * common POI are added only when that object is non-null and, for RpcPoi, isBaseInfoValid() is
 * true, so missing data shows up as absent keys. The class holds no state, so its methods can be
 * called in any order.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * 跟埋点相关的方法放在这
 */

public class PoiSelectorTrack {

    private static final String trackTag = "PoiSelectorAddressTrack";

    public static void trackSwitchCity(boolean isMapPage, PoiSelectParam selectParam, RpcCity city) {
        // A null parameter means no event is sent at all, not an event without ids.
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        // city_id and city_name appear only when a city is given. page_type maps isMapPage true to
        // "map" and false to "list".
        if (city != null) {
            m.put("city_id", city.cityId);
            m.put("city_name", city.name);
        }
        m.put("page_id", "pickupconfirm");
        // Guarded methods copy these two ids from selectParam as they are, without checking them.
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        m.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", m);
    }

    /**
     * Sends the same four fields as trackBack; only the event name differs.
     */
    public static void trackInput(boolean isMapPage, PoiSelectParam selectParam, RpcPoi poi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        m.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", m);
    }

    public static void trackBack(boolean isMapPage, PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        m.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", m);
    }

    /**
     * This event has no page_type, so resets from the map and list views are reported alike.
     */
    public static void trackResetConfirm(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", m);
    }

    public static void trackSubmit(PoiSelectParam selectParam, RpcPoi fromPoi, RpcPoi toPoi, String moveReason, String adsorbType) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        // move_reason and adsorb_type are stored even when null, because HashMap accepts null
        // values; POI fields below are left out instead when their POI is missing or invalid.
        m.put("move_reason", moveReason);
        m.put("adsorb_type", adsorbType);
        // 出发地相关信息
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            m.put("from_addr", fromPoi.base_info.displayname);
            m.put("from_lat", fromPoi.base_info.lat);
            m.put("from_lng", fromPoi.base_info.lng);
            // Only the departure sends a srctag; the destination block has none.
            m.put("choose_f_srctag", fromPoi.base_info.srctag);
        }
        // 目的地地址
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            m.put("to_addr", toPoi.base_info.displayname);
            m.put("to_lat", toPoi.base_info.lat);
            m.put("to_lng", toPoi.base_info.lng);
        }

        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", m);
    }

    /**
     * Takes no parameters and always sends an empty map, so no null guard applies.
     */
    public static void trackResetTipShow() {
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap<String, Object>());
    }

    public static void trackPageShow(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        // No page_id is set here; trackQuit also omits it.
        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", m);
    }

    public static void trackQuit(PoiSelectParam selectParam, RpcPoi fromPoi, RpcPoi toPoi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        // 出发地相关信息
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            // The quit event sends only coordinates, without display names.
            m.put("from_lat", fromPoi.base_info.lat);
            m.put("from_lng", fromPoi.base_info.lng);
        }
        // 目的地地址
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            m.put("to_lat", toPoi.base_info.lat);
            m.put("to_lng", toPoi.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", m);
    }

    public static void trackIndvQueryInput(PoiSelectParam selectParam, String input, String searchId) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "indvpickup");
        // query and searchid are stored as given, null included, while trackClear and
        // trackIndvClear replace a null or empty input with "".
        m.put("query", input);
        m.put("searchid", searchId);
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", m);

    }

    /**
     * trackCancel and trackIndvCancel send the same two ids and differ only in page_id and event
     * name.
     */
    public static void trackCancel(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", m);
    }

    public static void trackClear(PoiSelectParam selectParam, String input) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "pickupconfirm");
        // TextUtils.isEmpty is true for both null and "", so query is never null here.
        m.put("query", TextUtils.isEmpty(input) ? "" : input);
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", m);
    }

    public static void trackIndvBack(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "indvpickup");
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);

        // This event name starts with map_ rather than didisix_, as does trackResetTipCancel.
        OmegaSDK.trackEvent("map_indvpickup_back_ck", m);
    }

    public static void trackIndvCancel(PoiSelectParam selectParam) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "indvpickup");
        m.put("caller_id", selectParam.callerId);
        m.put("entrance_page_id", selectParam.entrancePageId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", m);
    }

    public static void trackIndvQueryCity(PoiSelectParam selectParam, String city) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "indvpickup");
        // The city string goes under query, while trackIndvListCity puts its city under
        // display_name.
        m.put("query", city);
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", m);
    }

    public static void trackIndvSwitchCity(PoiSelectParam selectParam, RpcCity city) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        if (city != null) {
            m.put("city_id", city.cityId);
            m.put("city_name", city.name);
        }
        // A HashMap keeps no insertion order, so putting page_id last does not change the payload.
        m.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", m);
    }

    public static void trackDestHome(PoiSelectParam selectParam, RpcCommonPoi commonPoi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        // display_name is the fixed label "home", not a value from commonPoi; trackDestCompany
        // differs only in "company" and its event name.
        m.put("display_name", "home");
        // An RpcCommonPoi gets only a null check, with no validity check, so its fields are sent
        // as they are.
        if (commonPoi != null) {
            m.put("display_address", commonPoi.address);
            m.put("poi_id", commonPoi.poi_id);
            m.put("poi_lng", commonPoi.longitude);
            m.put("poi_lat", commonPoi.latitude);
        }
        m.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", m);
    }

    public static void trackDestCompany(PoiSelectParam selectParam, RpcCommonPoi commonPoi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        m.put("display_name", "company");
        if (commonPoi != null) {
            m.put("display_address", commonPoi.address);
            m.put("poi_id", commonPoi.poi_id);
            m.put("poi_lng", commonPoi.longitude);
            m.put("poi_lat", commonPoi.latitude);
        }
        m.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", m);
    }

    public static void trackIndvClear(PoiSelectParam selectParam, String input) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        m.put("page_id", "indvpickup");
        m.put("query", TextUtils.isEmpty(input) ? "" : input);

        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", m);
    }

    public static void trackRecommendClick(PoiSelectParam selectParam, int rank, long timeCost, RpcPoi poi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        // searchid comes from the POI, so it is missing whenever the POI is null or invalid.
        if (poi != null && poi.isBaseInfoValid()) {
            m.put("display_name", poi.base_info.displayname);
            m.put("display_address", poi.base_info.address);
            m.put("poi_id", poi.base_info.poi_id);
            m.put("poi_lat", poi.base_info.lat);
            m.put("poi_lng", poi.base_info.lng);
            m.put("searchid", poi.searchId);
        }
        // rank and choose_time are always sent, with timeCost supplied by the caller. srctag is
        // fixed to "ud_recent" to set this list apart from suggestions.
        m.put("rank", rank);
        m.put("choose_time", timeCost);
        m.put("srctag", "ud_recent");
        m.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", m);
    }

    /**
     * rank and listLength are recorded as given, without range checks.
     */
    public static void trackSuggestClick(PoiSelectParam selectParam, int rank, int listLength, long timeCost, String input, RpcPoi poi) {
        if (selectParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("entrance_page_id", selectParam.entrancePageId);
        m.put("caller_id", selectParam.callerId);
        if (poi != null && poi.isBaseInfoValid()) {
            m.put("display_name", poi.base_info.displayname);
            m.put("display_address", poi.base_info.address);
            m.put("poi_id", poi.base_info.poi_id);
            m.put("poi_lat", poi.base_info.lat);
            m.put("poi_lng", poi.base_info.lng);
            m.put("searchid", poi.searchId);
        }
        m.put("query", TextUtils.isEmpty(input) ? "" : input);
        m.put("rank", rank);
        // rank_sub carries the list length, so picking rank 2 of 10 results sends rank=2 and
        // rank_sub=10.
        m.put("rank_sub", listLength);
        m.put("srctag", "autocomplete");
        m.put("choose_time", timeCost);

        // The second validity check guards the extra fields. tag_name takes only the first poi_tag
        // entry's name and is skipped when CollectionUtil reports the list empty.
        // is_dropoff_confirm needs a non-null extend_info.
        if (poi != null && poi.isBaseInfoValid()) {// 增加埋点字段tag_name, is_dropoff_confirm
            if (!com.didi.sdk.util.Utils.CollectionUtil.isEmpty(poi.base_info.poi_tag)) {
                m.put("tag_name", poi.base_info.poi_tag.get(0).name);
            }
            if (poi.extend_info != null) {
                m.put("is_dropoff_confirm", poi.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        m.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", m);
    }

    public static void trackIndvListCity(PoiSelectParam addressParam, String city, String input) {
        if (addressParam == null) {
            return;
        }

        Map<String, Object> m = new HashMap<>();
        m.put("page_id", "indvpickup");
        // display_name holds the chosen city text, and query holds the user's input at that point.
        m.put("display_name", city);
        m.put("query", input);
        m.put("entrance_page_id", addressParam.entrancePageId);
        m.put("caller_id", addressParam.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", m);
    }

    public static void trackResetTipCancel() {
        // Like trackResetTipShow, this sends an empty map and has no null guard.
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }
}
