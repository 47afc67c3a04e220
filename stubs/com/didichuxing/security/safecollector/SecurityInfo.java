// Stand-in for the security collector SDK: device facts it collects.
package com.didichuxing.security.safecollector;

import java.util.TimeZone;

public class SecurityInfo {

    /** The device's time zone id. */
    public static String timeZone() {
        return TimeZone.getDefault().getID();
    }
}
