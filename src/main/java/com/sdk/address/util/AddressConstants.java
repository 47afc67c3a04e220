/*
 * Holds the address module's shared names: map and intent keys, broadcast action names, intent
 * parameter names, switch names and small integer codes. Other classes read them directly as
 * static fields. Most are compile-time constants, but lastTabIndex, previousTabIndex and levelOne
 * are mutable statics with one copy shared across the whole process.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * As static final compile-time constants, these flags are fixed into any class that reads them
     * when it is compiled, so changing one means rebuilding those readers.
     */
    public static final boolean enableLogging = false;
    public static final boolean enableTracking = false;

    public static final String localeZhCn = "zh-CN";
    public static final String localeEnUs = "en-US";

    public static final String codeKey = "code";
    public static final String addrKey = "addr";
    public static final String addressTypeKey = "addressType";
    public static final String recType = "rec";

    /**
     * A broadcast only reaches a receiver registered for the identical string, so sender and
     * receiver should both read these constants.
     */
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    /**
     * This differs from citySelectedAction only by the _for_inner suffix, so the two actions are
     * delivered to separate receivers.
     */
    public static final String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String mapAddressTag = "map-address";
    public static final String destinationModeParam = "map_destination_mode_param";
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";// 不使用sug页
    public static final String topTabMapChooseType = "top_tab_map_choose_t";// sug页上方tab地图
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";// sug页下方地图
    public static final String sugMapChooseType = "sug_map_choose_t";// sug页地图
    public static final String recMapChooseType = "rec_map_choose_t";// rec页地图
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
    public static final String sugSwitch = "sug_switch";
    public static final String recSwitch = "rec_switch";
    public static final String noResultSwitch = "noresult_switch";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";
    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";

    /**
     * These are not final, so any class may reassign them at runtime, and every reader in the
     * process sees the change.
     */
    public static int lastTabIndex = 3;
    public static int previousTabIndex = 2;

    /**
     * SOURCE retention drops this annotation during compilation, so reflection cannot see it; it
     * only marks usage in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ParamSource {
    }

    public static final int typeOne = 1;
    public static final int typeTwo = 2;

    public static final int stateOne = 1;
    /**
     * Unlike levelTwo, this field is not final, so readers get its current value at runtime.
     */
    public static int levelOne = 1;

    public static final int levelTwo = 2;

    public static final int modeOne = 1;
    public static final int modeTwo = 2;
}
