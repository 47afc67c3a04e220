/*
 * One shared factory; each getService call builds a new ServiceLoader, so nothing is cached and
 * every call creates the provider again.
 */
package com.didi.payment.base.service;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Hands out the implementation of a service interface that META-INF/services names.
 */
public class ServiceFactory {

    private static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> clazz) {
        Iterator<T> it = ServiceLoader.load(clazz, clazz.getClassLoader()).iterator();
        // Returns only the first provider found, or null when none is declared.
        return it.hasNext() ? it.next() : null;
    }
}
