// Stand-in for the unserved CalendarView library (com.haibin.calendarview): a month calendar (the
// framework's android.widget.CalendarView inside a FrameLayout) that tells its
// OnCalendarSelectListener which day the user picks, or that the day is out of range (after
// today). It keeps the marked days given to setSchemeDate.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private final Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.CalendarView monthView = new android.widget.CalendarView(context);
        monthView.setMaxDate(mToday.getTimeInMillis());
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month + 1);
            calendar.setDay(dayOfMonth);
            if (mListener == null) {
                return;
            }
            java.util.Calendar picked = java.util.Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            if (picked.after(mToday)) {
                mListener.onCalendarOutOfRange(calendar);
            } else {
                mListener.onCalendarSelect(calendar, true);
            }
        });
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return mToday.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) {
            mSchemeDates.putAll(schemeDates);
        }
    }
}
