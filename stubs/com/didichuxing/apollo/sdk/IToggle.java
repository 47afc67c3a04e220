// Stand-in for the apollo toggle SDK: the toggle type that listeners receive.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    ExperimentParams config();
}
