/*
 * Binds each view field of HomeTabFragment to its widget in the inflated home layout, wires click
 * handling, and clears the fields again on teardown. inject looks up each id through the
 * ButterKnife Finder against the source root. It casts the result to the field's declared type and
 * assigns it. Thirteen of these widgets also get a listener that forwards the click to the
 * fragment's single onClick, which dispatches on the view id. reset sets the same fields back to
 * null in the same order. The fragment calls inject from onCreateView after inflating and reset
 * from onDestroy, so the fields are usable only between those two calls.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.k12n.R;
import com.k12n.customview.GridViewForScrollView;
import com.k12n.customview.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds two static methods and no state of its own. Each call works only on the fragment instance
 * passed in, so one class serves every HomeTabFragment.
 */
public class HomeTabFragment$$ViewInjector {
    /**
     * target is final because every anonymous listener below captures it. source is the inflated
     * root that the fragment passes to ButterKnife.inject(this, view) in onCreateView. Bindings
     * run strictly top to bottom. If one lookup throws, the fields assigned earlier in this method
     * are already set, the later ones stay as they were, and no later listener is attached.
     */
    public static void inject(ButterKnife.Finder finder, final com.k12n.fragment.HomeTabFragment target, Object source) {
        // These locals carry each clickable widget from its lookup to its listener registration.
        // Each pair (view and view2, view3 and view4, and so on up to view25 and view26) refers to
        // one and the same widget, so the 26 locals cover 13 clickable views.
        View view;
        View view2;
        View view3;
        View view4;
        View view5;
        View view6;
        View view7;
        View view8;
        View view9;
        View view10;
        View view11;
        View view12;
        View view13;
        View view14;
        View view15;
        View view16;
        View view17;
        View view18;
        View view19;
        View view20;
        View view21;
        View view22;
        View view23;
        View view24;
        View view25;
        View view26;
        // findRequiredView throws IllegalStateException when the id is not found under source, and
        // the quoted string names the field in that message. The cast that follows throws
        // ClassCastException if the layout declares another widget type for the id, for example a
        // plain ImageView where a SliderLayout is expected.
        target.homeSlider = (SliderLayout)finder.findRequiredView(source, R.id.home_slider, "field 'homeSlider'");
        // Bound as a field only. The fragment later hands it to homeSlider.setCustomIndicator
        // inside initSlider.
        target.customIndicator = (PagerIndicator)finder.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'");
        // The first of six category tiles. Each tile has an icon, a label and a clickable
        // LinearLayout container. initClassfication sets this label from entry 0 of the server's
        // category list.
        target.imageZhuxue = (ImageView)finder.findRequiredView(source, R.id.image_zhuxue, "field 'imageZhuxue'");
        target.textZhuxue = (TextView)finder.findRequiredView(source, R.id.text_zhuxue, "field 'textZhuxue'");
        // The description names both the field and the onClick method because this one widget
        // serves both bindings. It is looked up once and then reused for the cast and for the
        // listener.
        view = finder.findRequiredView(source, R.id.ll_bigtype_zhuxue, "field 'llBigtypeZhuxue' and method 'onClick'");
        target.llBigtypeZhuxue = (LinearLayout)view;
        // The copy keeps the listener on the very widget just cast and stored in llBigtypeZhuxue,
        // so the field and the click source are the same object.
        view2 = view;
        // Each listener is a new anonymous instance, but all of them forward to target.onClick, so
        // per-widget behaviour lives in the fragment's switch on the view id. Making another id
        // clickable needs both a listener here and a case there.
        view2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                // p0 is the clicked widget itself. Its id is what lets the fragment's switch tell
                // the thirteen click sources apart.
                target.onClick(p0);
            }
        });
        // Second tile, same icon, label and container pattern. initClassfication fills its label
        // from entry 1, and its click case reads entry 1 of the same list.
        target.imageJiaocai = (ImageView)finder.findRequiredView(source, R.id.image_jiaocai, "field 'imageJiaocai'");
        target.textJiaocai = (TextView)finder.findRequiredView(source, R.id.text_jiaocai, "field 'textJiaocai'");
        view3 = finder.findRequiredView(source, R.id.ll_bigtype_jiaocai, "field 'llBigtypeJiaocai' and method 'onClick'");
        target.llBigtypeJiaocai = (LinearLayout)view3;
        view4 = view3;
        view4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Third tile. Its label and its click case both use entry 2 of the category list.
        target.imageJiaofu = (ImageView)finder.findRequiredView(source, R.id.image_jiaofu, "field 'imageJiaofu'");
        target.textJiaofu = (TextView)finder.findRequiredView(source, R.id.text_jiaofu, "field 'textJiaofu'");
        view5 = finder.findRequiredView(source, R.id.ll_bigtype_jiaofu, "field 'llBigtypeJiaofu' and method 'onClick'");
        target.llBigtypeJiaofu = (LinearLayout)view5;
        view6 = view5;
        view6.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Fourth tile, tied to entry 3 of the category list for both its label and its click.
        target.imageYuedu = (ImageView)finder.findRequiredView(source, R.id.image_yuedu, "field 'imageYuedu'");
        target.textYuedu = (TextView)finder.findRequiredView(source, R.id.text_yuedu, "field 'textYuedu'");
        view7 = finder.findRequiredView(source, R.id.ll_bigtype_yuedu, "field 'llBigtypeYuedu' and method 'onClick'");
        target.llBigtypeYuedu = (LinearLayout)view7;
        view8 = view7;
        view8.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Fifth tile, tied to entry 4 of the category list for both its label and its click.
        target.imageGongju = (ImageView)finder.findRequiredView(source, R.id.image_gongju, "field 'imageGongju'");
        target.textGongju = (TextView)finder.findRequiredView(source, R.id.text_gongju, "field 'textGongju'");
        view9 = finder.findRequiredView(source, R.id.ll_bigtype_gongju, "field 'llBigtypeGongju' and method 'onClick'");
        target.llBigtypeGongju = (LinearLayout)view9;
        view10 = view9;
        view10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Sixth tile. Its label comes from entry 5, but its click opens ResourceSecondActivity
        // with the resources value instead of reading the list.
        target.imageZiyuan = (ImageView)finder.findRequiredView(source, R.id.image_ziyuan, "field 'imageZiyuan'");
        target.textZiyuan = (TextView)finder.findRequiredView(source, R.id.text_ziyuan, "field 'textZiyuan'");
        view11 = finder.findRequiredView(source, R.id.ll_bigtype_ziyuan, "field 'llBigtypeZiyuan' and method 'onClick'");
        target.llBigtypeZiyuan = (LinearLayout)view11;
        view12 = view11;
        view12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Fields declared as plain View, such as this divider and every horline or vertline field,
        // need no cast. For them only a missing id can fail.
        target.dividerBottom = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
        // The clsa group begins here: a title, a top line, a vertical centre line, two left cells
        // with RelativeLayout containers, and three right cells inside layoutClsaRight. Each cell
        // has an ImageView, two TextViews and a divider View.
        target.textClsaTitle = (TextView)finder.findRequiredView(source, R.id.text_clsa_title, "field 'textClsaTitle'");
        target.horlineClsaTop = finder.findRequiredView(source, R.id.horline_clsa_top, "field 'horlineClsaTop'");
        target.vertlineClsaCenter = finder.findRequiredView(source, R.id.vertline_clsa_center, "field 'vertlineClsaCenter'");
        target.tvGoodnameClsaleft1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsaleft1, "field 'tvGoodnameClsaleft1'");
        target.tvGoodpriceClsaleft1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsaleft1, "field 'tvGoodpriceClsaleft1'");
        target.ivClsaLeft1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsa_left1, "field 'ivClsaLeft1'");
        target.horlineClsaLeft1 = finder.findRequiredView(source, R.id.horline_clsa_left1, "field 'horlineClsaLeft1'");
        // rlClsaLeft1 is the only cell container in the clsa, clsb, clsc and clsd groups that gets
        // a click listener. The fragment's onClick has no case for its id, so its clicks reach the
        // default branch there.
        view13 = finder.findRequiredView(source, R.id.rl_clsa_left1, "field 'rlClsaLeft1' and method 'onClick'");
        target.rlClsaLeft1 = (RelativeLayout)view13;
        view14 = view13;
        view14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The second left cell binds the image before the texts. The order here follows the order
        // of the fields' declarations in HomeTabFragment, not the layout's nesting.
        target.ivClsaLeft2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsa_left2, "field 'ivClsaLeft2'");
        target.tvGoodnameClsaleft2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsaleft2, "field 'tvGoodnameClsaleft2'");
        target.tvGoodpriceClsaleft2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsaleft2, "field 'tvGoodpriceClsaleft2'");
        target.horlineClsaLeft2 = finder.findRequiredView(source, R.id.horline_clsa_left2, "field 'horlineClsaLeft2'");
        // rlClsaLeft2 is bound like its neighbour but gets no listener, so taps on it are not
        // forwarded to the fragment.
        target.rlClsaLeft2 = (RelativeLayout)finder.findRequiredView(source, R.id.rl_clsa_left2, "field 'rlClsaLeft2'");
        target.ivClsaRight1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsa_right1, "field 'ivClsaRight1'");
        target.tvGoodnameClsaright1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsaright1, "field 'tvGoodnameClsaright1'");
        target.tvGoodpriceClsaright1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsaright1, "field 'tvGoodpriceClsaright1'");
        target.horlineClsaRight1 = finder.findRequiredView(source, R.id.horline_clsa_right1, "field 'horlineClsaRight1'");
        target.ivClsaRight2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsa_right2, "field 'ivClsaRight2'");
        target.tvGoodnameClsaright2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsaright2, "field 'tvGoodnameClsaright2'");
        target.tvGoodpriceClsaright2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsaright2, "field 'tvGoodpriceClsaright2'");
        target.horlineClsaRight2 = finder.findRequiredView(source, R.id.horline_clsa_right2, "field 'horlineClsaRight2'");
        target.ivClsaRight3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsa_right3, "field 'ivClsaRight3'");
        target.tvGoodnameClsaright3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsaright3, "field 'tvGoodnameClsaright3'");
        target.tvGoodpriceClsaright3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsaright3, "field 'tvGoodpriceClsaright3'");
        target.horlineClsaRight3 = finder.findRequiredView(source, R.id.horline_clsa_right3, "field 'horlineClsaRight3'");
        // The container of the three right-hand cells is bound after its children because its
        // field is declared after theirs. A parent and child being bound in either order makes no
        // difference, since each lookup searches the whole source tree.
        target.layoutClsaRight = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsa_right, "field 'layoutClsaRight'");
        target.dividerClsaBottom = finder.findRequiredView(source, R.id.divider_clsa_bottom, "field 'dividerClsaBottom'");
        // The clsb group has a title, top and centre lines, and then a top row and a bottom row of
        // three cells each. Each row has its own LinearLayout container.
        target.textClsbTitle = (TextView)finder.findRequiredView(source, R.id.text_clsb_title, "field 'textClsbTitle'");
        target.horlineClsbTop = finder.findRequiredView(source, R.id.horline_clsb_top, "field 'horlineClsbTop'");
        target.horlineClsbCenter = finder.findRequiredView(source, R.id.horline_clsb_center, "field 'horlineClsbCenter'");
        target.ivClsbTop1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_top1, "field 'ivClsbTop1'");
        target.tvGoodnameClsbtop1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbtop1, "field 'tvGoodnameClsbtop1'");
        // The spelling in tvGoodpriceClsbriht1 and R.id.tv_goodprice_clsbriht1 must match the
        // fragment and the layout exactly. Renaming the id in the layout alone breaks compilation
        // here, because R.id would no longer have this member.
        target.tvGoodpriceClsbriht1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbriht1, "field 'tvGoodpriceClsbriht1'");
        target.horlineClsbTop1 = finder.findRequiredView(source, R.id.horline_clsb_top1, "field 'horlineClsbTop1'");
        target.ivClsbTop2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_top2, "field 'ivClsbTop2'");
        target.tvGoodnameClsbtop2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbtop2, "field 'tvGoodnameClsbtop2'");
        target.tvGoodpriceClsbtop2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbtop2, "field 'tvGoodpriceClsbtop2'");
        target.horlineClsbTop2 = finder.findRequiredView(source, R.id.horline_clsb_top2, "field 'horlineClsbTop2'");
        target.ivClsbTop3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_top3, "field 'ivClsbTop3'");
        target.tvGoodnameClsbtop3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbtop3, "field 'tvGoodnameClsbtop3'");
        target.tvGoodpriceClsbtop3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbtop3, "field 'tvGoodpriceClsbtop3'");
        target.horlineClsbTop3 = finder.findRequiredView(source, R.id.horline_clsb_top3, "field 'horlineClsbTop3'");
        // The row containers, this one and layoutClsbBotoom below, are bound like any other field
        // and carry no listener.
        target.layoutClsbTop = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsb_top, "field 'layoutClsbTop'");
        target.ivClsbBottom1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_bottom1, "field 'ivClsbBottom1'");
        target.tvGoodnameClsbbottom1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbbottom1, "field 'tvGoodnameClsbbottom1'");
        target.tvGoodpriceClsbbottom1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbbottom1, "field 'tvGoodpriceClsbbottom1'");
        target.horlineClsbBottom1 = finder.findRequiredView(source, R.id.horline_clsb_bottom1, "field 'horlineClsbBottom1'");
        target.ivClsbBottom2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_bottom2, "field 'ivClsbBottom2'");
        target.tvGoodnameClsbbottom2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbbottom2, "field 'tvGoodnameClsbbottom2'");
        target.tvGoodpriceClsbbottom2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbbottom2, "field 'tvGoodpriceClsbbottom2'");
        target.horlineClsbBottom2 = finder.findRequiredView(source, R.id.horline_clsb_bottom2, "field 'horlineClsbBottom2'");
        target.ivClsbBottom3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsb_bottom3, "field 'ivClsbBottom3'");
        target.tvGoodnameClsbbottom3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsbbottom3, "field 'tvGoodnameClsbbottom3'");
        target.tvGoodpriceClsbbottom3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsbbottom3, "field 'tvGoodpriceClsbbottom3'");
        target.horlineClsbBottom3 = finder.findRequiredView(source, R.id.horline_clsb_bottom3, "field 'horlineClsbBottom3'");
        // layoutClsbBotoom keeps that spelling in the field, the id, the annotation and reset. All
        // four must change together.
        target.layoutClsbBotoom = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsb_botoom, "field 'layoutClsbBotoom'");
        target.dividerClsbBottom = finder.findRequiredView(source, R.id.divider_clsb_bottom, "field 'dividerClsbBottom'");
        // The clsc group repeats the clsa shape. It has a title, top and centre lines, two left
        // cells with RelativeLayout containers, and three right cells inside layoutClscRight.
        target.textClscTitle = (TextView)finder.findRequiredView(source, R.id.text_clsc_title, "field 'textClscTitle'");
        target.horlineClscTop = finder.findRequiredView(source, R.id.horline_clsc_top, "field 'horlineClscTop'");
        target.vertlineClscCenter = finder.findRequiredView(source, R.id.vertline_clsc_center, "field 'vertlineClscCenter'");
        target.tvGoodnameClscleft1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clscleft1, "field 'tvGoodnameClscleft1'");
        target.tvGoodpriceClscleft1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clscleft1, "field 'tvGoodpriceClscleft1'");
        target.ivClscLeft1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsc_left1, "field 'ivClscLeft1'");
        target.horlineClscLeft1 = finder.findRequiredView(source, R.id.horline_clsc_left1, "field 'horlineClscLeft1'");
        // Unlike rlClsaLeft1, both clsc left containers are bound without listeners.
        target.rlClscLeft1 = (RelativeLayout)finder.findRequiredView(source, R.id.rl_clsc_left1, "field 'rlClscLeft1'");
        target.ivClscLeft2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsc_left2, "field 'ivClscLeft2'");
        target.tvGoodnameClscleft2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clscleft2, "field 'tvGoodnameClscleft2'");
        target.tvGoodpriceClscleft2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clscleft2, "field 'tvGoodpriceClscleft2'");
        target.horlineClscLeft2 = finder.findRequiredView(source, R.id.horline_clsc_left2, "field 'horlineClscLeft2'");
        target.rlClscLeft2 = (RelativeLayout)finder.findRequiredView(source, R.id.rl_clsc_left2, "field 'rlClscLeft2'");
        target.ivClscRight1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsc_right1, "field 'ivClscRight1'");
        target.tvGoodnameClscright1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clscright1, "field 'tvGoodnameClscright1'");
        target.tvGoodpriceClscright1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clscright1, "field 'tvGoodpriceClscright1'");
        target.horlineClscRight1 = finder.findRequiredView(source, R.id.horline_clsc_right1, "field 'horlineClscRight1'");
        target.ivClscRight2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsc_right2, "field 'ivClscRight2'");
        target.tvGoodnameClscright2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clscright2, "field 'tvGoodnameClscright2'");
        target.tvGoodpriceClscright2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clscright2, "field 'tvGoodpriceClscright2'");
        target.horlineClscRight2 = finder.findRequiredView(source, R.id.horline_clsc_right2, "field 'horlineClscRight2'");
        target.ivClscRight3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsc_right3, "field 'ivClscRight3'");
        target.tvGoodnameClscright3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clscright3, "field 'tvGoodnameClscright3'");
        target.tvGoodpriceClscright3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clscright3, "field 'tvGoodpriceClscright3'");
        target.horlineClscRight3 = finder.findRequiredView(source, R.id.horline_clsc_right3, "field 'horlineClscRight3'");
        target.layoutClscRight = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsc_right, "field 'layoutClscRight'");
        target.dividerClscBottom = finder.findRequiredView(source, R.id.divider_clsc_bottom, "field 'dividerClscBottom'");
        // The clsd group repeats the clsb shape of two rows of three cells, including the riht and
        // Botoom spellings. Those spellings must stay in step with the layout ids.
        target.textClsdTitle = (TextView)finder.findRequiredView(source, R.id.text_clsd_title, "field 'textClsdTitle'");
        target.horlineClsdTop = finder.findRequiredView(source, R.id.horline_clsd_top, "field 'horlineClsdTop'");
        target.horlineClsdCenter = finder.findRequiredView(source, R.id.horline_clsd_center, "field 'horlineClsdCenter'");
        target.ivClsdTop1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_top1, "field 'ivClsdTop1'");
        target.tvGoodnameClsdtop1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdtop1, "field 'tvGoodnameClsdtop1'");
        target.tvGoodpriceClsdriht1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdriht1, "field 'tvGoodpriceClsdriht1'");
        target.horlineClsdTop1 = finder.findRequiredView(source, R.id.horline_clsd_top1, "field 'horlineClsdTop1'");
        target.ivClsdTop2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_top2, "field 'ivClsdTop2'");
        target.tvGoodnameClsdtop2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdtop2, "field 'tvGoodnameClsdtop2'");
        target.tvGoodpriceClsdtop2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdtop2, "field 'tvGoodpriceClsdtop2'");
        target.horlineClsdTop2 = finder.findRequiredView(source, R.id.horline_clsd_top2, "field 'horlineClsdTop2'");
        target.ivClsdTop3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_top3, "field 'ivClsdTop3'");
        target.tvGoodnameClsdtop3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdtop3, "field 'tvGoodnameClsdtop3'");
        target.tvGoodpriceClsdtop3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdtop3, "field 'tvGoodpriceClsdtop3'");
        target.horlineClsdTop3 = finder.findRequiredView(source, R.id.horline_clsd_top3, "field 'horlineClsdTop3'");
        target.layoutClsdTop = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsd_top, "field 'layoutClsdTop'");
        target.ivClsdBottom1 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_bottom1, "field 'ivClsdBottom1'");
        target.tvGoodnameClsdbottom1 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdbottom1, "field 'tvGoodnameClsdbottom1'");
        target.tvGoodpriceClsdbottom1 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdbottom1, "field 'tvGoodpriceClsdbottom1'");
        target.horlineClsdBottom1 = finder.findRequiredView(source, R.id.horline_clsd_bottom1, "field 'horlineClsdBottom1'");
        target.ivClsdBottom2 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_bottom2, "field 'ivClsdBottom2'");
        target.tvGoodnameClsdbottom2 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdbottom2, "field 'tvGoodnameClsdbottom2'");
        target.tvGoodpriceClsdbottom2 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdbottom2, "field 'tvGoodpriceClsdbottom2'");
        target.horlineClsdBottom2 = finder.findRequiredView(source, R.id.horline_clsd_bottom2, "field 'horlineClsdBottom2'");
        target.ivClsdBottom3 = (ImageView)finder.findRequiredView(source, R.id.iv_clsd_bottom3, "field 'ivClsdBottom3'");
        target.tvGoodnameClsdbottom3 = (TextView)finder.findRequiredView(source, R.id.tv_goodname_clsdbottom3, "field 'tvGoodnameClsdbottom3'");
        target.tvGoodpriceClsdbottom3 = (TextView)finder.findRequiredView(source, R.id.tv_goodprice_clsdbottom3, "field 'tvGoodpriceClsdbottom3'");
        target.horlineClsdBottom3 = finder.findRequiredView(source, R.id.horline_clsd_bottom3, "field 'horlineClsdBottom3'");
        target.layoutClsdBotoom = (LinearLayout)finder.findRequiredView(source, R.id.layout_clsd_botoom, "field 'layoutClsdBotoom'");
        target.dividerClsdBottom = finder.findRequiredView(source, R.id.divider_clsd_bottom, "field 'dividerClsdBottom'");
        // From here on the fields cover the rest of the page: a title, the goods grid, the scroll
        // view, the top bar with scan, message and search, the refresh layout, the error view, and
        // the two overlays.
        target.textTitle = (TextView)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        // The fragment's initUI uses gvHome and svHome right after inject returns: it attaches an
        // adapter to one and a scroll listener to the other. Both must therefore be bound by then.
        target.gvHome = (GridViewForScrollView)finder.findRequiredView(source, R.id.gv_home, "field 'gvHome'");
        target.svHome = (ObservableScrollView)finder.findRequiredView(source, R.id.sv_home, "field 'svHome'");
        target.ivScan = (ImageView)finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
        target.tvScan = (TextView)finder.findRequiredView(source, R.id.tv_scan, "field 'tvScan'");
        // In the fragment, a click on llScan goes to smsTask, which checks the camera permission
        // before opening the scanner.
        view15 = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onClick'");
        target.llScan = (LinearLayout)view15;
        view16 = view15;
        view16.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.ivMessage = (ImageView)finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
        target.tvMessage = (TextView)finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        // llMessage gets a listener, but the fragment's onClick has no case for ll_message, so its
        // clicks end in the default branch.
        view17 = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
        target.llMessage = (LinearLayout)view17;
        view18 = view17;
        view18.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Only the search container is bound. It has no separate icon or label fields, and its
        // click opens GoodsSearchActivity.
        view19 = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = (LinearLayout)view19;
        view20 = view19;
        view20.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // rlBg is the top-bar background. The fragment changes its colour in the scroll listener
        // and its visibility in the pull callbacks.
        target.rlBg = (RelativeLayout)finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
        target.homeRl = (RelativeLayout)finder.findRequiredView(source, R.id.home_rl, "field 'homeRl'");
        // homeSwipe is the refresh layout. Its refresh, pull and load-more callbacks drive the
        // fragment's paging state and the erweima decision.
        target.homeSwipe = (SmartRefreshLayout)finder.findRequiredView(source, R.id.home_swipe, "field 'homeSwipe'");
        target.ivError = (ImageView)finder.findRequiredView(source, R.id.iv_error, "field 'ivError'");
        // The reload text is one of the thirteen click sources. Its case in onClick hides llError
        // and calls initData again.
        view21 = finder.findRequiredView(source, R.id.tv_reLoading, "field 'tvReLoading' and method 'onClick'");
        target.tvReLoading = (TextView)view21;
        view22 = view21;
        view22.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The cast is to RelativeLayout, matching the field's declared type whatever its name
        // prefix suggests.
        target.llError = (RelativeLayout)finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
        target.llBigClass = (LinearLayout)finder.findRequiredView(source, R.id.ll_bigClass, "field 'llBigClass'");
        target.ivRecommend = (ImageView)finder.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend'");
        target.ivErweima = (ImageView)finder.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima'");
        // The two close buttons, this one and ivAdvclose below, only hide their overlay containers
        // rlErweima and rlAdv through onClick.
        view23 = finder.findRequiredView(source, R.id.iv_erweimaclose, "field 'ivErweimaclose' and method 'onClick'");
        target.ivErweimaclose = (ImageView)view23;
        view24 = view23;
        view24.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // rlErweima is the overlay that showTopView makes visible after a long enough pull
        // followed by a refresh.
        target.rlErweima = (RelativeLayout)finder.findRequiredView(source, R.id.rl_erweima, "field 'rlErweima'");
        target.ivAdv = (ImageView)finder.findRequiredView(source, R.id.iv_adv, "field 'ivAdv'");
        view25 = finder.findRequiredView(source, R.id.iv_advclose, "field 'ivAdvclose' and method 'onClick'");
        target.ivAdvclose = (ImageView)view25;
        view26 = view25;
        view26.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // rlAdv is the last binding. Once this line runs without an exception, every injected
        // field of the fragment refers to a widget of the current tree.
        target.rlAdv = (RelativeLayout)finder.findRequiredView(source, R.id.rl_adv, "field 'rlAdv'");
    }

    /**
     * Nulls each field that inject assigned so the fragment drops its references to the old
     * widgets. It does not touch the click listeners, which stay on the views themselves. After
     * this runs, fragment code that dereferences these fields without a null check would throw
     * NullPointerException until inject runs again.
     */
    public static void reset(com.k12n.fragment.HomeTabFragment target) {
        target.homeSlider = null;
        target.customIndicator = null;
        target.imageZhuxue = null;
        target.textZhuxue = null;
        target.llBigtypeZhuxue = null;
        target.imageJiaocai = null;
        target.textJiaocai = null;
        target.llBigtypeJiaocai = null;
        target.imageJiaofu = null;
        target.textJiaofu = null;
        target.llBigtypeJiaofu = null;
        target.imageYuedu = null;
        target.textYuedu = null;
        target.llBigtypeYuedu = null;
        target.imageGongju = null;
        target.textGongju = null;
        target.llBigtypeGongju = null;
        target.imageZiyuan = null;
        target.textZiyuan = null;
        target.llBigtypeZiyuan = null;
        // Plain View fields such as dividers and lines are cleared the same way as the typed ones.
        target.dividerBottom = null;
        target.textClsaTitle = null;
        target.horlineClsaTop = null;
        target.vertlineClsaCenter = null;
        target.tvGoodnameClsaleft1 = null;
        target.tvGoodpriceClsaleft1 = null;
        target.ivClsaLeft1 = null;
        target.horlineClsaLeft1 = null;
        target.rlClsaLeft1 = null;
        target.ivClsaLeft2 = null;
        target.tvGoodnameClsaleft2 = null;
        target.tvGoodpriceClsaleft2 = null;
        target.horlineClsaLeft2 = null;
        target.rlClsaLeft2 = null;
        target.ivClsaRight1 = null;
        target.tvGoodnameClsaright1 = null;
        target.tvGoodpriceClsaright1 = null;
        target.horlineClsaRight1 = null;
        target.ivClsaRight2 = null;
        target.tvGoodnameClsaright2 = null;
        target.tvGoodpriceClsaright2 = null;
        target.horlineClsaRight2 = null;
        target.ivClsaRight3 = null;
        target.tvGoodnameClsaright3 = null;
        target.tvGoodpriceClsaright3 = null;
        target.horlineClsaRight3 = null;
        target.layoutClsaRight = null;
        target.dividerClsaBottom = null;
        target.textClsbTitle = null;
        target.horlineClsbTop = null;
        target.horlineClsbCenter = null;
        target.ivClsbTop1 = null;
        target.tvGoodnameClsbtop1 = null;
        target.tvGoodpriceClsbriht1 = null;
        target.horlineClsbTop1 = null;
        target.ivClsbTop2 = null;
        target.tvGoodnameClsbtop2 = null;
        target.tvGoodpriceClsbtop2 = null;
        target.horlineClsbTop2 = null;
        target.ivClsbTop3 = null;
        target.tvGoodnameClsbtop3 = null;
        target.tvGoodpriceClsbtop3 = null;
        target.horlineClsbTop3 = null;
        target.layoutClsbTop = null;
        target.ivClsbBottom1 = null;
        target.tvGoodnameClsbbottom1 = null;
        target.tvGoodpriceClsbbottom1 = null;
        target.horlineClsbBottom1 = null;
        target.ivClsbBottom2 = null;
        target.tvGoodnameClsbbottom2 = null;
        target.tvGoodpriceClsbbottom2 = null;
        target.horlineClsbBottom2 = null;
        target.ivClsbBottom3 = null;
        target.tvGoodnameClsbbottom3 = null;
        target.tvGoodpriceClsbbottom3 = null;
        target.horlineClsbBottom3 = null;
        target.layoutClsbBotoom = null;
        target.dividerClsbBottom = null;
        target.textClscTitle = null;
        target.horlineClscTop = null;
        target.vertlineClscCenter = null;
        target.tvGoodnameClscleft1 = null;
        target.tvGoodpriceClscleft1 = null;
        target.ivClscLeft1 = null;
        target.horlineClscLeft1 = null;
        target.rlClscLeft1 = null;
        target.ivClscLeft2 = null;
        target.tvGoodnameClscleft2 = null;
        target.tvGoodpriceClscleft2 = null;
        target.horlineClscLeft2 = null;
        target.rlClscLeft2 = null;
        target.ivClscRight1 = null;
        target.tvGoodnameClscright1 = null;
        target.tvGoodpriceClscright1 = null;
        target.horlineClscRight1 = null;
        target.ivClscRight2 = null;
        target.tvGoodnameClscright2 = null;
        target.tvGoodpriceClscright2 = null;
        target.horlineClscRight2 = null;
        target.ivClscRight3 = null;
        target.tvGoodnameClscright3 = null;
        target.tvGoodpriceClscright3 = null;
        target.horlineClscRight3 = null;
        target.layoutClscRight = null;
        target.dividerClscBottom = null;
        target.textClsdTitle = null;
        target.horlineClsdTop = null;
        target.horlineClsdCenter = null;
        target.ivClsdTop1 = null;
        target.tvGoodnameClsdtop1 = null;
        target.tvGoodpriceClsdriht1 = null;
        target.horlineClsdTop1 = null;
        target.ivClsdTop2 = null;
        target.tvGoodnameClsdtop2 = null;
        target.tvGoodpriceClsdtop2 = null;
        target.horlineClsdTop2 = null;
        target.ivClsdTop3 = null;
        target.tvGoodnameClsdtop3 = null;
        target.tvGoodpriceClsdtop3 = null;
        target.horlineClsdTop3 = null;
        target.layoutClsdTop = null;
        target.ivClsdBottom1 = null;
        target.tvGoodnameClsdbottom1 = null;
        target.tvGoodpriceClsdbottom1 = null;
        target.horlineClsdBottom1 = null;
        target.ivClsdBottom2 = null;
        target.tvGoodnameClsdbottom2 = null;
        target.tvGoodpriceClsdbottom2 = null;
        target.horlineClsdBottom2 = null;
        target.ivClsdBottom3 = null;
        target.tvGoodnameClsdbottom3 = null;
        target.tvGoodpriceClsdbottom3 = null;
        target.horlineClsdBottom3 = null;
        target.layoutClsdBotoom = null;
        target.dividerClsdBottom = null;
        target.textTitle = null;
        target.gvHome = null;
        target.svHome = null;
        target.ivScan = null;
        target.tvScan = null;
        target.llScan = null;
        target.ivMessage = null;
        target.tvMessage = null;
        target.llMessage = null;
        target.llSearch = null;
        target.rlBg = null;
        target.homeRl = null;
        // homeSwipe is nulled here too, which is why finishRefreshData in the fragment checks it
        // for null before using it.
        target.homeSwipe = null;
        target.ivError = null;
        target.tvReLoading = null;
        target.llError = null;
        target.llBigClass = null;
        target.ivRecommend = null;
        target.ivErweima = null;
        target.ivErweimaclose = null;
        target.rlErweima = null;
        target.ivAdv = null;
        target.ivAdvclose = null;
        // rlAdv is the last field cleared, mirroring the end of inject.
        target.rlAdv = null;
    }
}
