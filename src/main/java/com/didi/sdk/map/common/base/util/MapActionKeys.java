/*
 * Holds shared string constants: map action kinds, two language tags, an operation key name and a
 * default value, plus a timeout number and an annotation named ActionType.
 */
package com.didi.sdk.map.common.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapActionKeys {
    /**
     * Action strings for how the map state was reached, such as dragging the map, picking a search
     * or suggestion result, returning to the user's location or changing city, language or
     * product.
     */
    public static final String ACTION_UNKNOWN = "unknown";
    public static final String ACTION_DRAG_MAP = "drag_map";
    public static final String ACTION_SEARCH_POI = "search_poi";
    public static final String ACTION_CLICK_CARD_LIST_POI = "click_card_list_poi";  //点击卡片列表poi
    public static final String ACTION_REC_POI = "rec_poi";
    public static final String ACTION_REC_TAB_HEAD = "rec_tab_head";
    public static final String ACTION_SUG_POI = "sug_poi";
    public static final String ACTION_SUG_LIST_TAIL = "sug_list_tail";
    public static final String ACTION_LOC_POI_INVALID = "loc_poi_invalid";
    public static final String ACTION_BACK_TO_LOC = "back_to_loc";
    public static final String ACTION_FOLLOW_LOCATION = "follow_location";
    public static final String ACTION_CHANGE_CITY = "change_city";
    public static final String ACTION_CHANGE_LANG = "change_lang";
    public static final String ACTION_CHANGE_PRODUCT = "change_product";
    public static final String ACTION_CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String ACTION_CLICK_POI = "click_poi";
    public static final String ACTION_ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    public static final String ACTION_SELECT_FUNCTION = "select_function";
    public static final String ACTION_DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    /**
     * Language tags in the language-region form.
     */
    public static final String LANG_EN_US = "en-US";
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String OPERATION_KEY = "operation_key";

    public static final String DEFAULT = "default";
    
    /**
     * Not final, so any code can change it at runtime for every reader; its unit is not stated
     * here.
     */
    public static long TIMEOUT = 480;
    /**
     * With SOURCE retention the annotation exists only in source code, and it declares no
     * elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
    }
}
