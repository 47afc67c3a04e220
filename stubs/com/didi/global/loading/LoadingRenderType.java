// Stand-in for the global loading SDK: how the spinner is drawn.
package com.didi.global.loading;

public enum LoadingRenderType {
    ANIMATION
}
