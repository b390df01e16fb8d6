/*
 * Wraps the platform DatePicker widget in an AlertDialog. Callers set the year range, starting
 * date, title and listener, then call show, which builds a new widget and dialog from those
 * fields. A setter therefore affects only later calls to show. On confirm, the listener gets the
 * year, month and day as strings, with month and day padded to two digits.
 */
package com.k12n.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择器：确定后回调 "yyyy"、"MM"、"dd"
 */
public class DatePicker {

    private final Activity activity;
    private int startYear = 1900;
    private int endYear = 2100;
    /**
     * Starts at the current year, January 1, until setSelectedItem changes it.
     */
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * The month counts from 1 for January; show converts it to the widget's month, which counts
     * from 0.
     */
    private int selectedMonth = 1;
    private int selectedDay = 1;
    private String titleText;
    private OnYearMonthDayPickListener onDatePickListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * mode 0 为年月日
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    /**
     * Both years are inclusive: show allows dates from January 1 of startYear to December 31 of
     * endYear.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        Calendar min = Calendar.getInstance();
        // Calendar.getInstance carries the current time of day into min and max; only the year,
        // month and day are replaced.
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        // selectedMonth - 1 gives the month the widget expects, so setSelectedItem(2020, 3, 5)
        // opens on 5 March 2020.
        picker.updateDate(selectedYear, selectedMonth - 1, selectedDay);
        new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, confirming just closes the dialog.
                        if (onDatePickListener != null) {
                            // getMonth counts from 0, so adding 1 gives the calendar month; March
                            // and day 5 become "03" and "05".
                            onDatePickListener.onDatePicked(String.valueOf(picker.getYear()),
                                    String.format(Locale.CHINA, "%02d", picker.getMonth() + 1),
                                    String.format(Locale.CHINA, "%02d", picker.getDayOfMonth()));
                        }
                    }
                })
                .show();
    }
}
