/*
 * apply registers lifecycle callbacks on the application, and each newly created activity goes
 * through hookActivity. The whitelist is read only at creation time, so setWhitePage must come
 * before those activities are created. Activities created earlier, or removed from the list later,
 * are left as they are.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * 去色的硬件层盖在白名单页面的 decorView 上。
 */
internal class NormalGreyStyleStrategy : GreyStyleStrategy {

    private var whitePage: List<String> = emptyList()

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    override fun apply(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun hookActivity(activity: Activity) {
        // The match uses the fully qualified class name, for example com.example.MainActivity, not
        // the simple name.
        if (activity.javaClass.name !in whitePage) return
        val paint = Paint()
        // Saturation 0 maps every color to its grey level, and the hardware layer draws the whole
        // window through this paint.
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
