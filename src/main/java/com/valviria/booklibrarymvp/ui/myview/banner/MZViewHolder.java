package com.valviria.booklibrarymvp.ui.myview.banner;

import android.content.Context;
import android.view.View;

/**
 *实现页面和数据的绑定
 */

public interface MZViewHolder<T> {
  /**
   * 创建View
   */
  View createView(Context context);

  /**
   * 绑定数据
   */
  void onBind(Context context, int position, T data);
}
