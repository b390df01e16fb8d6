/*
 * Callback contract through which an implementer receives a Bitmap in bitMapCallBack.
 */
package com.k12n.impl

import android.graphics.Bitmap

public interface BitmapCallBack {
    fun bitMapCallBack(bitmap: Bitmap)
}
