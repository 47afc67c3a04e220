/*
 * Defines request codes 101 to 107 for the address screens, keeps one process-wide current request
 * code, and maps a confirm-page type to a page name.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class PoiRequestCodes {
    public static final int requestCodeMap = 101;
    public static final int requestCodeSearch = 102;
    public static final int requestCodeCancel = 103;
    public static final int requestCodeBack = 104;
    public static final int requestCodeAddress = 105;
    public static final int requestCodeCity = 106;
    public static final int requestCodeCityInner = 107;

    /**
     * This starts at -1, which matches none of the codes above, until setCurrentRequestCode runs.
     * All callers share it and access is not synchronized.
     */
    private static int currentRequestCode = -1;
    public static void setCurrentRequestCode(int requestCode) {
        PoiRequestCodes.currentRequestCode = requestCode;
    }

    public static int getCurrentRequestCode() {
        return currentRequestCode;
    }

    public static String getConfirmEntrancePage(PoiSelectParam param) {
        String page = param.confirmEntrancePage;
        // Types 1 to 4 override confirmEntrancePage, and any other type returns that field
        // unchanged. Example: type 3 gives "orderblock". A null param throws NullPointerException.
        switch (param.entranceDepartureConfirmPageType) {
            case 1:
                page = "startdestination";
                break;
            case 2:
                page = "checkpage";
                break;
            case 3:
                page = "orderblock";
                break;
            case 4:
                page = "airportpage";
                break;
        }
        return page;
    }
}
