/*
 * Counts null as empty, so callers can skip a separate null check.
 */
package com.didi.sdk.util;

import java.util.Collection;

public class Utils {

    public static class CollectionUtil {

        public static boolean isEmpty(Collection<?> collection) {
            return collection == null || collection.isEmpty();
        }
    }
}
