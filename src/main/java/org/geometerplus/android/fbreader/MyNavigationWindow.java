/*
 * LinearLayout used as a top panel that slides in and out over 200 ms and consumes every touch it
 * receives. hide slides it up by its own height and makes it GONE when the animation ends. show
 * makes it VISIBLE and slides it down from one height above, keeping the final position with
 * fill-after.
 */
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class MyNavigationWindow extends LinearLayout {
   public MyNavigationWindow(Context context) {
      super(context);
   }

   public void hide() {
      // Posting defers the animation to the view's message queue, so getHeight is read when the
      // posted work runs.
      post(new Runnable() {
         public void run() {
            TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -MyNavigationWindow.this.getHeight());
            trans.setDuration(200);
            MyNavigationWindow.this.startAnimation(trans);
            // Attached after startAnimation; the end callback still arrives because the animation
            // only runs when the view next draws.
            trans.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {

               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  MyNavigationWindow.this.setVisibility(View.GONE);
               }

               @Override
               public void onAnimationRepeat(Animation animation) {

               }
            });
         }
      });
   }

   public void show() {
      post(new Runnable() {
         public void run() {
            // Queued twice, so making the panel visible and animating it happen two message-loop
            // turns after show is called.
            post(new Runnable() {
               public void run() {
                  MyNavigationWindow.this.setVisibility(VISIBLE);
                  TranslateAnimation trans = new TranslateAnimation(0, 0, -MyNavigationWindow.this.getHeight(), 0);
                  trans.setDuration(200);
                  trans.setFillAfter(true);
                  MyNavigationWindow.this.startAnimation(trans);
               }
            });
         }
      });
   }

   public MyNavigationWindow(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MyNavigationWindow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Consumes every touch on the panel, including touches on its empty areas.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }
}
