/*
 * Draws each visible set as straight segments with circles and value text, clipped to the content
 * area, then a cross of lines through each highlighted point; this stub never draws the cubic,
 * stepped or filled lines that the library's LineChart can draw.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * A line chart: straight lines between the points of each set, circles on the points, the values
 * above them, and a cross of lines through a highlighted point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        int saved = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        if (valuesToHighlight()) {
            drawHighlighted(canvas);
        }
        canvas.restoreToCount(saved);
    }

    /** Pixel positions of the points shown at the current animation phases. */
    private float[] points(LineDataSet set) {
        int count = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()));
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    private void drawDataSet(Canvas c, LineDataSet set) {
        float[] pts = points(set);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        for (int j = 2; j + 1 < pts.length; j += 2) {
            c.drawLine(pts[j - 2], pts[j - 1], pts[j], pts[j + 1], mPaint);
        }
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        float holeRadius = Utils.convertDpToPixel(set.getCircleHoleRadius());
        mPaint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            for (int j = 0; j + 1 < pts.length; j += 2) {
                mPaint.setColor(set.getCircleColor(j / 2));
                c.drawCircle(pts[j], pts[j + 1], radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                    mPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[j], pts[j + 1], holeRadius, mPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            mPaint.setColor(set.getValueTextColor());
            float lift = (set.isDrawCirclesEnabled() ? radius : 0f) + Utils.convertDpToPixel(4f);
            for (int j = 0; j + 1 < pts.length; j += 2) {
                Entry e = set.getEntryForIndex(j / 2);
                c.drawText(set.getValueFormatter().getPointLabel(e), pts[j], pts[j + 1] - lift, mPaint);
            }
        }
    }

    private void drawHighlighted(Canvas c) {
        for (Highlight high : mIndicesToHighlight) {
            LineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            mPaint.setStyle(Paint.Style.STROKE);
            // Here the highlight lines are always 0.5 dp wide and both are always drawn, whereas
            // the library takes the line width and the on/off switch for each line from the data
            // set.
            mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            mPaint.setColor(set.getHighLightColor());
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mPaint);
        }
    }
}
