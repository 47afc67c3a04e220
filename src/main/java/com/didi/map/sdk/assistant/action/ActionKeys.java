/*
 * Defines action and event identifiers as string constants in four groups: navigation, suggestion,
 * traffic report and system events. Each value is its constant's name in lowercase, and all values
 * are distinct across the groups, so a received string maps back to exactly one constant. Callers
 * compare by string value, so renaming a field is harmless, but changing a value changes what
 * matches.
 */
package com.didi.map.sdk.assistant.action;

/**
 * 所有 action 的常量定义
 */
public class ActionKeys {

    /**
     * 导航相关事件
     */
    public static class NaviActions {
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch"; // 切换路线
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";   // 切换导航模式
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";   // 切换导航视图
        public static final String NAVI_VIEW_FULL = "navi_view_full"; // 全览
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";

        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String CHANGE_ROAD = "change_road";

        public static final String REFRESH_ROAD = "refresh_road";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";

        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";//前方路况播报
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";
        /**
         * The traffic report request and success identifiers live here in NaviActions, while the
         * exit identifier is in TrafficActions, so report-related keys span both groups.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        /**
         * The six NAVI_END_REPLACE_* values all start with navi_end_replace and no other value
         * does, so a prefix test on that string matches exactly this set.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";   // 无POI替换终点
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single"; // 单POI替换终点
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple"; // 多POI替换终点
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel"; // 取消替换
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm"; // 替换
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
    }

    /**
     * 推荐相关事件
     */
    public static class SuggestionActions {
        /**
         * SUG_FUNC_START and SUG_EXA_FUNC_START share the sug_ prefix while REC_FUNC_STAR uses
         * rec_, so a prefix check on sug_ does not match all three.
         */
        public static final String SUG_FUNC_START = "sug_func_start";   // 输入联想
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        public static final String REC_FUNC_STAR = "rec_func_star";
    }

    /**
     * 路况上报相关事件
     */
    public static class TrafficActions {
        /**
         * The only member of this group; the other traffic report identifiers are in NaviActions.
         */
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }

    /**
     * 系统事件
     */
    public static class SystemEvents {
        /**
         * System identifiers mix shutdown, error, device-setting and map-state changes; the
         * EXCEPTION_NET_UNAVAILABLE value starts with the EXCEPTION value, so a prefix test on
         * exception matches both.
         */
        public static final String SHUTDOWN = "shutdown";
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        public static final String VOLUME_CHANGE = "volume_change"; // 音量变化
        public static final String BRIGHT_CHANGE = "bright_change";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        /**
         * Distinct from NaviActions.NAVI_END_REPLACE_IGNORE; an equality check on the string tells
         * the two apart.
         */
        public static final String IGNORE = "ignore";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String SHOW_NAVI_LINE = "show_navi_line";

        /**
         * These confirm and cancel values are separate strings from NAVI_END_REPLACE_CONFIRM and
         * NAVI_END_REPLACE_CANCEL in NaviActions.
         */
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";   // 取消
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm"; // 确认
    }
}
