package sdk.didi.com.sharewx;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "sdk.didi.com.sharewx";
  public static final String buildType = "release";
}
