package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A small stand-in for com.haibin.calendarview's RangeMonthView (not served), not that library:
 * the grid of days a CalendarView shows (six weeks, or one week when its CalendarLayout is
 * shrunk). Subclasses draw each day; a tap on a day goes to the CalendarView, which selects
 * it (a single day, or an end of a range in range mode).
 */
public abstract class RangeMonthView extends View {

    CalendarView mCalendarView;
    List<Calendar> mItems;
    int mLineCount;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    private float downX;
    private float downY;

    public RangeMonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        // These colors and the 14sp size are fixed in this stub, unlike the library, which takes
        // each paint's color and text size from the CalendarView's layout attributes.
        textPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        textPaint(mOtherMonthTextPaint, 0xFFCCCCCC, textSize);
        textPaint(mSchemeTextPaint, 0xFF333333, textSize);
        textPaint(mSelectTextPaint, Color.WHITE, textSize);
        textPaint(mCurDayTextPaint, Color.RED, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(0xFFFF9800);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3CAEFF);
    }

    private static void textPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Called once the view is joined to its CalendarView, after construction. */
    void setup(CalendarView calendarView, int itemHeight) {
        mCalendarView = calendarView;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        initPaint();
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        mLineCount = items.size() / 7;
        requestLayout();
        invalidate();
    }

    /** Hook for subclasses to set up their own paints. */
    protected void initPaint() {
    }

    /** Hook called once before each drawing pass, when the cell size is known. */
    protected void onPreviewHook() {
    }

    /** No intercept listener can be set on this stand-in (the app sets none): no day is intercepted. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    protected final boolean isInRange(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isInRange(calendar);
    }

    protected boolean isCalendarSelected(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isCalendarSelected(calendar);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mLineCount * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        for (int d = 0; d < mItems.size(); d++) {
            Calendar calendar = mItems.get(d);
            int x = (d % 7) * mItemWidth + getPaddingLeft();
            int y = (d / 7) * mItemHeight;
            boolean isSelected = isCalendarSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            boolean drawScheme = !isSelected;
            if (isSelected) {
                boolean pre = isCalendarSelected(CalendarView.offset(calendar, -1));
                boolean next = isCalendarSelected(CalendarView.offset(calendar, 1));
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next);
            }
            if (hasScheme && drawScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFFF9800);
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) <= 50 && Math.abs(event.getX() - downX) <= 50) {
                    performClick();
                    Calendar calendar = dayAt(event.getX(), event.getY());
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClicked(calendar);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private Calendar dayAt(float x, float y) {
        if (mItems == null || mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int column = Math.min(6, Math.max(0, (int) (x - getPaddingLeft()) / mItemWidth));
        int position = (int) y / mItemHeight * 7 + column;
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }
}
