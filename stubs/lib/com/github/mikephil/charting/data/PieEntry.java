package com.github.mikephil.charting.data;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * One pie slice: its value and an optional label.
 */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
