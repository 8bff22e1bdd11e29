package com.haibin.calendarview;

import java.io.Serializable;

/**
 * A small stand-in for com.haibin.calendarview's Calendar (not served), not that library:
 * one day (month 1..12) as the calendar view shows it, with an optional scheme (a mark).
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /** A day that was never set (year, month or day 0) is not available. */
    public boolean isAvailable() {
        return year > 0 && month > 0 && month <= 12 && day > 0 && day <= 31;
    }

    /** Midnight at the start of this day, in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar other) {
        return other == null ? 1 : toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
