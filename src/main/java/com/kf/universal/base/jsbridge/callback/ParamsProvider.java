/*
 * Supplies a token and an object-valued parameter map, each from a Context.
 */
package com.kf.universal.base.jsbridge.callback;

import android.content.Context;

import java.util.HashMap;

public interface ParamsProvider {

    String getToken(Context context);

    HashMap<String, Object> getParams(Context context);

}
