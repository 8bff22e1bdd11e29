package com.github.mikephil.charting.data;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * A pie has one data set.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
