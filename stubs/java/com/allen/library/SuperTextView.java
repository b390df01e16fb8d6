// Stand-in for the SuperTextView library (com.allen.library): a row with texts on the left (top, middle, bottom),
// one in the center, one on the right, and a check box at the right end. Texts come from the layout attributes
// sLeftTextString, sLeftTopTextString, sLeftBottomTextString, sCenterTextString, sRightTextString
// (sRightCheckBoxShow="true" shows the check box) or from the setters.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds the row in code: a vertical column of left texts, a centered text, a check box at the
 * right edge, and a right text placed between the column and the check box. Left texts with no
 * attribute start hidden and appear once a setter fills them. The setters return this for
 * chaining, and each listener setter wraps the given listener in a platform listener, with null
 * clearing it.
 */
public class SuperTextView extends RelativeLayout {
    private final TextView leftTopView, leftView, leftBottomView, centerView, rightView;
    private final CheckBox checkBox;

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnCheckBoxCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        left.setId(View.generateViewId());
        leftTopView = addText(left, attr(attrs, "sLeftTopTextString"));
        leftView = addText(left, attr(attrs, "sLeftTextString"));
        leftBottomView = addText(left, attr(attrs, "sLeftBottomTextString"));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.leftMargin = pad;
        addView(left, leftParams);

        centerView = text(attr(attrs, "sCenterTextString"));
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerView, centerParams);

        checkBox = new CheckBox(context);
        checkBox.setId(View.generateViewId());
        checkBox.setVisibility("true".equals(attr(attrs, "sRightCheckBoxShow")) ? VISIBLE : GONE);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.addRule(ALIGN_PARENT_RIGHT);
        boxParams.addRule(CENTER_VERTICAL);
        boxParams.rightMargin = pad;
        addView(checkBox, boxParams);

        rightView = text(attr(attrs, "sRightTextString"));
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(LEFT_OF, checkBox.getId());
        rightParams.addRule(RIGHT_OF, left.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.rightMargin = pad;
        addView(rightView, rightParams);
    }

    /** The value of a layout attribute found by its name (resource references resolved), or null. */
    static String attr(AttributeSet attrs, String name) {
        // Matches attributes by name alone, whatever their namespace, and returns the raw value.
        // Only text() turns a value of the form @ followed by a number into its string, and a
        // failed lookup keeps the raw text.
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!name.equals(attrs.getAttributeName(i))) continue;
            return attrs.getAttributeValue(i);
        }
        return null;
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        if (value != null && value.startsWith("@") && value.length() > 1) {
            try {
                value = getContext().getString(Integer.parseInt(value.substring(1)));
            } catch (RuntimeException ignored) {
            }
        }
        view.setText(value);
        return view;
    }

    private TextView addText(LinearLayout parent, String value) {
        TextView view = text(value);
        view.setVisibility(value == null ? GONE : VISIBLE);
        parent.addView(view);
        return view;
    }

    private static void show(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(VISIBLE);
    }

    public SuperTextView setLeftTopString(CharSequence value) {
        show(leftTopView, value);
        return this;
    }

    public SuperTextView setLeftString(CharSequence value) {
        show(leftView, value);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence value) {
        show(leftBottomView, value);
        return this;
    }

    public SuperTextView setRightString(CharSequence value) {
        rightView.setText(value);
        return this;
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public String getLeftBottomString() {
        return leftBottomView.getText().toString();
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setCenterTvDrawableLeft(Drawable drawable) {
        centerView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public SuperTextView setCheckBoxCheckedChangeListener(final OnCheckBoxCheckedChangeListener listener) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener(listener == null ? null : new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }
}
