/*
 * Converts between dp, sp and pixels, and reads screen and status bar sizes. The methods that take
 * a Context read density or scaledDensity from that context's resources and round half up with
 * +0.5 and an int cast. dpToPxDefault and the getSystem* methods read the system resources
 * instead.
 */
package com.valdavo.timelist.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public final class DisplayUtils {   /* Density used to convert between DPs and pixels */
    /**
     * Read once when the class loads, so dpToPxDefault keeps using this value for the life of the
     * process.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private DisplayUtils() {
    }

    /**
     * dip转px，不需要传递context，使用了{@link Resources#getSystem()}}.
     * <b>注意:</b><ul>
     * <li>在需要屏幕适配时候，使用{@link #dpToPx(Context, float)}.</li>
     * <li>它应该只用于维度/资源，而不是UI或预期在多个设备分辨率上运行的其他东西.</li>
     * <li>我们听说它没有使用多屏幕实体,如果你想使用资源ID，你也可以直接使用{@link Resources#getDimension(int)}而不是使用这种方法.</li>
     * <li>如果{@link Activity}可用，{@link Resources#getDimension(int)}具有优势而不是这种方法.</li></ul>
     */
    public static int dpToPxDefault(int dp) {
        // Math.round rounds half up: at density 2.75, 10dp gives 27.5 and returns 28.
        return Math.round(dp * density);
    }

    /**
     * dip转px，传递dp上下文比 <i>dpToPxDefault</i> 更适合多屏幕实体
     */
    public static int dpToPx(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The px argument is multiplied by density, so 16 at density 3 gives 48.5, which truncates
        // to 48. For negative input the cast truncates toward zero, so -1.2 gives 0.
        return (int) (px * scale + 0.5f);
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        if (context instanceof Activity) {
            // An Activity reports the height of its default display; any other Context falls back
            // to the system display metrics.
            return ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        }
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 这里只返回使用 {@link Resources#getSystem()}} 的强度，使用此方法可能无法获得准确的值
     * 当设置了 {@code windowSoftInputMode = "adjustResize"}
     */
    public static int getSystemScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getSystemScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // The resource id is read by reflection from the static field status_bar_height of the
            // internal dimension class, then resolved to pixels against this context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int rid = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(rid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100px at density 3 is 33.3; adding 0.5 and truncating gives 33.
        return (int) (px / scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int pxToSp(Context context, float px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale, so the result differs from pxToDp whenever
        // that scale is not 1.
        return (int) (px / fontScale + 0.5f);
    }

    /**
     * dp round
     */
    public static int roundDp(Context context, float px) {
        float curDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px * curDensity / curDensity + 0.5f);
    }

    /**
     * sp round
     */
    public static int roundSp(Context context, float px) {
        float DefaultDensity = context.getResources().getDisplayMetrics().scaledDensity;
        float curValue = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px * curValue / DefaultDensity + 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
