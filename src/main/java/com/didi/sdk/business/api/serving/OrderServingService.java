/*
 * A singleton owning one OrderManager. The OrderManager stores order objects by order id in a
 * concurrent map, so threads can add and read orders without locking.
 */
package com.didi.sdk.business.api.serving;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The orders this driver serves, by order id.
 */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();
    private final OrderManager orderManager = new OrderManager();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public OrderManager getOrderManager() {
        return orderManager;
    }

    public static final class OrderManager {
        /**
         * ConcurrentHashMap rejects null keys and values, so getOrder or addOrder with a null id
         * throws, as does addOrder with a null order.
         */
        private final Map<String, Object> orders = new ConcurrentHashMap<>();

        public Object getOrder(String oid) {
            return orders.get(oid);
        }

        public void addOrder(String oid, Object order) {
            // Adding an existing id replaces its earlier order.
            orders.put(oid, order);
        }
    }
}
