// Stand-in for Android-PickerView 4.1: a date/time picker with one wheel per field switched on by the type
// (year, month, day, hour, minute, second), each value shown with its label, within the given range;
// returnData() hands the chosen date on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          int bgColor, Calendar date, Calendar start, Calendar end, boolean[] type, final String[] labels) {
        super(context, layoutRes, customListener, bgColor, false, true);
        this.listener = listener;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        int startYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int endYear = end != null ? end.get(Calendar.YEAR) : 2100;
        // Only the years follow the range, unlike the library, which also limits months and days
        // at its ends. For example, with a start of 15 June 2020, this stub still offers January
        // 2020.
        int[][] ranges = {{startYear, endYear}, {0, 11}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (type != null && !type[i]) continue;
            final int field = i;
            NumberPicker picker = addWheel(false);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (field == 1 ? value + 1 : value) + (labels != null && labels[field] != null ? labels[field] : "");
                }
            });
            picker.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], this.date.get(FIELDS[i]))));
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    updateDays();
                }
            });
            pickers[i] = picker;
        }
        updateDays();
    }

    private void read() {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] == null) continue;
            if (i == 2) date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], pickers[i].getValue());
        }
    }

    private void updateDays() {
        if (pickers[2] == null) return;
        int day = pickers[2].getValue();
        date.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) date.set(Calendar.YEAR, pickers[0].getValue());
        if (pickers[1] != null) date.set(Calendar.MONTH, pickers[1].getValue());
        int max = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        pickers[2].setMaxValue(max);
        pickers[2].setValue(Math.min(day, max));
    }

    public void returnData() {
        read();
        for (int i = 3; i < 6; i++) {
            if (pickers[i] != null) date.set(FIELDS[i], pickers[i].getValue());
        }
        // The milliseconds of the given date (or of now) stay in the result. The library parses
        // the chosen fields from text, so its date has none.
        if (listener != null) listener.onTimeSelect(date.getTime(), wheels);
    }
}
