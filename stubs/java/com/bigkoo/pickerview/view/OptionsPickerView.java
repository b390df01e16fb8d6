// Stand-in for Android-PickerView 4.1: a one-column option picker; returnData() hands the chosen index on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             int bgColor, boolean isDialog, boolean cyclic, boolean outSideCancelable) {
        super(context, layoutRes, customListener, bgColor, isDialog, outSideCancelable);
        this.listener = listener;
        wheel = addWheel(cyclic);
    }

    public void setPicker(List<T> options) {
        String[] texts = new String[Math.max(options.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            T option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void returnData() {
        // Only one wheel exists, so the second and third indices are always 0 and the view passed
        // on is the wheel itself. The library passes the current item of each of its linked
        // columns and the view that was clicked.
        if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
    }
}
