// Stand-in for React Native's ViewManager: the native side of a script view (none are drawn here).
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {
    public abstract String getName();
}
