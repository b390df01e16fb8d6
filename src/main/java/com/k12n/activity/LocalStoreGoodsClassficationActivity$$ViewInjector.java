/*
 * Binds the activity's view fields to views found by id in source through ButterKnife's Finder,
 * and routes clicks on the back and search containers to the activity's single onClick handler.
 * inject must run before any of these fields is read. reset nulls the same thirteen fields that
 * inject assigns, and the activity calls it from onDestroy through ButterKnife.reset.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.hymanme.tagflowlayout.TagFlowLayout;
import com.k12n.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalStoreGoodsClassficationActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose description string names the field (and
     * method, for clickable views) in the failure it raises when the id is missing from the
     * layout. The result is then cast to the field's declared type.
     */
    public static void inject(ButterKnife.Finder finder, final LocalStoreGoodsClassficationActivity target, Object source) {
        target.tvActivitytitle = (TextView) finder.findRequiredView(source, R.id.tv_activitytitle, "field 'tvActivitytitle'");
        target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
        // One local view is reused for both clickable containers, so the same reference can be
        // stored in the field and also receive the listener.
        View view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        // Passes the clicked view through so the activity's onClick can tell back
                        // from search by the view's id.
                        target.onClick(clickedView);
                    }
                });
        target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        target.rlBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
        target.tagFlowLayout = (TagFlowLayout) finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
        target.rvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.classficationSwipe = (SmartRefreshLayout) finder.findRequiredView(source, R.id.classfication_swipe, "field 'classficationSwipe'");
        target.ivNocontant = (ImageView) finder.findRequiredView(source, R.id.iv_nocontant, "field 'ivNocontant'");
        target.nocontant = (RelativeLayout) finder.findRequiredView(source, R.id.nocontant, "field 'nocontant'");
        target.llSearchresult = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchresult, "field 'llSearchresult'");
        target.bottomContainer = (FrameLayout) finder.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer'");
    }

    /**
     * Drops every view reference set by inject, so the activity stops holding its views once it is
     * torn down.
     */
    public static void reset(LocalStoreGoodsClassficationActivity target) {
        target.tvActivitytitle = null;
        target.ivTitlebarLeft = null;
        target.llBack = null;
        target.ivSearch = null;
        target.llSearch = null;
        target.rlBg = null;
        target.tagFlowLayout = null;
        target.rvGoods = null;
        target.classficationSwipe = null;
        target.ivNocontant = null;
        target.nocontant = null;
        target.llSearchresult = null;
        target.bottomContainer = null;
    }
}
