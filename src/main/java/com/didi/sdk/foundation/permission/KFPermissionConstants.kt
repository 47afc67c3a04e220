/*
 * Supplies the localized title and body text shown around permission prompts for camera,
 * microphone, storage and location, plus notices for the location toggle modes. Every getter reads
 * one string resource through a single Resources object held in the companion, which is fetched
 * from the context holder the first time any getter runs. Titles and contents come as matching
 * getter pairs. No getter keeps state of its own, so they can be called in any order and any
 * number of times.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

class KFPermissionConstants {
    companion object {
        // Resources are resolved lazily from the application context on first use
        private val res by lazy {
            ContextProviderService.getContextHolder().getContext().getResources()
        }

        /**
         * Each getter calls getString on every call instead of storing the text, so it reads from
         * the current resources each time; getString throws Resources.NotFoundException if the id
         * has no value.
         */
        @JvmStatic
        fun getCameraWindowTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_title)
        }
        @JvmStatic
        fun getCameraWindowContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_content)
        }
        @JvmStatic
        fun getCameraDialogTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_title)
        }
        @JvmStatic
        fun getCameraDialogContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_content)
        }
        @JvmStatic
        fun getMicWindowTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_title)
        }
        @JvmStatic
        fun getMicWindowContent(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_content)
        }
        @JvmStatic
        fun getMicDialogTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_title)
        }
        /**
         * The microphone dialog has three content variants (start-off, auto-end-off, trip check)
         * that all share the single title from getMicDialogTitle, so the caller picks the content
         * variant and pairs it with that one title.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        }
        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
        }
        @JvmStatic
        fun getMicDialogContentForTrip(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        }
        /**
         * The storage getters read the kf_sdcard_* keys, so the resource names differ from the
         * method names; search for kf_sdcard to find their text.
         */
        @JvmStatic
        fun getStorageWindowTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_title)
        }
        @JvmStatic
        fun getStorageWindowContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_content)
        }
        @JvmStatic
        fun getStorageDialogTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        }
        @JvmStatic
        fun getStorageDialogContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
        }
        @JvmStatic
        fun getLocationWindowTitle(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_title)
        }
        @JvmStatic
        fun getLocationWindowContent(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_content)
        }
        /**
         * Location text comes in several sets: window, foreground card, background card and
         * background dialog. Foreground location has only card strings and no dialog pair.
         */
        @JvmStatic
        fun getForegroundLocationCardTitle(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        }
        @JvmStatic
        fun getForegroundLocationCardContent(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
        }
        @JvmStatic
        fun getBackgroundLocationCardTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_title)
        }
        @JvmStatic
        fun getBackgroundLocationCardContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_content)
        }
        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        }
        @JvmStatic
        fun getBackgroundLocationDialogContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
        }
        /**
         * Toggle text covers three modes (off, GPS only, network only), each with a card title,
         * card content, dialog title and dialog content, which makes twelve getters. No getter
         * here detects the mode, so the caller must choose the set for the mode it found.
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        }
        @JvmStatic
        fun getLocationToggleOffCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        }
        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        }
        @JvmStatic
        fun getLocationToggleOffDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        }
        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        }
        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        }
        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }
        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }
        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        }
        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        }
        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        }
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        }
    }
}
