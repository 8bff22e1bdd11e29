package com.github.mikephil.charting.buffer;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * A float array a data set is fed into (as values, later turned into pixels in place), with the
 * animation phases to scale by.
 */
public abstract class AbstractBuffer<T> {

    protected int index;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public AbstractBuffer(int size) {
        buffer = new float[size];
    }

    public abstract void feed(T data);

    public void reset() {
        index = 0;
    }

    public int size() {
        return buffer.length;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }
}
