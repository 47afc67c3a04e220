// Stand-in for the global loading SDK: options of one loading spinner.
package com.didi.global.loading;

public class LoadingConfig {
    /** Milliseconds before the spinner hides itself; 0 keeps it until hidden. */
    public int loadingTime;
    /** Whether a tap on the spinner hides it. */
    public boolean cancelable;
}
