/*
 * Collects string keys, product identifiers and view-type codes for the assistant as shared
 * constants.
 */
package com.didi.map.sdk.assistant;

/**
 * 小滴智能助理所需要的参数
 */
public class AssistantParams {

    public static final String PASSENGER_PRODUCT_TYPE = "ONLINE_CAR_HAILING_PASSENGER";
    /**
     * Fixed Chinese-language text held as a constant rather than a localized resource.
     */
    public static final String HINT_MESSAGE = "这可真是难为我了，小滴还是更擅长帮你查询地点";

    public static final String FLOAT_VIEW_TYPE_KEY = "float_view_type";

    public static final String END_REC_PAGE_KEY = "end_rec_page";

    public static final String OLD_MAN_PRODUCT_ID_KEY = "psnger_old_man_product_id";
    public static final String OLD_MAN_PRODUCT_ACC_KEY = "psnger_old_man_product_acckey";

    public static final String CRUISE_PRODUCT = "cruise";

    public static final String PASSENGER_REC = "psnger_rec";
    public static final String FLOAT_VIEW_TEXT_KEY = "float_view_text";

    public static final String OLD_MAN_REC = "psnger_old_man_rec";

    public static final String START_REC_PAGE_KEY = "start_rec_page";
    public static final String CALLER_PARAM_KEY = "param_caller";

    /**
     * Plain int codes 1 to 5, not an enum; AssistantController.setViewType takes an int, so the
     * compiler does not restrict callers to these values.
     */
    public static class ViewType {
        public static final int VIEW_TYPE_1 = 1;
        public static final int VIEW_TYPE_2 = 2;
        public static final int VIEW_TYPE_3 = 3;
        public static final int VIEW_TYPE_4 = 4;
        public static final int VIEW_TYPE_5 = 5;
    }

}
