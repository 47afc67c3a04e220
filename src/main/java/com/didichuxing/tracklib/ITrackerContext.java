/*
 * Host-side source that SecurityTracker.init hands to DriverInfo for identity, business type and
 * location settings.
 */
package com.didichuxing.tracklib;

/**
 * 宿主提供的司机信息
 */
public interface ITrackerContext {

    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
