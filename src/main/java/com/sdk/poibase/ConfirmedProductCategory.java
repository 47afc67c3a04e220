/*
 * Process-wide holder of the currently confirmed product category, created lazily through a
 * double-checked singleton, starting at the default value. Callers read or assign the public
 * category field directly and ask matchesCategory whether a given category fits it.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class ConfirmedProductCategory {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ConfirmedProductCategory instance;
    public static String allCategory = "all";
    public static String defaultCategory = "default";

    public String category = defaultCategory;

    private ConfirmedProductCategory() {

    }

    public static ConfirmedProductCategory getInstance() {
        if (instance == null) {
            synchronized (ConfirmedProductCategory.class) {
                if (instance == null) {
                    instance = new ConfirmedProductCategory();
                }
            }
        }
        return instance;
    }

    /**
     * An empty argument and the default name behave alike: both match when the current category is
     * anything but the default. Any other name must equal it exactly, so with category "all",
     * inputs "", "default" and "all" all give true.
     */
    public boolean matchesCategory(String cat) {
        if (TextUtils.isEmpty(cat)) {
            return !defaultCategory.equals(category);
        } else if (defaultCategory.equals(cat)) {
            return !cat.equals(category);
        } else {
            return cat.equals(category);
        }
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ConfirmedProductCategory{")
                .append("category=").append(category)
                .append("}")
                .toString();
    }

}
