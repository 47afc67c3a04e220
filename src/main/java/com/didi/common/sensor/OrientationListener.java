package com.didi.common.sensor;

/**
 * Receives the smoothed heading, already adjusted for landscape rotation, with roll and pitch.
 */
public interface OrientationListener {
    /**
     * @param azimuth Rotation around -Z axis
     * @param roll    Rotation around X axis
     * @param pitch   Rotation around Y axis
     */
    void onOrientation(float azimuth, float roll, float pitch);
}
