/*
 * Non-instantiable alias for Utils.CollectionUtil.isEmpty, so null and empty collections both
 * return true.
 */
package com.didi.sdk.util.collection;

import com.didi.sdk.util.Utils;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return Utils.CollectionUtil.isEmpty(collection);
    }
}
