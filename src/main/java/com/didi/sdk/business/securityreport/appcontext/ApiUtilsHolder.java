package com.didi.sdk.business.securityreport.appcontext;

/**
 * Has no members. The private constructor prevents instances and final prevents subclasses.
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
