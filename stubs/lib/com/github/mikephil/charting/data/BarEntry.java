package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * One bar: a value, or (stacked) several values whose sum is the bar's y.
 */
public class BarEntry extends Entry {

    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar: positive values stack up from 0, negative ones down from 0. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        mRanges = new Range[vals.length];
        float neg = 0f;
        float pos = 0f;
        for (int i = 0; i < vals.length; i++) {
            float v = vals[i];
            if (v < 0) {
                mRanges[i] = new Range(neg, neg + v);
                neg += v;
            } else {
                mRanges[i] = new Range(pos, pos + v);
                pos += v;
            }
        }
        mNegativeSum = -neg;
        mPositiveSum = pos;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public Range[] getRanges() {
        return mRanges;
    }

    /** The size of the negative part of a stacked bar, as a positive number. */
    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }
}
