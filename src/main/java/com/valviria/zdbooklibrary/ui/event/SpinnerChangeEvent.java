/*
 * Carries the chosen SpinnerType together with a position and an index, so the listener can load
 * matching data.
 */
package com.valviria.zdbooklibrary.ui.event;

import com.valviria.booklibrarymvp.model.bean.SpinnerType;

/**
 * desc   : 当我的笔记,我的思考,我的请教界面spinner切换的时候,加载相应的数据
 */

public class SpinnerChangeEvent {
    public SpinnerType spinnerType;
    public int position;
    public int index;

    public SpinnerChangeEvent(SpinnerType spinnerType, int position, int index) {
        this.spinnerType = spinnerType;
        this.position = position;
        this.index = index;
    }
}
