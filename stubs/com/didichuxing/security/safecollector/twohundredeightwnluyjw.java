// Stand-in for the safecollector device info reader: the device model from android.os.Build.
package com.didichuxing.security.safecollector;

import android.os.Build;

public class twohundredeightwnluyjw {

    public static String twohundredeightpdbzn() {
        return Build.MODEL;
    }
}
