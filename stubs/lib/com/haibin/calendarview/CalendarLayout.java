package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A small stand-in for com.haibin.calendarview's CalendarLayout (not served), not that library:
 * a vertical layout holding a CalendarView (and the content below it) that shrinks the calendar
 * to the week of its shown day and expands it back to the whole month. It starts expanded;
 * there is no drag gesture.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final boolean isExpand() {
        CalendarView calendarView = calendarView();
        return calendarView == null || !calendarView.isWeekMode();
    }

    public boolean expand() {
        return setShrunk(false);
    }

    public boolean shrink() {
        return setShrunk(true);
    }

    private boolean setShrunk(boolean shrunk) {
        CalendarView calendarView = calendarView();
        if (calendarView == null || calendarView.isWeekMode() == shrunk) {
            return false;
        }
        calendarView.setWeekMode(shrunk);
        return true;
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }
}
