/*
 * Holds a driver's token, id, session key, business type and region taken from the tracker
 * context, and keeps country and coordinate across runs in shared preferences. save writes each
 * non-empty value, passed through ValueCipher.encrypt, under a key that KeyHasher.hash builds from
 * the raw driverId plus a constant. isCountryMatch and isCoordinateMatch read those entries back
 * and compare them with the current values. init must run first, because the keys depend on
 * driverId.
 */
package com.didichuxing.tracklib.appcontext;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.util.KeyHasher;
import com.didichuxing.tracklib.util.SharedPrefsProvider;
import com.kuaidadi.dss.ValueCipher;

public class DriverInfo {

  private String token = null;
  private String driverId = null;
  private String sessionKey;
  private String country;
  private String coordinate;
  private int bizType = -1;
  private String prefix = "";
  private int dataSourceType;

  public void init(ITrackerContext param) {
    init(param, null);
  }

  /**
   * A null param leaves earlier values untouched, and country and coordinate change only when the
   * context supplies them, so old values otherwise survive.
   */
  public void init(ITrackerContext param, TrackerSession sessionParam) {
    if (param != null) {
      token = param.getToken();
      driverId = param.getDriverId();
      bizType = param.getBizType();
      dataSourceType = param.getDataSourceType();
      Country mCountry = param.getCountry();
      if (mCountry != null) {
        country = mCountry.getCode();
      }
      GPSCoordinate mCoordinate = param.getGPSCoordinate();
      if (mCoordinate != null) {
        coordinate = mCoordinate.getValue();
      }
      // The check is exact equality with 259, not a bit test, so a bizType of 257 gets no prefix.
      if (param.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == TrackerConstants.Flags.MASK) {
        prefix = "C";
      }
    }
    if (sessionParam != null) {
      sessionKey = sessionParam.getSessionKey();
    }
  }

  public String getToken() {
    return token;
  }

  /**
   * With prefix C and driverId 123 this returns C123, but save and the loaders build their keys
   * from the unprefixed field.
   */
  public String getDriverId() {
    if (TextUtils.isEmpty(prefix)) {
      return driverId;
    } else {
      return prefix + driverId;
    }
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public int getBizType() {
    return bizType;
  }

  public String getCountry() {
    return country;
  }

  public String getCoordinate() {
    return coordinate;
  }

  public int getDataSourceType() {
    return dataSourceType;
  }

  /**
   * Null or empty values are skipped, so an entry written earlier stays; apply updates memory at
   * once and writes to disk asynchronously.
   */
  public void save(Context context) {
    SharedPreferences.Editor editor = SharedPrefsProvider.getEditor(context);
    if (!TextUtils.isEmpty(country)) {
      editor.putString(KeyHasher.hash(driverId + TrackerConstants.KEY_DRIVER_COUNTRY), ValueCipher.encrypt(country));
    }
    if (!TextUtils.isEmpty(coordinate)) {
      editor.putString(KeyHasher.hash(driverId + TrackerConstants.KEY_DRIVER_COORDINATE), ValueCipher.encrypt(coordinate));
    }
    editor.apply();
  }

  private String loadCountry(Context context) {
    SharedPreferences preferences = SharedPrefsProvider.getPreferences(context);
    return ValueCipher.decrypt(preferences.getString(KeyHasher.hash(driverId + TrackerConstants.KEY_DRIVER_COUNTRY), null));
  }

  private String loadCoordinate(Context context) {
    SharedPreferences preferences = SharedPrefsProvider.getPreferences(context);
    return ValueCipher.decrypt(preferences.getString(KeyHasher.hash(driverId + TrackerConstants.KEY_DRIVER_COORDINATE), null));
  }

  /**
   * TextUtils.equals treats two nulls as equal, so this is true when both the current and the
   * stored value are null.
   */
  public boolean isCountryMatch(Context context) {
    return TextUtils.equals(country, loadCountry(context));
  }

  public boolean isCoordinateMatch(Context context) {
    return TextUtils.equals(coordinate, loadCoordinate(context));
  }

}
