/*
 * Binds the pay-method screen's views into the activity's fields and wires its click handling.
 * inject looks up each id through the ButterKnife finder, casts the view to the field's widget
 * type and stores it. The title-bar back icon and the three payment-row layouts also get a
 * listener that forwards to the activity's single onClick, which branches on the view id. reset
 * nulls the same sixteen fields, so it has to list every field that inject sets.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;

public class GoodsChosePayActivity$$ViewInjector {
    /**
     * Each findRequiredView call carries a description naming the field and, where present, the
     * handler method; the finder uses that text in its error when the id is missing from the
     * layout.
     */
    public static void inject(ButterKnife.Finder finder, final GoodsChosePayActivity target, Object source) {
        View view;
        // The shared local view keeps the lookup result, so the same View can be cast into the
        // field and also given a listener.
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Every listener passes the clicked view on unchanged, so the activity's onClick
                // can tell the rows apart by getId.
                target.onClick(p0);
            }
        });
        target.rlPackageBg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_package_bg, "field 'rlPackageBg'");
        target.tvOrderprice = (TextView) finder.findRequiredView(source, R.id.tv_orderprice, "field 'tvOrderprice'");
        target.ivWeixin = (ImageView) finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
        target.ivWeixinArrow = (ImageView) finder.findRequiredView(source, R.id.iv_weixin_arrow, "field 'ivWeixinArrow'");
        target.tvWeixin = (TextView) finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onClick'");
        target.rlWeixin = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivZhifubao = (ImageView) finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
        target.ivZhifubaoArrow = (ImageView) finder.findRequiredView(source, R.id.iv_zhifubao_arrow, "field 'ivZhifubaoArrow'");
        target.tvZhifubao = (TextView) finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao'");
        view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
        target.rlZhifubao = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivYinlian = (ImageView) finder.findRequiredView(source, R.id.iv_yinlian, "field 'ivYinlian'");
        target.ivYinlianArrow = (ImageView) finder.findRequiredView(source, R.id.iv_yinlian_arrow, "field 'ivYinlianArrow'");
        target.tvYinlian = (TextView) finder.findRequiredView(source, R.id.tv_yinlian, "field 'tvYinlian'");
        view = finder.findRequiredView(source, R.id.rl_yinlian, "field 'rlYinlian' and method 'onClick'");
        target.rlYinlian = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // mrl is the list that the activity later fills with the payment methods returned by the
        // server.
        target.mrl = (MyRecyclervVew) finder.findRequiredView(source, R.id.mrl, "field 'mrl'");
    }

    /**
     * Drops the activity's references to the bound views; the listeners set in inject stay on the
     * views themselves.
     */
    public static void reset(GoodsChosePayActivity target) {
        target.ivTitlebarLeft = null;
        target.rlPackageBg = null;
        target.tvOrderprice = null;
        target.ivWeixin = null;
        target.ivWeixinArrow = null;
        target.tvWeixin = null;
        target.rlWeixin = null;
        target.ivZhifubao = null;
        target.ivZhifubaoArrow = null;
        target.tvZhifubao = null;
        target.rlZhifubao = null;
        target.ivYinlian = null;
        target.ivYinlianArrow = null;
        target.tvYinlian = null;
        target.rlYinlian = null;
        target.mrl = null;
    }
}
