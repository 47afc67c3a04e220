/*
 * Provides the tracker's preferences file, named by TrackerConstants, in private mode. Each
 * getEditor call returns a new editor that the caller must commit or apply.
 */
package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.appcontext.TrackerConstants;

public class SharedPrefsProvider {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(TrackerConstants.MmkvNames.MMKV_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static boolean isLogEnabled() {
        return ApolloConfig.isLogEnabled();
    }
}
