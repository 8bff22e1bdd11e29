package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * A small stand-in for umeng share's UMShareAPI (a sign-in service; not the library). The WeChat app
 * is not on this machine, so an authorisation is answered at once with a local identity: an openid
 * made from this device's id.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "local-" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        data.put("name", "微信用户");
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }
}
