package com.didi.sdk.business.api;

/**
 * Page jump service of the push module; nothing in this app jumps through it yet.
 */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();

    public static PageJumpService getInstance() {
        return INSTANCE;
    }
}
