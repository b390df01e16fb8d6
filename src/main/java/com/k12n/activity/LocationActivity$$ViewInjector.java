/*
 * Binds the views of LocationActivity's layout to its fields and wires its click targets. inject
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on target. For the back icon, the relocate text and the city and district rows, it also attaches
 * a listener that passes the clicked view to target.onClick. reset later sets the same thirteen
 * fields back to null.
 */
package com.k12n.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.k12n.R;

public class LocationActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is absent from source; the quoted text names the
   * field, and the method where one is bound, for that failure's message. A cast fails if the
   * layout uses a different widget type for an id.
   */
  public static void inject(ButterKnife.Finder finder, final com.k12n.activity.LocationActivity target, Object source) {
    View view;
    target.tvTitlebarCenter = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_center, "field 'tvTitlebarCenter'");
    target.ivTitlebarCenter = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_center, "field 'ivTitlebarCenter'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft' and method 'onClick'");
    target.ivTitlebarLeft = (ImageView) view;
    // The listener holds target, so a tap on any of these four views reaches the single onClick,
    // which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivTitlebarRight = (ImageView) finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
    target.tvTitlebarLeft = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'tvTitlebarLeft'");
    target.tvTitlebarRight = (TextView) finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'");
    target.titlebar = (RelativeLayout) finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.currentlocation = (TextView) finder.findRequiredView(source, R.id.currentlocation, "field 'currentlocation'");
    view = finder.findRequiredView(source, R.id.relocation, "field 'relocation' and method 'onClick'");
    target.relocation = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onClick'");
    target.rlDistrict = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.city = (TextView) finder.findRequiredView(source, R.id.city, "field 'city'");
    target.district = (TextView) finder.findRequiredView(source, R.id.district, "field 'district'");
  }

  /**
   * Only the fields are cleared here; the listeners set by inject stay on the views.
   */
  public static void reset(com.k12n.activity.LocationActivity target) {
    target.tvTitlebarCenter = null;
    target.ivTitlebarCenter = null;
    target.ivTitlebarLeft = null;
    target.ivTitlebarRight = null;
    target.tvTitlebarLeft = null;
    target.tvTitlebarRight = null;
    target.titlebar = null;
    target.currentlocation = null;
    target.relocation = null;
    target.rlCity = null;
    target.rlDistrict = null;
    target.city = null;
    target.district = null;
  }
}
