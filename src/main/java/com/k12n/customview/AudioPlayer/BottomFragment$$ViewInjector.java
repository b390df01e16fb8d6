/*
 * Binds the bottom play bar's cover image, controller button and container to BottomFragment
 * fields, and sends controller taps to its no-argument onClick. reset clears the three fields when
 * the fragment's view is torn down.
 */
package com.k12n.customview.AudioPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.k12n.R;

public class BottomFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.k12n.customview.AudioPlayer.BottomFragment target, Object source) {
    View view;
    target.mainPlayIvBackground = (com.k12n.customview.AudioPlayer.CircularImage) finder.findRequiredView(source, R.id.main_play_iv_background, "field 'mainPlayIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_controller, "field 'ivController' and method 'onClick'");
    target.ivController = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // The tapped view is not passed on, because BottomFragment.onClick takes no argument.
          target.onClick();
        }
      });
    target.rlBottomPlay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_play, "field 'rlBottomPlay'");
  }

  public static void reset(com.k12n.customview.AudioPlayer.BottomFragment target) {
    target.mainPlayIvBackground = null;
    target.ivController = null;
    target.rlBottomPlay = null;
  }
}
