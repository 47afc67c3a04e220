/*
 * Keeps a location marker on the map in step with location fixes and the device orientation
 * sensor. startFollow sets the following flag, asks the location manager for updates through the
 * caller's listener and registers this object with the orientation sensor. Location fixes passed
 * to onLocationChanged move the marker only while following is set. Sensor readings reach
 * onOrientation and turn the marker once the bearing has moved more than 5 degrees. stopFollow
 * undoes startFollow, and release destroys the marker controller.
 */
package com.didi.sdk.map.common.base.location;

import android.content.Context;
import android.os.AsyncTask;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.sensor.OrientationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationErrorInfo;

/***
 定位图标跟随定位和方向传感器更新
 */
public class FollowLocationController implements OrientationListener {

    
    /**
     * Owns the map marker; every position, accuracy and bearing update in this class goes through
     * it.
     */
    private LocationMarkerController   orientationTracker;
    /**
     * Set by startFollow and cleared by stopFollow; onLocationChanged ignores fixes while it is
     * false.
     */
    private boolean following = false;
    /**
     * Bearing last accepted by the marker; it starts at 0, so the first reading above 5 degrees is
     * applied.
     */
    private float lastBearing;
    private DIDILocationListener locationCallback;
    
    private Context appContext;
    
    private DIDILocationUpdateOption updateOption;

    public FollowLocationController(Context context, Map map, DIDILocationListener locationCallback) {
        appContext = context.getApplicationContext();
        orientationTracker = new LocationMarkerController(context, map);
        this.locationCallback = locationCallback;
        
        // Starts from the manager's default update option and tags it with a module key before
        // startFollow sends it with every request.
        updateOption = DIDILocationManager.getInstance(appContext).getDefaultLocationUpdateOption();
        updateOption.setModuleKey("departure_page_location");
    }

    @Override
    public void onOrientation(float matrix, float aFloat, float aFloat1) {

        if (orientationTracker != null) {
            // Example: with lastBearing 90, a reading of 94 is dropped and 96 is passed to the
            // marker.
            if (Math.abs(lastBearing - matrix) > 5) {
                // 角度变化超过 5 度且更新成功时才记录
                boolean    success1 = orientationTracker.updateOrientation(matrix);
                if (success1) {
                    lastBearing = matrix;
                }
            }
        }
    }

    public void onLocationChanged(DIDILocation location) {
        if (!following) {
            return;
        }
        // A null fix is skipped, and the fix's accuracy goes to the marker along with its
        // coordinates.
        if (orientationTracker != null && location != null) {

            LatLng ddLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            orientationTracker.updateLocation(ddLatLng, location.getAccuracy());
        }
    }

    /***
     * 将定位图标放到最近一次有效定位的位置
     */
    public void recenterOnCurrentLocation(int reason, LocationErrorInfo callback) {
        DIDILocation location = DIDILocationManager.getInstance(appContext).getLastKnownLocation();
        // Only a non-null fix that reports itself valid moves the marker.
        if (location != null && location.isValid()) {
            if (orientationTracker != null) {
                orientationTracker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    /***
     *  开始定位并监听方向变化
     */
    public void startFollow() {
        following = true;
        DIDILocationManager.getInstance(appContext).requestLocationUpdates(locationCallback, updateOption);
        // The sensor listener is added on AsyncTask's serial executor, so this task and the
        // removal queued by stopFollow run one at a time in the order they were submitted.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                com.didi.common.sensor.OrientationSensor.getInstance(appContext).addListener(FollowLocationController.this);
            }
        });
    }

    /***
     *  停止定位并取消方向监听
     */
    public void stopFollow() {
        following = false;
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                com.didi.common.sensor.OrientationSensor.getInstance(appContext).removeListener(FollowLocationController .this);
            }
        });

        // Location updates are removed right away, while the sensor listener is removed later on
        // the serial executor.
        DIDILocationManager.getInstance(appContext).removeLocationUpdates( locationCallback);

    }

    /***
     *  释放定位图标
     */
    public void release() {
        if (orientationTracker != null) {
            orientationTracker.destroy();
        }
    }

}
