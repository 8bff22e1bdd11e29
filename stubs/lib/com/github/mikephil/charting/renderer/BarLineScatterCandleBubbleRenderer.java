package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 */
public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Whether the entry is in its set and among the entries shown at the current x phase. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean isInBoundsX(Entry e, IDataSet set) {
        if (e == null) {
            return false;
        }
        int index = set.getEntryIndex(e);
        return index >= 0 && index < set.getEntryCount() * mAnimator.getPhaseX();
    }
}
