package com.umeng.socialize.bean;

/**
 * A small stand-in for the Umeng share SDK's platform list, not the SDK (not served):
 * only WeChat, the one platform the app configures.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
