package com.didi.sdk.business.pay.appcontext;

/**
 * Has no members; it cannot be instantiated or extended.
 */
public final class ApiUtilsHolder
{
    /**
     * Class can not be instantiated
     */
    private ApiUtilsHolder()
    {
        // Do nothing
    }
}
