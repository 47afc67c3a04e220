/*
 * Builds and caches one object per class by calling its no-argument constructor reflectively,
 * private ones included. The lock on the Class object plus the second lookup stops concurrent
 * first calls from constructing twice; remove or clear makes the next get build a new object.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceHolder {

    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public static <T> T get(Class<T> clazz) {
        T instance = (T) INSTANCES.get(clazz);
        if (instance != null) {
            return instance;
        }
        synchronized (clazz) {
            T object = (T) INSTANCES.get(clazz);
            if (object != null) {
                return object;
            }
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                INSTANCES.put(clazz, instance);
            } catch (Exception ignore) {

            }
            // If the lookup or the construction throws, nothing is cached and null is returned, so
            // a later call tries again.
            return instance;
        }
    }

    public static void remove(Class<?> clazz) {
        INSTANCES.remove(clazz);
    }

    public static void clear() {
        INSTANCES.clear();
    }

}
