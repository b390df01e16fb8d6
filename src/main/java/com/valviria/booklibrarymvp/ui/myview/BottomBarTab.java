package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valviria.booklibrarymvp.R;

/**
 * 底部标签: 图标和文字, 选中时用主题色
 */
public class BottomBarTab extends FrameLayout {
    private ImageView mIcon;
    private TextView mTitle;

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        linearLayout.addView(mIcon);

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(10);
        linearLayout.addView(mTitle);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? ContextCompat.getColor(getContext(), R.color.colorAppTheme) : Color.GRAY;
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }

    public void setTabPosition(int position) {

        if (position == 0) {
            setSelected(true);
        }
    }
}
