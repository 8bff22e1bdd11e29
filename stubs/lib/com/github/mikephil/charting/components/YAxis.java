package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * A y axis (left or right). Without a minimum or maximum set by hand it leaves 10% of the
 * data's range free below and above; it can draw a line at zero.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;
    private int mZeroLineColor = Color.GRAY;
    private final boolean mInverted = false;
    private final float mSpacePercentTop = 10f;
    private final float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public boolean isInverted() {
        return mInverted;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = Math.abs(max - min);
        }
        if (!mCustomAxisMin) {
            min -= range / 100f * mSpacePercentBottom;
        }
        if (!mCustomAxisMax) {
            max += range / 100f * mSpacePercentTop;
        }
        setRange(min, max);
    }
}
