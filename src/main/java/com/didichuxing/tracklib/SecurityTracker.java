/*
 * init builds a fresh tracker around the application context, starts DebugToast and loads driver
 * info from the host. Only after that does it publish the tracker as the singleton. getInstance
 * returns null until init has run, and each later init replaces the instance.
 */
package com.didichuxing.tracklib;

import android.content.Context;

import com.didichuxing.tracklib.appcontext.DriverInfo;
import com.didichuxing.tracklib.util.DebugToast;
import com.didichuxing.tracklib.util.SecurityChecker;

/**
 * 安全行车追踪入口，宿主启动时 init
 */
public class SecurityTracker {

    /**
     * volatile, so getInstance callers on other threads, which take no lock, see a tracker that
     * init has fully set up.
     */
    private static volatile SecurityTracker instance;

    private final Context context;
    private final DriverInfo driverInfo = new DriverInfo();

    private SecurityTracker(Context context) {
        // Keeping the application context avoids holding an activity past its lifetime.
        this.context = context.getApplicationContext();
    }

    public static SecurityTracker getInstance() {
        return instance;
    }

    public static synchronized SecurityTracker init(Context context, ITrackerContext trackerContext) {
        SecurityTracker tracker = new SecurityTracker(context);
        DebugToast.init(tracker.context);
        tracker.driverInfo.init(trackerContext);
        // 国家或坐标系与上次不同时记录并保存
        if (!tracker.driverInfo.isCountryMatch(tracker.context) || !tracker.driverInfo.isCoordinateMatch(tracker.context)) {
            SecurityChecker.i("driver " + tracker.driverInfo.getDriverId() + " country " + tracker.driverInfo.getCountry());
            tracker.driverInfo.save(tracker.context);
        }
        instance = tracker;
        return tracker;
    }

    public Context getContext() {
        return context;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }
}
