package com.valviria.booklibrarymvp.ui.myview.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 设置Viewpager的切换动画
 */
public class CustomTransformer implements ViewPager.PageTransformer {

  /**
   * Off-screen pages get this scale so they match when they slide in.
   */
  private static final float MIN_SCALE = 0.9f;

  @Override
  public void transformPage(View view, float position) {

    if(position < -1){    // [-Infinity,-1)
      //页面在不可见范围

      //this page is way off-screen to the left
      view.setScaleY(MIN_SCALE);//最小的伸缩比例是0.9f

    }else if(position <= 1){   // [-1,1]
      //[-1,0]就是页面向左滑动，[0,1]页面向右边滑动
      //modify the default slide transition to shrink the page as well

      //表示滑出和滑入状态的百分比,缩放的百分比
      float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
      // Clamped early: 0.05 gives 0.95, but anything past 0.1 stays 0.9. Only height is scaled.
      view.setScaleY(scaleFactor);    //无论向哪边，只管变化页面的这个值
    }else{    // (1,+Infinity]
      // this page is way off-screen to the right
      view.setScaleY(MIN_SCALE);
    }
  }
}
