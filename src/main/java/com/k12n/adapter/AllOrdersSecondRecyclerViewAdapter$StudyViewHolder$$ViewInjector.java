/*
 * Binds and clears the thirteen widget fields of AllOrdersSecondRecyclerViewAdapter's
 * StudyViewHolder. The holder's constructor calls ButterKnife.inject(this, itemView), which
 * reaches inject here with itemView as source. Each id is found, cast and stored on the holder.
 * reset nulls the same thirteen fields.
 */
package com.k12n.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class AllOrdersSecondRecyclerViewAdapter$StudyViewHolder$$ViewInjector {
  /**
   * Both rl_orderdetial and rl_bottom are cast to RelativeLayout, matching the holder's field
   * types. The adapter attaches a click listener to rlOrderdetial and toggles rlBottom, tvTopay,
   * tvDelete and tvEvaluation per order state, so each must be found here or binding fails.
   */
  public static void inject(ButterKnife.Finder finder, final AllOrdersSecondRecyclerViewAdapter.StudyViewHolder target, Object source) {
    target.tvOrdersn = (TextView) finder.findRequiredView(source, R.id.tv_ordersn, "field 'tvOrdersn'");
    target.tvOrdersnnumber = (TextView) finder.findRequiredView(source, R.id.tv_ordersnnumber, "field 'tvOrdersnnumber'");
    target.tvOrderstate = (TextView) finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.ivStudyImage = (ImageView) finder.findRequiredView(source, R.id.iv_study_image, "field 'ivStudyImage'");
    target.tvStudyText = (TextView) finder.findRequiredView(source, R.id.tv_study_text, "field 'tvStudyText'");
    target.rlOrderdetial = (RelativeLayout) finder.findRequiredView(source, R.id.rl_orderdetial, "field 'rlOrderdetial'");
    target.tvStudyPrice = (TextView) finder.findRequiredView(source, R.id.tv_study_price, "field 'tvStudyPrice'");
    target.tvStudyNeedpay = (TextView) finder.findRequiredView(source, R.id.tv_study_needpay, "field 'tvStudyNeedpay'");
    target.tvStudyGoodsnumb = (TextView) finder.findRequiredView(source, R.id.tv_study_goodsnumb, "field 'tvStudyGoodsnumb'");
    target.tvTopay = (TextView) finder.findRequiredView(source, R.id.tv_topay, "field 'tvTopay'");
    target.tvDelete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvEvaluation = (TextView) finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'");
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Leaves all thirteen fields null. setStudyItemData dereferences them without checks, so a
   * holder must be injected again before it is bound.
   */
  public static void reset(AllOrdersSecondRecyclerViewAdapter.StudyViewHolder target) {
    target.tvOrdersn = null;
    target.tvOrdersnnumber = null;
    target.tvOrderstate = null;
    target.ivStudyImage = null;
    target.tvStudyText = null;
    target.rlOrderdetial = null;
    target.tvStudyPrice = null;
    target.tvStudyNeedpay = null;
    target.tvStudyGoodsnumb = null;
    target.tvTopay = null;
    target.tvDelete = null;
    target.tvEvaluation = null;
    target.rlBottom = null;
  }
}
