/*
 * Maps a numeric note-line style to a colour, either as a packed colour int taken from Android
 * resources or as a ZLColor read from the reader's current colour profile.
 */
package org.geometerplus.android.util;

import android.content.Context;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.R;

public class ReaderUtil {

    /**
     * Gives back the resource colour for styles 1 to 4; any other style, for example 0 or 5, keeps
     * the initial value, so it gets select_line_color1, the same as style 1.
     */
    public static int getBookNoteLineColor(Context context, int style) {
        int colorTemp = context.getResources().getColor(R.color.select_line_color1);
        if (style == 1) {
            colorTemp = context.getResources().getColor(R.color.select_line_color1);
        } else if (style == 2) {
            colorTemp = context.getResources().getColor(R.color.select_line_color2);
        } else if (style == 3) {
            colorTemp = context.getResources().getColor(R.color.select_line_color3);
        } else if (style == 4) {
            colorTemp = context.getResources().getColor(R.color.select_line_color4);
        }
        return colorTemp;
    }

    /**
     * @return 对应的styel 的颜色
     */
    public static ZLColor getBookNoteLineColor(FBReaderApp fbreaderApp, final int style) {
        // Styles 1 to 4 pick the matching LineColorOption of the active colour profile; any other
        // value, for example 0, returns CurrentLineColorOption instead of a numbered line colour.
        if (style == 1) {
            return fbreaderApp.ViewOptions.getColorProfile().LineColorOption1.getValue();
        } else if (style == 2) {
            return fbreaderApp.ViewOptions.getColorProfile().LineColorOption2.getValue();
        } else if (style == 3) {
            return fbreaderApp.ViewOptions.getColorProfile().LineColorOption3.getValue();
        } else if (style == 4) {
            return fbreaderApp.ViewOptions.getColorProfile().LineColorOption4.getValue();
        } else {
            return fbreaderApp.ViewOptions.getColorProfile().CurrentLineColorOption.getValue();
        }
    }
}
