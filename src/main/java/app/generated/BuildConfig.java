package app.generated;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.facebook.webpsupport";

  public static final String buildType = "release";
}
