/*
 * LinearLayout used as a bottom panel that slides in and out over 200 ms and consumes every touch
 * it receives. hide slides it down by its own height and makes it GONE when the animation ends.
 * show makes it VISIBLE, slides it up from one height below, and keeps the final position with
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

public class MyBottomNavigationWindow extends LinearLayout {
   public MyBottomNavigationWindow(Context context) {
      super(context);
   }

   public void hide() {
      // Posting the work defers it to the view's message queue, so getHeight is read then rather
      // than at the call.
      post(new Runnable() {
         public void run() {
            TranslateAnimation trans = new TranslateAnimation(0, 0, 0, MyBottomNavigationWindow.this.getHeight());
            trans.setDuration(200);

            MyBottomNavigationWindow.this.startAnimation(trans);
            // The listener is attached after startAnimation. It still gets onAnimationEnd because
            // the animation only runs when the view next draws.
            trans.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {

               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  MyBottomNavigationWindow.this.setVisibility(View.GONE);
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
            // The show work is queued twice, so it runs two message-loop turns after the call.
            post(new Runnable() {
               public void run() {
                  MyBottomNavigationWindow.this.setVisibility(VISIBLE);
                  TranslateAnimation trans = new TranslateAnimation(0, 0, MyBottomNavigationWindow.this.getHeight(), 0);
                  trans.setDuration(200);
                  trans.setFillAfter(true);
                  MyBottomNavigationWindow.this.startAnimation(trans);
               }
            });
         }
      });
   }

   public MyBottomNavigationWindow(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MyBottomNavigationWindow(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   /**
    * Returning true consumes every touch on the panel, including touches on its empty areas.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }
}
