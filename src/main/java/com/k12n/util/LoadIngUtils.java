/*
 * Switches an ezy LoadingLayout between content and its empty view. The empty image, and in the
 * four-argument form the text, is set first, so it is ready whichever view shows. isShow true
 * shows content; false shows the empty view.
 */
package com.k12n.util;

import ezy.ui.layout.LoadingLayout;

public class LoadIngUtils {

    public static void setLoading(LoadingLayout loadingLayout, int image, boolean isShow) {
        loadingLayout.setEmptyImage(image);
        if (!isShow) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    public static void setLoading(LoadingLayout loadingLayout, int image, String msg, boolean isShow) {
        loadingLayout.setEmptyImage(image);
        loadingLayout.setEmptyText(msg);
        if (!isShow) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }
}
