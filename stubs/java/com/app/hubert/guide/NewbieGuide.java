// Stand-in for the NewbieGuide library: shows guide pages one after another over the activity, on a dimmed
// layer; each page's RelativeGuide layouts sit next to their highlighted views. A page closes on a tap on one of
// its close ids (or anywhere when it is everywhere-cancelable). A guide with a label is shown once unless
// alwaysShow(true); the record is kept in SharedPreferences.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        if (activity == null || pages.isEmpty()) return;
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        if (label != null && !alwaysShow && shown.getBoolean(label, false)) return;
        if (label != null) shown.edit().putBoolean(label, true).apply();
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                showPage(decor, 0);
            }
        });
    }

    private void showPage(final ViewGroup decor, final int index) {
        if (index >= pages.size()) return;
        GuidePage page = pages.get(index);
        // This stub cuts no hole around the highlighted views, so the dim layer covers them as
        // well; the library clears the highlight area so each target shows through.
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0xb2000000);
        layer.setClickable(true);
        final Runnable close = new Runnable() {
            @Override
            public void run() {
                decor.removeView(layer);
                showPage(decor, index + 1);
            }
        };
        LayoutInflater inflater = LayoutInflater.from(activity);
        Rect layerRect = new Rect();
        decor.getGlobalVisibleRect(layerRect);
        for (int i = 0; i < page.highLights.size(); i++) {
            View target = page.highLights.get(i);
            RelativeGuide relative = page.relativeGuides.get(i);
            if (target == null || relative == null) continue;
            Rect rect = new Rect();
            target.getGlobalVisibleRect(rect);
            rect.offset(-layerRect.left, -layerRect.top);
            View guide = inflater.inflate(relative.layout, layer, false);
            guide.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            switch (relative.gravity) {
                case Gravity.TOP:
                    params.leftMargin = rect.left;
                    params.topMargin = Math.max(0, rect.top - guide.getMeasuredHeight());
                    break;
                case Gravity.LEFT:
                    params.leftMargin = Math.max(0, rect.left - guide.getMeasuredWidth());
                    params.topMargin = rect.top;
                    break;
                case Gravity.RIGHT:
                    params.leftMargin = rect.right;
                    params.topMargin = rect.top;
                    break;
                default:
                    params.leftMargin = rect.left;
                    params.topMargin = rect.bottom;
                    break;
            }
            layer.addView(guide, params);
        }
        if (page.layoutRes != 0) {
            View content = inflater.inflate(page.layoutRes, layer, false);
            layer.addView(content);
            for (int id : page.clickToDismissIds) {
                View button = content.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close.run();
                        }
                    });
                }
            }
        }
        if (page.everywhereCancelable) {
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close.run();
                }
            });
        }
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
