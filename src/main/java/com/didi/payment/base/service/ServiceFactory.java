package com.didi.payment.base.service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Hands out the implementation of a service interface that META-INF/services names.
 */
public class ServiceFactory {

    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> clazz) {
        if (!services.containsKey(clazz)) {
            Iterator<T> it = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
            services.put(clazz, it.hasNext() ? it.next() : null);
        }
        return (T) services.get(clazz);
    }
}
