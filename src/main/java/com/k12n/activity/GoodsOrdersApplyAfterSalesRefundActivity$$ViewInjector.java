/*
 * Looks up every widget the after-sales refund screen uses in the given source by resource id,
 * casts each one to its declared widget type and stores it in the matching field of the activity.
 * It also attaches click listeners to the title-bar back icon, the reason row and the commit
 * button, and all three forward to the activity's single onViewClicked handler. inject must run
 * after the activity's layout is set, because each lookup needs its view to exist. reset undoes
 * the field assignments.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class GoodsOrdersApplyAfterSalesRefundActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can capture it and call back into the same
     * activity instance. source is the object the finder searches, here the activity passed in by
     * ButterKnife.inject(this). Each lookup overwrites the local view, so every cast and listener
     * applies to the view just found.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsOrdersApplyAfterSalesRefundActivity target, Object source) {
        View view;
        // The quoted text names the field, and the method where one is bound, so a failed required
        // lookup can say which binding had no view in the layout. A view whose class does not
        // match the cast raises ClassCastException.
        view = finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
        target.tvTitlebarCenter = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
        target.ivTitlebarCenter = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onViewClicked'");
        target.ivTitlebarLeft = (ImageView) view;
        // The listener passes the clicked view through unchanged, so onViewClicked can tell this
        // icon from the reason row and the commit button by switching on view.getId().
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.ivTitlebarRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
        target.tvTitlebarLeft = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
        target.tvTitlebarRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
        target.titlebar = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pricekey, "field 'tvPricekey'");
        target.tvPricekey = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pricevalue, "field 'tvPricevalue'");
        target.tvPricevalue = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.view_last, "field 'viewLast'");
        target.viewLast = (View) view;
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = (TextView) view;
        // The reason row is bound both to a field and to the shared click handler, which opens the
        // reason picker once the reason list has loaded.
        view = finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason' and method 'onViewClicked'");
        target.rlReason = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // etNumberRefund holds the quantity for refund mode and etNumber holds it for return mode.
        // Both are bound every time, because the layout contains both groups and the activity only
        // toggles which one is visible.
        view = finder.findRequiredView(source, R.id.et_number_refund, "field 'etNumberRefund'");
        target.etNumberRefund = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_number_max_refund, "field 'tvNumberMaxRefund'");
        target.tvNumberMaxRefund = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_refund, "field 'llRefund'");
        target.llRefund = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_number_max, "field 'tvNumberMax'");
        target.tvNumberMax = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_return, "field 'llReturn'");
        target.llReturn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_price_max, "field 'tvPriceMax'");
        target.tvPriceMax = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_describe, "field 'etDescribe'");
        target.etDescribe = (EditText) view;
        // The commit button is the third view routed to onViewClicked. The handler then chooses
        // the refund or return submission from the activity's type field.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Sets to null each field that inject assigned, so the activity no longer holds its widgets
     * after teardown. The click listeners stay attached to the views themselves, and nothing here
     * detaches them.
     */
    public static void reset(GoodsOrdersApplyAfterSalesRefundActivity target) {
        target.tvTitlebarCenter = null;
        target.ivTitlebarCenter = null;
        target.ivTitlebarLeft = null;
        target.ivTitlebarRight = null;
        target.tvTitlebarLeft = null;
        target.tvTitlebarRight = null;
        target.titlebar = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvPricekey = null;
        target.tvPricevalue = null;
        target.tvCount = null;
        target.viewLast = null;
        target.tv1 = null;
        target.ivArrow = null;
        target.tvReason = null;
        target.rlReason = null;
        target.etNumberRefund = null;
        target.tvNumberMaxRefund = null;
        target.llRefund = null;
        target.etNumber = null;
        target.tvNumberMax = null;
        target.llReturn = null;
        target.tv3 = null;
        target.etPrice = null;
        target.tvPriceMax = null;
        target.tv4 = null;
        target.etDescribe = null;
        target.btnCommit = null;
    }
}
