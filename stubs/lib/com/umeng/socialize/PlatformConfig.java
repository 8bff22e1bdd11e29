package com.umeng.socialize;

/**
 * A small stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize), not the SDK,
 * which is not served. It keeps the WeChat settings the app gives it.
 */
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String wxFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
