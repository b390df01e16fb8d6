/*
 * Binds the views in MySuggestionsActivity's layout to its fields, and clears those fields again.
 * inject looks up each view by its resource id through the given finder and casts it to the
 * field's type. reset sets the same fields back to null. Both methods cover the same fifteen
 * fields, so a field added to one must also be added to the other.
 */
package com.k12n.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.customview.MyRecyclervVew;

//Generated code from Butter Knife. Do not modify!
public class MySuggestionsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so if the layout lacks any of these ids, binding
   * fails at that line. The quoted string names the field in that failure's message. Each cast
   * assumes the view under that id has the listed type.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.MySuggestionsActivity target, Object source) {
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    target.ivTitlebarLeft = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.etSuggestion = (EditText) finder.findRequiredView(source, R.id.et_suggestion, "field 'etSuggestion'");
    target.stv_text_amount = (SuperTextView) finder.findRequiredView(source, R.id.stv_text_amount, "field 'stv_text_amount'");
    // The field name does not follow the id here: mRecyclerView is bound to R.id.recycler, which
    // the activity uses as its picture grid.
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.actv_my_back = (SuperTextView) finder.findRequiredView(source, R.id.actv_my_back, "field 'actv_my_back'");
    target.actv_my_problem = (SuperTextView) finder.findRequiredView(source, R.id.actv_my_problem, "field 'actv_my_problem'");
    target.stv_img_uploading = (SuperTextView) finder.findRequiredView(source, R.id.stv_img_uploading, "field 'stv_img_uploading'");
    target.aciv = (AppCompatImageView) finder.findRequiredView(source, R.id.aciv, "field 'aciv'");
    // rv_my_back is cast to the custom MyRecyclervVew type, not to a plain RecyclerView.
    target.rv_my_back = (MyRecyclervVew) finder.findRequiredView(source, R.id.rv_my_back, "field 'rv_my_back'");
  }

  /**
   * Nulls every field that inject assigned, in the same order. Any code that reads these fields
   * after a reset sees null.
   */
  public static void reset(com.k12n.activity.MySuggestionsActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.etSuggestion = null;
    target.stv_text_amount = null;
    target.mRecyclerView = null;
    target.actv_my_back = null;
    target.actv_my_problem = null;
    target.stv_img_uploading = null;
    target.aciv = null;
    target.rv_my_back = null;
  }
}
