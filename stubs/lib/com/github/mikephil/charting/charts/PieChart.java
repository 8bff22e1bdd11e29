/*
 * Lays the slices out clockwise from a fixed 270° start on every onDraw, sizing the pie to the
 * content box and shrinking it when labels sit outside the slices; the rotation cannot be changed
 * in this stub, unlike the library's PieChart, which can be rotated by setRotationAngle and by
 * touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * A small stand-in for MPAndroidChart (com.github.mikephil.charting, not served), not that library.
 * A pie chart: one slice per entry from the top clockwise (a ring when the hole is on), the entry
 * labels and values inside the slices or outside on value lines. animateY grows the slices.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private final float mRotationAngle = 270f;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    {
        mHolePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    /** False draws the slices as a ring around the hole; true draws them whole, under it. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** In percent of the radius: a half-transparent ring just outside the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    @Override
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    protected void calcMinMax() {
        // the pie needs no axis range; the slices are shares of the total
    }

    @Override
    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(5f);
        mViewPortHandler.restrainViewPort(min + mExtraLeftOffset, min + mExtraTopOffset,
                min + mExtraRightOffset, min + mExtraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2f;
        if (outside) {
            radius /= 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length();
        }
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float[] middles = new float[set.getEntryCount()];
        float angle = mRotationAngle;
        float space = (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius);
        boolean ring = holeRadius > 0f && !mDrawSlicesUnderHole;
        float width = radius - holeRadius;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (ring) {
            box.inset(width / 2f, width / 2f);
        }
        mSlicePaint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        mSlicePaint.setStrokeWidth(width);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f
                    : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mAnimator.getPhaseY();
            float gap = sweep > space ? space : 0f;
            mSlicePaint.setColor(set.getColor(i));
            if (sweep - gap > 0f) {
                canvas.drawArc(box, angle + gap / 2f, sweep - gap, !ring, mSlicePaint);
            }
            middles[i] = angle + sweep / 2f;
            angle += sweep;
        }
        if (mDrawHole) {
            float transparent = radius * mTransparentCircleRadiusPercent / 100f;
            if (transparent > holeRadius) {
                mHolePaint.setStyle(Paint.Style.STROKE);
                mHolePaint.setStrokeWidth(transparent - holeRadius);
                mHolePaint.setAlpha(105);
                canvas.drawCircle(cx, cy, (transparent + holeRadius) / 2f, mHolePaint);
            }
            mHolePaint.setStyle(Paint.Style.FILL);
            mHolePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
        }
        drawLabels(canvas, set, middles, cx, cy, radius, holeRadius);
        drawDescription(canvas);
    }

    private void drawLabels(Canvas c, PieDataSet set, float[] middles, float cx, float cy, float radius,
                            float holeRadius) {
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
        float lineHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(2f);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            String label = entry.getLabel();
            String value = set.isDrawValuesEnabled()
                    ? set.getValueFormatter().getPieLabel(entry.getValue(), entry) : null;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            double rad = Math.toRadians(middles[i]);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            String outLabel = labelOutside ? label : null;
            String outValue = valueOutside ? value : null;
            if (outLabel != null || outValue != null) {
                float start = holeRadius + (radius - holeRadius) * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float bx = cx + bend * cos;
                float by = cy + bend * sin;
                boolean right = cos >= 0f;
                float ex = bx + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
                int lineColor = set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor();
                if (lineColor != Color.TRANSPARENT) {
                    mLinePaint.setColor(lineColor);
                    c.drawLine(cx + start * cos, cy + start * sin, bx, by, mLinePaint);
                    c.drawLine(bx, by, ex, by, mLinePaint);
                }
                float tx = ex + (right ? 1 : -1) * Utils.convertDpToPixel(2f);
                Paint.Align align = right ? Paint.Align.LEFT : Paint.Align.RIGHT;
                drawTexts(c, outValue, outLabel, tx, by + lineHeight / 3f, align, lineHeight);
            }
            String inLabel = labelOutside ? null : label;
            String inValue = valueOutside ? null : value;
            if (inLabel != null || inValue != null) {
                float r = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.6f;
                drawTexts(c, inValue, inLabel, cx + r * cos, cy + r * sin, Paint.Align.CENTER, lineHeight);
            }
        }
    }

    /** The value on the line at y, the entry label on the line below it (or at y when alone). */
    private void drawTexts(Canvas c, String value, String label, float x, float y, Paint.Align align,
                           float lineHeight) {
        mValuePaint.setTextAlign(align);
        mEntryLabelsPaint.setTextAlign(align);
        if (value != null) {
            c.drawText(value, x, y, mValuePaint);
        }
        if (label != null) {
            c.drawText(label, x, value != null ? y + lineHeight : y, mEntryLabelsPaint);
        }
    }
}
