/*
 * Compile-time constants for the app: a refresh header class string, a debug flag and a build type
 * label.
 */
package app.config;

public final class AppConstants {

    public static final String REFRESH_HEADER_CLASS
            = "com.scwang.smart.refresh.header.classics";

    public static final boolean DEBUG = false;
    public static final String  BUILD_TYPE = "release";
}
