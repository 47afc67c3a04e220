/*
 * Groups fixed names and numbers in nested interfaces: database, MMKV and shared-preference names,
 * retry settings, Apollo keys, device-id file and provider names, and numeric codes. It holds no
 * state. DriverInfo uses KEY_DRIVER_COUNTRY, KEY_DRIVER_COORDINATE and Flags.MASK, and
 * ApolloConfig uses the Apollo key strings.
 */
package com.didichuxing.tracklib.appcontext;

public class TrackerConstants {

  public interface DbNames {
    /**
     * Interface fields are implicitly public static final, and literal values like these are
     * inlined into the classes that read them, so changing one needs those classes rebuilt.
     */
    String DATABASE = "security_tracker_database";
    String REQUESTS = "security_tracker_requests";
  }

  public interface MmkvNames {
    String MMKV_NAME = "security_tracker_mmkv";
  }

  public interface RetryConfig {
    /**
     * INTERVAL_MS is in milliseconds, so 5000 is five seconds; MAX_SIZE and MAX_RETRIES are plain
     * counts.
     */
    int MAX_SIZE = 10;
    int INTERVAL_MS = 5000;
    int MAX_RETRIES = 3;
  }

  public interface ResultCode {
    int POS_100 = 100;
    int POS_200 = 200;
    int ZERO = 0;
    int NEG_100 = -100;
    int NEG_200 = -200;
  }

  public interface StatusCode {
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_9 = 9;
  }

  public interface ModeCode {
    int MODE_1 = 1;
    int MODE_2 = 2;
  }

  public interface SwitchCode {
    int SWITCH_1 = 1;
    int SWITCH_2 = 2;
  }

  public interface ErrorCode {
    int ERR_0 = 0;
    int ERR_1 = 1;
    int ERR_2 = 2;
    int ERR_3 = 3;
    int ERR_4 = 4;
    int ERR_5 = 5;
  }

  public interface PriorityCode {
    int PRIORITY_1 = 1;
    int PRIORITY_2 = 2;
    int PRIORITY_3 = 3;
  }

  public interface EventType {
    int TYPE_NEG_1 = -1;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
  }

  public interface VersionCode {
    int V_0 = 0;
    int V_1 = 1;
    int V_2 = 2;
    int V_3 = 3;
    int V_4 = 4;
    int V_NEG_1 = -1;
    int V_NEG_2 = -2;
  }

  public interface ApolloKeys {
    /**
     * ApolloConfig uses OPEN_EXEMPT_DISTRACTION and CONFIG_LIMIT_MAP as toggle names, and
     * NETWORK_CACHE, LOG_ENABLE, HEART_BEAT_LIMIT and COMMON_LIMIT as parameter keys inside the
     * CONFIG_LIMIT_MAP config.
     */
    String OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
    String NETWORK_CACHE = "enable_network_cache";
    String LOG_ENABLE = "enable_log";
    String HEART_BEAT_LIMIT = "omega_limit_heart_beat";
    String COMMON_LIMIT = "omega_limit_common";
    String CONFIG_LIMIT_MAP = "tracks_config_limit_map";
    String BIZ_CONFIG_ANDROID = "tracks_biz_config_android";
    String OPEN_CONFIG_MAP_ANDROID = "tracks_open_config_map_android";
    String SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";

    /**
     * Each value is a power of two, but 1 appears four times and 32 twice, so these are not
     * distinct bits of one mask; the letter suffixes only keep the names apart.
     */
    int BIT_1_A = 1;
    int BIT_2 = 2;
    int BIT_32_A = 32;
    int BIT_128 = 128;
    int BIT_1_B = 1;
    int BIT_512 = 512;
    int BIT_16 = 16;
    int BIT_256 = 256;
    int BIT_4 = 4;
    int BIT_32_B = 32;
    int BIT_64 = 64;
    int BIT_1_C = 1;
    int BIT_8 = 8;
    int BIT_1024 = 1024;
    int BIT_1_D = 1;
    }

  public interface Flags {
    /**
     * 259 is 256 + 2 + 1. DriverInfo compares bizType with it.
     */
    int MASK = 259;
  }

  public static final String CHARSET = "UTF-8";

  //shared preference
  public static final String CALL_RECORD = "SP_CALL_RECORD";
  public static final String DRIVER_NAME = "SP_DRIVER_NAME";
  public static final String EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
  public static final String KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
  public static final String EVENT_PHONE = "SP_EVENT_PHONE";
  public static final String KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
  public static final String KEY_WARN_DATA = "SP_KEY_WARN_DATA";
  /**
   * DriverInfo appends these two to the raw driverId before hashing, giving one stored entry per
   * driver for each value.
   */
  public static final String KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
  public static final String KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
  public static final String DRIVER_INFO = "SP_DRIVER_INFO";

  //device id
  public static final String DIR_PATH = "/security_tracker/";
  public static final String DEVICE_ID_FILE = "device_id.txt";
  public static final String DEVICE_ID = "device_id";
  public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
  public static final String PROVIDER_DEVICE_ID_SUFFIX = ".provider.securitytracker.deviceid";

  public static final String INVALID = "-1";
  public static final String VERSION = "CJ-1.0.0";

}
