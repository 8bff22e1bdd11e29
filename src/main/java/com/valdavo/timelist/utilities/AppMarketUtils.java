package com.valdavo.timelist.utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdavo.timelist.module.task.list.TaskListAdapter;

import logging.Logger;

public class AppMarketUtils {

    /**
     * The keys are compared with equals called on the literals, so a null target_market falls
     * through to the final else and opens the default store.
     */
    public static void openMarket(Context context, String target_market) {
        try {
            //获取Uri
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

            // Setting a package limits resolution to that one store. If the store is not
            // installed, startActivity throws ActivityNotFoundException, and the catch below turns
            // that into a default-store attempt.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //适应各个市场官方包名
            if ("yingyongbao".equals(target_market)) {
                intent.setPackage("com.tencent.android.qqdownloader");
                context.startActivity(intent);
            } else if ("huawei".equals(target_market)) {
                intent.setPackage("com.huawei.appmarket");
                context.startActivity(intent);
            } else if ("xiaomi".equals(target_market)) {
                intent.setPackage("com.xiaomi.market");
                context.startActivity(intent);
            } else if ("oppo".equals(target_market)) {
                intent.setPackage("com.oppo.market");
                context.startActivity(intent);
            } else if ("vivo".equals(target_market)) {
                intent.setPackage("com.bbk.appstore");
                context.startActivity(intent);
            } else if ("360zhushou".equals(target_market)) {
                intent.setPackage("com.qihoo.appstore");
                context.startActivity(intent);
            } else if ("baidu".equals(target_market)) {
                intent.setPackage("com.baidu.appsearch");
                context.startActivity(intent);
            } else if ("samsung".equals(target_market)) {
                // This one key does not reuse the market: intent. It builds an http details URI
                // and names an explicit activity class, and it is the only branch in openMarket
                // that adds FLAG_ACTIVITY_NEW_TASK.
                Uri uri_samsung = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
                Intent intent_samsung = new Intent(Intent.ACTION_VIEW, uri_samsung);
                intent_samsung.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                intent_samsung.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_samsung);
            } else if ("meizu".equals(target_market)) {
                intent.setPackage("com.meizu.mstore");
                context.startActivity(intent);
            } else {
                openDefaultMarket(context);
            }
        } catch (Exception e) {
            // The fallback runs inside the catch block. Any exception from openDefaultMarket other
            // than the ActivityNotFoundException it handles therefore leaves openMarket uncaught.
            openDefaultMarket(context);
        }
    }

    public static void openDefaultMarket(Context context) {
        try {
            //获取Uri
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

            // The ROM checks run in order and the first match wins. When none matches, no package
            // is set and the platform resolves the market: URI to any installed handler.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //适应各个市场官方包名
            if (RomUtils.isEmui()) {
                intent.setPackage("com.huawei.appmarket");
            } else if (RomUtils.isMiui()) {
                intent.setPackage("com.xiaomi.market");
            } else if (RomUtils.isOppo()) {
                intent.setPackage("com.oppo.market");
            } else if (RomUtils.isFlyme()) {
                intent.setPackage("com.meizu.mstore");
            } else if (RomUtils.isVivo()) {
                intent.setPackage("com.bbk.appstore");
            } else if (RomUtils.isSamsung()) {
                Uri uri_samsung = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
                // intent is replaced rather than changed, so the market: URI built above is
                // dropped on this branch.
                intent = new Intent(Intent.ACTION_VIEW, uri_samsung);
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (RomUtils.isQiku()) {
                intent.setPackage("com.qihoo.appstore");
            }

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TaskListAdapter.handleMarketUnavailable(context);
            Logger.tag("AppMarketUtils").log("market can't open " + e);
        }
    }
}
