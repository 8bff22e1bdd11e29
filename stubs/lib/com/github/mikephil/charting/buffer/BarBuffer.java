package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * Four floats (left, top, right, bottom) per bar, or per segment of a stacked bar.
 */
public class BarBuffer extends AbstractBuffer<IBarDataSet> {

    protected int mDataSetIndex;
    protected int mDataSetCount;
    protected boolean mContainsStacks;
    protected boolean mInverted;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** The larger end of [y1, y2] goes to top, or to bottom when inverted; y is scaled by phase y. */
    private void addSpan(float x, float y1, float y2) {
        float high = Math.max(y1, y2) * phaseY;
        float low = Math.min(y1, y2) * phaseY;
        float half = mBarWidth / 2f;
        if (mInverted) {
            addBar(x - half, low, x + half, high);
        } else {
            addBar(x - half, high, x + half, low);
        }
    }

    @Override
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count && index + 4 <= buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                addSpan(e.getX(), e.getY(), 0f);
            } else {
                for (int k = 0; k < vals.length && index + 4 <= buffer.length; k++) {
                    addSpan(e.getX(), e.getRanges()[k].from, e.getRanges()[k].to);
                }
            }
        }
        reset();
    }
}
