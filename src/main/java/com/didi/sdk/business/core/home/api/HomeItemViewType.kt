/*
 * Defines integer view-type codes for home and reward-page list items. ItemData pairs an untyped
 * payload with one of these codes. The codes are constants in the companion of the ItemViewType
 * annotation, which marks the type getter.
 */
package com.didi.sdk.business.core.home.api

/**
 * 首页卡片布局 ViewType
 */
class HomeItemViewType {
    /**
     * Implementations report which layout to use through type and carry the matching payload in
     * data.
     */
    interface ItemData {
        /**
         * Declared as Any?, so consumers must cast it according to type.
         */
        val data: Any?

        @get:ItemViewType
        val type: Int
    }

    /**
     * RUNTIME retention keeps the annotation readable by reflection at runtime, not only at
     * compile time.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * The codes are not contiguous (0, 3, 5 to 12, 14, 16, 20, 21), so they cannot serve as
         * dense array indices; a new code must not reuse an existing value.
         */
        companion object {

            /**
             * 激励活动banner
             */
            const val TYPE_REWARD_BANNER_CARD = 0

            /**
             * 金刚位
             */
            const val JIN_GANG_WEI = 5

            /**
             * 带背景图的卡片
             */
            const val TYPE_MSG_CARD_WITH_PICTURE = 6

            /**
             * 平台规则
             */
            const val TYPE_PLATFORM_RULES = 7

            /**
             * 激励活动卡片
             */
            const val TYPE_REWARD_CARD = 8

            /**
             * 消息卡片（弱样式）
             */
            const val TYPE_MESSAGE_CARD_WEAK = 9

            /**
             * 消息卡片（服务台通知样式）
             */
            const val TYPE_MSG_CARD_SERVE_NOTICE = 10

            /**
             * 头部
             */
            const val TYPE_HEADER = 11

            /**
             * 活动页奖励列表分组标题
             */
            const val TYPE_REWARD_LIST_GROUP_TITLE = 12

            /**
             * 首页卡片
             */
            const val TYPE_HOME_CARD = 3

            /**
             * 定位卡片
             */
            const val TYPE_LOC = 14

            /**
             * 活动页奖励列表顶部样式
             */
            const val TYPE_REWARD_LIST_HEADER = 16

            /**
             * 消息卡片（普通样式）
             */
            const val TYPE_MSG_CARD_NORMAL = 20

            /**
             * H5卡片容器
             */
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
        }
    }
}
