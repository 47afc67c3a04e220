/*
 * Sets up an Activity window's status bar, either transparent with content drawn underneath or
 * white with dark icons. It also reads the status bar height once into a shared static cache. The
 * transparent path first sets window flags by API level, then adjusts the light-status-bar bit on
 * the decor view. That icon step only takes effect on API 23 and above.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Filled by getStatusBarHeight, with 0 meaning not yet known. The field is public and
     * non-final, so any caller can overwrite it.
     */
    public static int statusBarHeight;

    private StatusBarUtil() {
    }

    /**
     * set translucent status bar with default theme mode
     */
    public static void setTransparentStatusBar(Activity activity){
        setTransparentStatusBar(activity, false);
    }

    /**
     * set transparent status bar
     */
    public static void setTransparentStatusBar(Activity activity, boolean isDarkMode) {
        if (activity == null) {
            return;
        }
        applyTransparentStatusBar(activity, isDarkMode);
    }

    /**
     * 状态栏颜色为白色，状态栏文字为深色
     */
    public static void setLightStatusBar(Activity activity){
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if(window != null){
            window.setStatusBarColor(Color.WHITE);
            // false/false asks for dark icons without adding SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so
            // content stays below the white bar.
            setSystemUiLightMode(window.getDecorView(), false, false);
        }
    }

    /**
     * set transparent status bar: fully transparent on android6.0 and above, translucent on 4.4
     */
    private static void applyTransparentStatusBar(Activity activity, boolean isDarkMode) {
        Window window = activity.getWindow();
        if(window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// for 6.0
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This replaces the whole visibility mask, so it must run before the
                // setSystemUiLightMode call below, which reads the mask back and sets the
                // light-status bit.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On API 19 to 22 only the translucent flag is set, and the icon-mode call below
                // does nothing there, so isDarkMode has no effect.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            setSystemUiLightMode(window.getDecorView(), isDarkMode, true);
        }
    }

    /**
     * set status bar text/icon dark or light mode
     * @param view mainContentView
     * @param isDarkMode true for light text/icons, false for dark text/icons
     * @param flushStatusBarColor 是否同时让内容布局延伸到状态栏下面
     */
    private static void setSystemUiLightMode(View view, boolean isDarkMode, boolean flushStatusBarColor){
        if(view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Starting from the current mask keeps flags set earlier, such as IMMERSIVE_STICKY.
            int flag = view.getSystemUiVisibility();
            if(flushStatusBarColor){
                flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if(isDarkMode){
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }else {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(flag);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context){
        // Once a positive height is cached, the context is no longer used. If the dimension is
        // missing, the field stays 0 and the lookup runs again on the next call.
        if(statusBarHeight > 0){
            return statusBarHeight;
        }

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
