/*
 * A Toolbar that inflates the title_bar layout into itself when it is constructed, then looks up a
 * left image, a centre text and a right text. Clicks on the left image and the right text go to a
 * single OnClick listener set through setOnClick. With no listener set, those clicks do nothing.
 * The getters and setters act on the children found at construction, and they silently skip any
 * child that was not found.
 */
package com.k12n.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.k12n.R;

public class ToolBarView extends Toolbar {


    private ConstraintLayout cl;
    private AppCompatImageView imgTitleLeft;
    private AppCompatTextView tvTitleCenter;
    private AppCompatTextView tvTitleRight;

    private OnClick mOnClick;
    public View mInflate;

    public ToolBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because initView looks up the children inside the inflated
        // view.
        View inflate = getView();
        initView(inflate);
    }

    private View getView() {
        // With attachToRoot true, inflate returns the root, so mInflate is this toolbar itself and
        // not the layout's top view.
        mInflate = LayoutInflater.from(getContext()).inflate(R.layout.title_bar, this, true);

        return mInflate;
    }

    private void initView(View view) {
        cl = view.findViewById(R.id.cl);
        imgTitleLeft = view.findViewById(R.id.img_title_left);
        tvTitleCenter = view.findViewById(R.id.tv_title_center);
        tvTitleRight = view.findViewById(R.id.tv_title_right);

        imgTitleLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnClick may be called any time after
                // construction.
                if (mOnClick != null) {
                    mOnClick.OnclickLeft();
                }
            }
        });

        tvTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.OnclickRight();
                }
            }
        });

    }

    public OnClick getOnClick() {
        return mOnClick;
    }

    public String getRightText() {
        String ret = "";
        if (tvTitleRight != null) {
            // Unlike getCenterText, this trims surrounding whitespace. It returns an empty string
            // when the view is missing.
            ret = tvTitleRight.getText().toString().trim();
        }
        return ret;
    }

    public String getCenterText() {
        return tvTitleCenter != null ? tvTitleCenter.getText().toString() : "";
    }

    public void setCenterText(String centerText) {
        if (tvTitleCenter != null) {
            tvTitleCenter.setText(centerText);
        }
    }

    public void setLeftVisiblity(int visibility) {
        if (imgTitleLeft != null) {
            imgTitleLeft.setVisibility(visibility);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    public void setRightColor(String color) {
        if (tvTitleRight != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a malformed hex code.
            tvTitleRight.setTextColor(Color.parseColor(color));
        }
    }

    public void setRightImg(int drawable) {
        Resources res = getResources();
        Drawable picture = res.getDrawable(drawable);
        // setCompoundDrawables does not size the drawable itself, so without these bounds the
        // image would not appear. The image goes to the left of the right text.
        picture.setBounds(0, 0, picture.getMinimumWidth(), picture.getMinimumHeight());
        if (tvTitleRight != null) {
            tvTitleRight.setCompoundDrawables(picture, null, null, null);
        }
    }

    public void setRightText(String rightText) {
        if (tvTitleRight != null) {
            tvTitleRight.setText(rightText);
        }
    }

    public void setRightVisiblity(int visibility) {
        if (tvTitleRight != null) {
            tvTitleRight.setVisibility(visibility);
        }
    }

    /**
     * OnclickLeft fires for the left image, and OnclickRight fires for the right text.
     */
    public interface OnClick {
        /**
         * 左边
         */
        void OnclickLeft();

        /**
         * 右边
         */
        void OnclickRight();
    }
}
