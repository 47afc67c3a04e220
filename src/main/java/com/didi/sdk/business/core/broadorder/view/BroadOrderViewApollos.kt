/*
 * Groups string keys for two cards' text: one toggle name per card, plus the parameter names for
 * title, subtitle and tts under it.
 */
package com.didi.sdk.business.core.broadorder.view

class BroadOrderViewApollos {

    companion object {
        /**
         * Has the same value as the passenger-cancel title key, so either constant reads the same
         * parameter.
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"

        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
    }
}
