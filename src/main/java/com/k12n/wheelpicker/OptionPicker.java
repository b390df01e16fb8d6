/*
 * Shows a list of strings on a NumberPicker wheel inside an AlertDialog and reports the confirmed
 * choice. The wheel's values run from 0 to items.length - 1, with the strings as their labels. The
 * wheel value is therefore also the array index passed back to the listener along with its string.
 */
package com.k12n.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单项滚轮选择器：确定后回调所选的序号和文字
 */
public class OptionPicker {

    private final Activity activity;
    private final String[] items;
    private int textSize = 16;
    private OnOptionPickListener onOptionPickListener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        // The List overload copies the list into an array; a null list throws NullPointerException
        // here.
        this(activity, items.toArray(new String[0]));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    public void show() {
        // A null or empty array shows nothing, since the wheel would need a maximum value of -1.
        if (items == null || items.length == 0) return;
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        // Wrapping is off, so scrolling stops at the first and last item instead of cycling.
        wheel.setWrapSelectorWheel(false);
        // Blocking focus for child views keeps the wheel's inner edit field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29 and takes pixels, so textSize in sp is
        // multiplied by scaledDensity: 16 sp at 3.0 gives 48 px. Older devices keep the default
        // size.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOptionPickListener != null) {
                            onOptionPickListener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
                        }
                    }
                })
                .show();
    }
}
