// Stand-in for the TagFlowLayout library (com.github.hymanme): dp to pixels.
package com.github.hymanme.tagflowlayout.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
