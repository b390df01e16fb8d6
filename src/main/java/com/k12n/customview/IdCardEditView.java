/*
 * Text field capped at 18 characters that displays any lowercase x as uppercase X.
 */
package com.k12n.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.ReplacementTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 身份证号输入框：最多 18 位，小写 x 显示为大写 X
 */
public class IdCardEditView extends AppCompatEditText {

    public IdCardEditView(Context context) {
        this(context, null);
    }

    public IdCardEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This call replaces any input filters set from XML attributes with the single length
        // limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // A transformation method changes only what is displayed; getText() still returns a
        // lowercase x as it was typed.
        setTransformationMethod(new ReplacementTransformationMethod() {
            @Override
            protected char[] getOriginal() {
                return new char[]{'x'};
            }

            @Override
            protected char[] getReplacement() {
                return new char[]{'X'};
            }
        });
    }
}
