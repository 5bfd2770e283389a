package com.welrezo.Widget.WheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker of three wheels side by side: year, month and day. The month is 0-11 as in
 * Calendar; the day wheel follows the month and leap years (a day past the month's end moves to
 * its last day). Starts at today's date.
 */
public class TimePicker extends LinearLayout {
    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    private final List<Integer> mYears = new ArrayList<>();
    private int mYear;
    /** 0-11. */
    private int mMonth;
    /** 1-31. */
    private int mDay;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mYearView = addWheel(context);
        mMonthView = addWheel(context);
        mDayView = addWheel(context);

        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Labels run 1 to 12, so a wheel index is the 0-11 month used by Calendar.
            months.add(i + "月");
        }
        mMonthView.setData(months);

        mYearView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // mYears holds the year at each wheel index, from the first year setDate offered.
                mYear = mYears.get(id);
                updateDays();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mMonthView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                mMonth = id;
                updateDays();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        mDayView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Index 0 of the day wheel is day 1.
                mDay = id + 1;
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Shows the date; month is 0-11. The years offered reach from 70 years before this year to 30
     * after it, widened to take in the given year.
     */
    public void setDate(int year, int month, int day) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The range widens only to take in the given year: a year 100 before this one becomes the
        // first year, a year 50 after it the last.
        int first = Math.min(year, thisYear - 70);
        int last = Math.max(year, thisYear + 30);
        mYears.clear();
        List<String> years = new ArrayList<>();
        for (int y = first; y <= last; y++) {
            mYears.add(y);
            years.add(y + "年");
        }
        mYear = year;
        // The month is clamped to 0-11 and the day to the month's length, e.g. day 31 in month 1
        // of a year that is not leap becomes 28.
        mMonth = Math.max(0, Math.min(11, month));
        mDay = Math.max(1, Math.min(daysInMonth(mYear, mMonth), day));
        // Items are set before setDefault, which ignores an index outside the items.
        mYearView.setData(years);
        mDayView.setData(dayList(daysInMonth(mYear, mMonth)));
        // Each setDefault reports through endSelect, so the year and month calls rerun updateDays.
        // mMonth and mDay are set first so that those calls see the new values.
        mYearView.setDefault(mYear - first);
        mMonthView.setDefault(mMonth);
        mDayView.setDefault(mDay - 1);
    }

    public int getmYear() {
        return mYear;
    }

    /** The month, 0-11. */
    public int getmMonth() {
        return mMonth;
    }

    public int getmDay() {
        return mDay;
    }

    /** Refits the day wheel to the chosen year and month. */
    private void updateDays() {
        int count = daysInMonth(mYear, mMonth);
        mDayView.setData(dayList(count));
        // A day past the end moves to the last day, e.g. day 31 becomes 30 when month 3 is chosen.
        if (mDay > count) {
            mDay = count;
        }
        mDayView.setDefault(mDay - 1);
    }

    private static List<String> dayList(int count) {
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            days.add(i + "日");
        }
        return days;
    }

    /** Days in the month (0-11) of the year, e.g. February 2020 has 29. */
    private static int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
                // Every fourth year is leap, except hundreds not divisible by 400: 1900 has 28
                // days here, 2000 has 29.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 3:
            case 5:
            case 8:
            case 10:
                return 30;
            default:
                return 31;
        }
    }
}
