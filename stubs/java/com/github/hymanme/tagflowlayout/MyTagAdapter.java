// Stand-in for the TagFlowLayout library (com.github.hymanme): the default adapter, one framed text per TagBean.
package com.github.hymanme.tagflowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.hymanme.tagflowlayout.bean.TagBean;
import com.github.hymanme.tagflowlayout.utils.DensityUtils;

public class MyTagAdapter extends TagAdapter<TagBean> {
    private final Context context;

    public MyTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = DensityUtils.dp2px(context, 6);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setText(getItem(position).getName());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, frame(Color.parseColor("#ee1d23")));
        background.addState(new int[0], frame(Color.GRAY));
        view.setBackground(background);
        return view;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DensityUtils.dp2px(context, 1), color);
        drawable.setCornerRadius(DensityUtils.dp2px(context, 4));
        return drawable;
    }
}
