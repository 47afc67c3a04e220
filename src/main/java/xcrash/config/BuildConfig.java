package xcrash.config;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String LIBRARY_PACKAGE_NAME = "xcrash.lib";
  public static final String buildType = "release";
}
