/*
 * Offers one shared PageJumpService instance through getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Page jump service handed to the push module.
 */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}
