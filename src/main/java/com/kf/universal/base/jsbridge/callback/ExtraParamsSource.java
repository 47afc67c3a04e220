/*
 * Supplies a string-to-string map; JsBridge passes implementations unchanged to
 * ExtraParamsRegistry.
 */
package com.kf.universal.base.jsbridge.callback;

import java.util.HashMap;

public interface ExtraParamsSource {

    HashMap<String, String> getExtraParams();

}
