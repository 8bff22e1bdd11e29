package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    boolean isStacked();

    int getStackSize();

    int getBarShadowColor();

    float getBarBorderWidth();

    int getBarBorderColor();

    int getHighLightAlpha();

    int getHighLightColor();
}
