/*
 * Factory interface through which callers obtain MZViewHolder instances for banner pages.
 */
package com.valviria.booklibrarymvp.ui.myview.banner;

public interface MZHolderCreator<VH extends MZViewHolder> {
  /**
   * 创建ViewHolder
   */
  VH createViewHolder();
}
