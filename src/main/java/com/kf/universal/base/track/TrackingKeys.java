/*
 * Groups the tracking strings: SwitchKeys holds event ids and EventKeys holds keys for the event
 * parameter map. Five EventKeys values (business_id, order_id, order_status, carlevel and source)
 * are written by Tracker.track itself whenever pay params exist, overwriting any caller value.
 */
package com.kf.universal.base.track;

/**
 * 埋点事件 id 以及事件参数 key
 */
public class TrackingKeys {

    /**
     * 事件 id
     */
    public static class SwitchKeys {

        /**
         * Only these string values reach OmegaSDK as event ids. Renaming a constant changes
         * nothing reported, but editing a string changes the id.
         */
        public static final String BILL_SW = "kf_pay_bill_sw";

        /**
         * Ids cluster by prefix (kf_pay_, kf_bubble_, kf_end_, fin_pay_xzyf_); a new id should
         * match the prefix of its group.
         */
        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";

        public static final String ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";

        public static final String ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";

        public static final String PAY_IT_CK = "kf_pay_payIt_ck";

        public static final String GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        public static final String GOODS_TAG_SW = "kf_pay_goods_tag_sw";

        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";

        /**
         * Camel-case segments such as payIt, payWay and prePay are part of the value, so the
         * casing must stay exact when ids are compared or copied.
         */
        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";

        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";

        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";



        /**
         * Each kf_end_ stem appears twice, once ending in _sw and once in _ck, giving two ids per
         * stem.
         */
        public static final String PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";

        public static final String PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";

        public static final String PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";

        public static final String PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";

        /**
         * Unlike its neighbors, this id ends in neither _sw nor _ck.
         */
        public static final String DEFAULT_CHANNEL = "kf_pay_default_channel";

        public static final String PAGE_BILL_CK = "kf_pay_page_bill_ck";

        public static final String FEE_WARNING_CK = "kf_pay_feewarning_ck";

        public static final String FEE_WARNING_SW = "kf_pay_feewarning_sw";

        public static final String CASHIER_SW = "fin_pay_xzyf_cashier_sw";

        public static final String CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";

        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";

        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";

        /**
         * Pairs with CASHIER_CONTRACT_CK above: same stem, different suffix.
         */
        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";

        public static final String PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";

        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";

        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";

        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";

        public static final String POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";

    }

    /**
     * 事件参数 key
     */
    public static class EventKeys {

        /**
         * These values become keys in one event map, so each must be unique; the current set has
         * no duplicates.
         */
        public static final String CONTRACT_NAME = "contract_name";

        public static final String DEFAULT_CHECKBOX = "default_checkbox";

        public static final String PAY_CHANNEL = "pay_channel" ;

        public static final String REALNAME_NAME = "realname_name";


        public static final String STATUS = "status";
        public static final String IS_FULL_SCREEN = "is_full_screen";
        public static final String SKU_ID = "sku_id";

        public static final String SKU_TYPE = "sku_type";

        /**
         * Tracker overwrites this key with the pay params' order id whenever they exist.
         */
        public static final String ORDER_ID = "order_id";

        public static final String SCENE = "scene";
        public static final String BILL_STATUS = "bill_status";
        public static final String FEE_TIP_TYPE = "fee_tip_type";

        public static final String TITLE = "title";
        /**
         * Tracker sets this to 1 for prepay orders, otherwise to the pay params' source.
         */
        public static final String SOURCE = "source";
        public static final String AUTHORIZATION_STATUS = "authorization_status";

        public static final String CASH_SHOW_STATUS = "cash_show_status";
        public static final String REALNAME_STATUS = "realname_status";

        public static final String TYPE = "type";

        public static final String PAY_MODEL = "pay_model";

        /**
         * Tracker fills this from the pay params' bid field.
         */
        public static final String BUSINESS_ID = "business_id";

        public static final String DETAIL_ID = "detail_id";

        public static final String ORDER_STATUS = "order_status";

        /**
         * The value has no underscore, unlike most multi-word keys here, so use the constant
         * rather than typing the string.
         */
        public static final String CARLEVEL = "carlevel";

        public static final String PAY_TYPE = "pay_type";

    }


}
