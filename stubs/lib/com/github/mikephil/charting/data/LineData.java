package com.github.mikephil.charting.data;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
