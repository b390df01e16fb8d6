/*
 * Binds the save and cancel buttons of an ErweimaMenuFragment layout to its btSave and btCancel
 * fields and gives both a listener that passes the clicked view to target.onClick; reset clears
 * both fields.
 */
package com.k12n.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.k12n.R;

public class ErweimaMenuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ErweimaMenuFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Leaves the click listeners on the buttons; only the fields become null.
   */
  public static void reset(ErweimaMenuFragment target) {
    target.btSave = null;
    target.btCancel = null;
  }
}
