package com.didi.common.sensor;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 方向传感器 不线程安全，要求使用者在主线程中注册和反注册；
 *
 */
public class OrientationSensor extends OrientationEventListener implements SensorEventListener {
    private static OrientationSensor instance;
    private List<OrientationListener> listeners = new ArrayList<OrientationListener>();

    private float smoothedAzimuth;

    private int lastOrientation;

    private Context context = null;

    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * The first call after a release fixes the application context, and later calls ignore their
     * argument.
     */
    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Drops every listener and stops both the orientation events and the sensor updates; the next
     * getInstance builds a new sensor.
     */
    public void release() {
        listeners.clear();
        try {
            disable();
            SensorManager s = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
            if (!s.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                s.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        context = null;
        instance = null;
    }

    /**
     * Duplicates are ignored. Both sources start only when the first listener arrives: enable()
     * feeds lastOrientation and the sensor feeds the heading.
     */
    public void addListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager s = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> list = s.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        s.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Unknown listeners are ignored. Both sources stop only when the last listener leaves.
     */
    public void removeListener(OrientationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager s = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    if (!s.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                        s.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent e) {
        if (e.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // get the current heading
            float magneticHeading = e.values[0];
            final float roll = e.values[1];
            final float pitch = e.values[2];
            // a zero heading is ignored
            if (magneticHeading == 0f) {
                return;
            }
            // on a large jump, restart smoothing from the new value
            if (Math.abs(smoothedAzimuth - magneticHeading) > 30f) {
                // A wrap from 350 to 10 differs by 340, so smoothing restarts instead of averaging
                // to 180.
                smoothedAzimuth = magneticHeading;
                return;
            }
            // low pass filter
            smoothedAzimuth = (magneticHeading + smoothedAzimuth) / 2f;
            // Each reading moves halfway, so a smoothed 100 and a reading of 110 give 105.
            float azimuth = smoothedAzimuth;
            boolean isLandscape = false;
            try {
                isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception ex) {
            }
            // Stays 0 until the first valid orientation arrives, and 0 adds no offset.
            final int currOrientation = lastOrientation;
            try {
                if (isLandscape) {
                    // Offsets apply only in landscape. Orientations from 0 to 45 and from 315 up
                    // add nothing, and a heading of 100 at orientation 90 gives (100 + 270) % 360
                    // = 10.
                    if (currOrientation > 45 && currOrientation <= 135) {
                        // 向左横屏：加270° (90 + 180 = 270)
                        azimuth = (azimuth + 270) % 360;
                    } else if (currOrientation > 135 && currOrientation <= 225) {
                        // 向上竖屏：加180°  (180 + 180 = 360  --> 取余 = 0°)
                        azimuth = (azimuth + 180) % 360;
                    } else if (currOrientation > 225 && currOrientation < 315) {
                        // 向右横屏：加90°  (270 + 90 = 360  --> 取余 = 0°)
                        azimuth = (azimuth + 90) % 360;
                    }
                }
                // Iterating over a copy lets a callback add or remove listeners without breaking
                // the loop.
                List<OrientationListener> temps = new ArrayList<OrientationListener>();
                temps.addAll(listeners);
                for (OrientationListener listener : temps) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onOrientation(azimuth, roll, pitch);
                }
            } catch (OutOfMemoryError ne) {
            } catch (ArrayIndexOutOfBoundsException ne) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values mean the orientation is unknown, so the last known value is kept.
        if (orientation >= 0) {
            lastOrientation = orientation;
        }
    }
}
