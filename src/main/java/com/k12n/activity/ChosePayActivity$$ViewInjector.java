/*
 * Binds the pay-choice screen's views to ChosePayActivity fields and wires their click listeners,
 * so the activity never looks views up itself. inject must run before any of these fields is read.
 * reset drops every reference that inject set.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;

public class ChosePayActivity$$ViewInjector
{

    /**
     * Resolves each id against source through the finder, which fails with the quoted field
     * description when a view is absent, then casts the view to the field's type. The title-bar
     * left icon and the rl_zhifubao, rl_weixin and rl_yinlian rows also get listeners. All four
     * forward to target.onClick, which tells them apart by view id.
     */
    public static void inject(ButterKnife.Finder finder, final ChosePayActivity target, Object source)
    {
        // Holds the views that need both a field and a listener, so one lookup serves both the
        // cast and setOnClickListener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
        target.ivTitlebarLeft = (ImageView)view;
        // The anonymous listener captures target, which is why the parameter is final; the view
        // keeps the activity reachable for as long as the listener is set.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        // Views without a listener are cast straight from the lookup and never pass through view.
        target.rlPackageBg = (RelativeLayout)finder.findRequiredView(source, R.id.rl_package_bg, "field 'rlPackageBg'");
        view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
        target.rlZhifubao = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.ivZhifubao = (ImageView)finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
        target.ivZhifubaoArrow = (ImageView)finder.findRequiredView(source, R.id.iv_zhifubao_arrow, "field 'ivZhifubaoArrow'");
        target.tvZhifubao = (TextView)finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao'");
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onClick'");
        target.rlWeixin = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.ivWeixin = (ImageView)finder.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin'");
        target.ivWeixinArrow = (ImageView)finder.findRequiredView(source, R.id.iv_weixin_arrow, "field 'ivWeixinArrow'");
        target.tvWeixin = (TextView)finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
        target.ivYinlian = (ImageView)finder.findRequiredView(source, R.id.iv_yinlian, "field 'ivYinlian'");
        target.ivYinlianArrow = (ImageView)finder.findRequiredView(source, R.id.iv_yinlian_arrow, "field 'ivYinlianArrow'");
        target.tvYinlian = (TextView)finder.findRequiredView(source, R.id.tv_yinlian, "field 'tvYinlian'");
        view = finder.findRequiredView(source, R.id.rl_yinlian, "field 'rlYinlian' and method 'onClick'");
        target.rlYinlian = (RelativeLayout)view;
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.tvOrderprice = (TextView)finder.findRequiredView(source, R.id.tv_orderprice, "field 'tvOrderprice'");
        // mrl is the list that ChosePayActivity fills with the payment methods returned by the
        // server.
        target.mrl = (MyRecyclervVew)finder.findRequiredView(source, R.id.mrl, "field 'mrl'");
    }

    /**
     * Sets all sixteen fields that inject filled back to null. After this the activity must not
     * touch them until inject runs again.
     */
    public static void reset(ChosePayActivity target)
    {
        target.ivTitlebarLeft = null;
        target.rlPackageBg = null;
        target.rlZhifubao = null;
        target.ivZhifubao = null;
        target.ivZhifubaoArrow = null;
        target.tvZhifubao = null;
        target.rlWeixin = null;
        target.ivWeixin = null;
        target.ivWeixinArrow = null;
        target.tvWeixin = null;
        target.ivYinlian = null;
        target.ivYinlianArrow = null;
        target.tvYinlian = null;
        target.rlYinlian = null;
        target.tvOrderprice = null;
        target.mrl = null;
    }
}
