/*
 * Shows short toasts through an application context saved once by register, so callers need no
 * context of their own.
 */
package com.valviria.booklibrarymvp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 请使用此类而不要直接使用Toast.makeText()
 */
public class ToastUtil {
    /**
     * Keeps the application context rather than the one passed in, so this static field does not
     * hold an Activity alive; it stays null until register runs.
     */
    private static Context mContext;

    public static void register(Context context){
        mContext = context.getApplicationContext();
    }

    public static void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload dereferences mContext directly, so calling it before register throws.
     */
    public static void showToast(int text) {
        Toast.makeText(mContext, mContext.getString(text), Toast.LENGTH_SHORT).show();
    }

}
