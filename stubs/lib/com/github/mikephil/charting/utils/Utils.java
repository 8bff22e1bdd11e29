package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * Unit and text measuring helpers for the charts.
 */
public final class Utils {

    private static DisplayMetrics metrics;

    private static final ValueFormatter DEFAULT_VALUE_FORMATTER = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    private Utils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        // Without a call to init this stub falls back to the system display density, unlike
        // MPAndroidChart, which logs an error and returns dp unchanged.
        DisplayMetrics m = metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
        return dp * m.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Used by data sets that were given no formatter: one decimal. */
    public static ValueFormatter getDefaultValueFormatter() {
        return DEFAULT_VALUE_FORMATTER;
    }
}
