package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdavo.timelist.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A small stand-in for com.haibin.calendarview's CalendarView (not served), not that library:
 * a working month calendar. It shows a week bar and one month (RangeMonthView; the class named by
 * the layout attribute app:month_view, else a plain one), pages by month (by week while its
 * CalendarLayout is shrunk), selects a day (default and single mode) or a range (range mode),
 * marks the days given by setSchemeDate, and reports to the listeners the app sets. The select mode
 * starts as the layout's select_mode says (default_mode, single_mode, range_mode).
 * There is no swipe paging, year view, lunar text or multi-select.
 */
public class CalendarView extends LinearLayout {

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_SINGLE = 1;
    private static final int MODE_RANGE = 2;
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final RangeMonthView monthView;
    private final int weekStart;
    private int selectMode = MODE_DEFAULT;
    private boolean weekMode;
    /** The day whose month (or week) is shown. */
    private Calendar indexCalendar;
    private Calendar selectedCalendar;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Map<String, Calendar> schemes;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        weekStart = a.getInt(R.styleable.CalendarView_week_start_with, java.util.Calendar.SUNDAY);
        selectMode = a.getInt(R.styleable.CalendarView_select_mode, MODE_DEFAULT);
        a.recycle();

        LinearLayout weekBar = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(weekStart - 1 + i) % 7 + 1]);
            weekBar.addView(name, new LayoutParams(0, dp(40), 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // With no month_view attribute, this stub draws with its own PlainMonthView, unlike the
        // library, which falls back to its own DefaultMonthView.
        monthView = monthViewClass == null ? new PlainMonthView(context) : newMonthView(monthViewClass, context);
        monthView.setup(this, dp(56));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        selectedCalendar = today();
        indexCalendar = selectedCalendar;
        showIndex(false);
    }

    private static RangeMonthView newMonthView(String className, Context context) {
        try {
            return (RangeMonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + className, e);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** Every day from the range's start to its end; empty until both are chosen; null outside range mode. */
    public final List<Calendar> getSelectCalendarRange() {
        if (selectMode != MODE_RANGE) {
            return null;
        }
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return days;
        }
        for (Calendar day = rangeStart; day.compareTo(rangeEnd) <= 0; day = offset(day, 1)) {
            days.add(withScheme(day));
        }
        return days;
    }

    public final void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        showIndex(false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public final void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSelectRangeMode() {
        if (selectMode == MODE_RANGE) {
            return;
        }
        selectMode = MODE_RANGE;
        clearSelectRange();
    }

    public void setSelectSingleMode() {
        if (selectMode == MODE_SINGLE) {
            return;
        }
        selectMode = MODE_SINGLE;
        monthView.invalidate();
    }

    public final void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        monthView.invalidate();
    }

    public final void clearSingleSelect() {
        selectedCalendar = new Calendar();
        monthView.invalidate();
    }

    public void scrollToCurrent() {
        selectedCalendar = today();
        indexCalendar = selectedCalendar;
        showIndex(true);
        if (selectListener != null) {
            selectListener.onCalendarSelect(selectedCalendar, false);
        }
    }

    public void scrollToNext() {
        page(1);
    }

    public void scrollToPre() {
        page(-1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    /** Selects the day and shows its month; smoothScroll has no effect here (no animation). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = day(year, month, day);
        if (!calendar.isAvailable() || !isInRange(calendar)) {
            return;
        }
        selectedCalendar = calendar;
        indexCalendar = calendar;
        showIndex(true);
        if (invokeListener && selectListener != null) {
            selectListener.onCalendarSelect(calendar, false);
        }
    }

    public final void setSelectStartCalendar(int startYear, int startMonth, int startDay) {
        if (selectMode != MODE_RANGE) {
            return;
        }
        Calendar start = day(startYear, startMonth, startDay);
        if (!isInRange(start)) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onSelectOutOfRange(start, true);
            }
            return;
        }
        rangeStart = start;
        rangeEnd = null;
        scrollToCalendar(startYear, startMonth, startDay);
    }

    public final void setSelectCalendarRange(int startYear, int startMonth, int startDay,
                                             int endYear, int endMonth, int endDay) {
        if (selectMode != MODE_RANGE) {
            return;
        }
        Calendar start = day(startYear, startMonth, startDay);
        Calendar end = day(endYear, endMonth, endDay);
        if (end.compareTo(start) < 0 || !isInRange(start) || !isInRange(end)) {
            return;
        }
        rangeStart = start;
        rangeEnd = end.equals(start) ? null : end;
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(start, false);
            if (rangeEnd != null) {
                rangeSelectListener.onCalendarRangeSelect(end, true);
            }
        }
        scrollToCalendar(startYear, startMonth, startDay);
    }

    /** A tap on a day of the month view. */
    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectMode == MODE_RANGE && rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            } else if (selectMode != MODE_RANGE && selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (selectMode == MODE_RANGE) {
            if (rangeStart == null || rangeEnd != null || calendar.compareTo(rangeStart) <= 0) {
                rangeStart = calendar;
                rangeEnd = null;
            } else {
                rangeEnd = calendar;
            }
        }
        selectedCalendar = calendar;
        indexCalendar = calendar;
        showIndex(true);
        if (selectMode == MODE_RANGE) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, rangeEnd != null);
            }
        } else if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    boolean isCalendarSelected(Calendar calendar) {
        if (selectMode != MODE_RANGE) {
            return calendar.equals(selectedCalendar);
        }
        if (rangeStart == null) {
            return false;
        }
        if (rangeEnd == null) {
            return calendar.equals(rangeStart);
        }
        return calendar.compareTo(rangeStart) >= 0 && calendar.compareTo(rangeEnd) <= 0;
    }

    boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    /** While shrunk (by CalendarLayout) only the week of the shown day is drawn, and paging goes by week. */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        showIndex(false);
    }

    boolean isWeekMode() {
        return weekMode;
    }

    private void page(int step) {
        Calendar next;
        if (weekMode) {
            next = offset(indexCalendar, 7 * step);
        } else {
            int months = indexCalendar.getYear() * 12 + indexCalendar.getMonth() - 1 + step;
            next = day(months / 12, months % 12 + 1, 1);
            Calendar today = today();
            if (selectMode == MODE_DEFAULT && next.getYear() == today.getYear() && next.getMonth() == today.getMonth()) {
                next = today;
            }
        }
        if (!isInRange(next)) {
            return;
        }
        indexCalendar = next;
        if (selectMode == MODE_DEFAULT) {
            selectedCalendar = next;
        }
        showIndex(true);
        if (selectMode == MODE_DEFAULT && selectListener != null) {
            selectListener.onCalendarSelect(next, false);
        }
    }

    /** Lays out the shown month (or week) and tells the month listener when the month changed. */
    private void showIndex(boolean notify) {
        List<Calendar> old = monthView.mItems;
        Calendar oldIndex = old == null ? null : old.get(old.size() / 2);
        Calendar first = day(indexCalendar.getYear(), indexCalendar.getMonth(), weekMode ? indexCalendar.getDay() : 1);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(first.getYear(), first.getMonth() - 1, first.getDay());
        int back = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        Calendar today = today();
        List<Calendar> items = new ArrayList<>();
        for (Calendar day = offset(first, -back); items.size() < (weekMode ? 7 : 42); day = offset(day, 1)) {
            Calendar item = withScheme(day);
            item.setCurrentMonth(day.getYear() == indexCalendar.getYear() && day.getMonth() == indexCalendar.getMonth());
            item.setCurrentDay(day.equals(today));
            items.add(item);
        }
        monthView.setItems(items);
        if (notify && monthChangeListener != null && (oldIndex == null
                || oldIndex.getYear() != indexCalendar.getYear() || oldIndex.getMonth() != indexCalendar.getMonth())) {
            monthChangeListener.onMonthChange(indexCalendar.getYear(), indexCalendar.getMonth());
        }
    }

    private Calendar withScheme(Calendar day) {
        Calendar item = day(day.getYear(), day.getMonth(), day.getDay());
        Calendar scheme = schemes == null ? null : schemes.get(item.toString());
        if (scheme != null) {
            item.setScheme(scheme.getScheme());
            item.setSchemeColor(scheme.getSchemeColor());
        }
        return item;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar calendar = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    static Calendar offset(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** The month view used when the layout names none: a disc (a band across a range) for the selection, a dot for a mark. */
    private static final class PlainMonthView extends RangeMonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            int radius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
            canvas.drawRect(isSelectedPre ? x : cx, cy - radius, isSelectedNext ? x + mItemWidth : cx, cy + radius,
                    mSelectedPaint);
            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            android.graphics.Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                    : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
