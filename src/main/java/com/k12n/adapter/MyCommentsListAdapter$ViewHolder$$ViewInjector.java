/*
 * Binds the five view fields of a MyCommentsListAdapter.ViewHolder to child views looked up by id
 * in a source object, and clears them again. ButterKnife.inject in the holder's constructor leads
 * to inject, and reset undoes what inject set.
 */
package com.k12n.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;

public class MyCommentsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCommentsListAdapter.ViewHolder target, Object source) {
    // Each lookup is required, and the last argument names the field in the error raised when that
    // id is not found in the source.
    target.ivPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.tvName = (TextView) finder.findRequiredView(source, com.k12n.R.id.tv_name, "field 'tvName'");
    target.btnComment = (Button) finder.findRequiredView(source, com.k12n.R.id.btn_comment, "field 'btnComment'");
    target.btnCommentDetail = (Button) finder.findRequiredView(source, com.k12n.R.id.btn_comment_detail, "field 'btnCommentDetail'");
    target.ll = (LinearLayout) finder.findRequiredView(source, com.k12n.R.id.ll, "field 'll'");
  }

  public static void reset(MyCommentsListAdapter.ViewHolder target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.btnComment = null;
    target.btnCommentDetail = null;
    target.ll = null;
  }
}
