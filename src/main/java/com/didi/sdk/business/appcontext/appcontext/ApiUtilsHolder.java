package com.didi.sdk.business.appcontext.appcontext;

/**
 * Has no members; the private constructor and final modifier block both instances and subclasses.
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
