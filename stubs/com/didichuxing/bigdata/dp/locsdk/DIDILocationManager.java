// Stand-in for the location SDK: fixes come from Android's LocationManager (GPS provider).
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DIDILocationManager {
    public static final int ERR_NO_PERMISSION = 101;
    private static DIDILocationManager instance;
    private final Context context;
    private final LocationManager locationManager;
    private final Map<DIDILocationListener, LocationListener> listeners = new HashMap<>();
    private DIDILocation lastLocation;

    private DIDILocationManager(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized DIDILocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DIDILocationManager(app);
        }
        return instance;
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    public void requestLocationUpdates(final DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (listener == null || listeners.containsKey(listener)) return;
        LocationListener systemListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = new DIDILocation(location);
                listener.onLocationChanged(lastLocation);
            }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, systemListener, Looper.getMainLooper());
            listeners.put(listener, systemListener);
        } catch (SecurityException e) {
            listener.onLocationError(ERR_NO_PERMISSION, new LocationErrorInfo());
        }
    }

    public void removeLocationUpdates(DIDILocationListener listener) {
        LocationListener systemListener = listeners.remove(listener);
        if (systemListener != null) locationManager.removeUpdates(systemListener);
    }

    public DIDILocation getLastKnownLocation() {
        if (lastLocation == null) {
            try {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) lastLocation = new DIDILocation(location);
            } catch (SecurityException ignored) {
            }
        }
        return lastLocation;
    }
}
