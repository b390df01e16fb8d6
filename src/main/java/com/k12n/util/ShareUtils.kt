/*
 * Turns a view into a bitmap, renders text as a black-and-white QR bitmap, stacks two bitmaps
 * vertically, saves a bitmap as a PNG under the camera folder of external storage, and sends an
 * image to the social share SDK. The capture methods pass their bitmap to a BitmapCallBack instead
 * of returning it. The other helpers return or act on their result directly. No state is kept
 * between calls, so a caller can chain them, for example passing a merged bitmap to
 * saveBitmapAsPng.
 */
package com.k12n.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window

import com.github.hymanme.tagflowlayout.utils.DensityUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.k12n.impl.BitmapCallBack
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ShareUtils {

    /**
     * 获得一个窗口的图像
     */
    fun captureView(view: View, bitmapCallback: BitmapCallBack) {
        // RGB_565 has no alpha channel, so the white fill below shows through any transparent part
        // of the view. A view with zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before the bitmap is handed to the callback.
        canvas.setBitmap(null)
        bitmapCallback.bitMapCallBack(bitmap)
    }

    /**
     * The QR matrix is 200dp square converted to pixels, so the output size depends on screen
     * density, for example 600x600 at density 3. An encoding failure propagates as
     * WriterException.
     */
    @Throws(WriterException::class)
    fun createCode(context: Context?, content: String?): Bitmap? {
        var matrix = MultiFormatWriter().encode(
            content, BarcodeFormat.QR_CODE,
            DensityUtils.dp2px(context, 200f),
            DensityUtils.dp2px(context, 200f)
        )
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        // Each set module becomes a black pixel and each unset one a white pixel, stored row by
        // row at index y * width + x.
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (matrix[x, y]) {
                    pixels[y * width + x] = Color.BLACK
                } else {
                    pixels[y * width + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
    /**
     * 将两张图片纵向合并为一张
     * @param topBitmap  上半部分图片
     * @param bottomBitmap 下半部分图片
     * @param isBaseMax  是否以宽度大图为基准, true:以大图宽度为基准, false:以小图宽度为基准.
     */
    fun mergeBitmap_TB(topBitmap: Bitmap?, bottomBitmap: Bitmap?, isBaseMax: Boolean = false): Bitmap? {
        // Returns null when either bitmap is missing or recycled, so callers must handle a null
        // result.
        if (topBitmap == null || topBitmap.isRecycled
            || bottomBitmap == null || bottomBitmap.isRecycled
        ) {
            return null
        }
        var top: Bitmap = topBitmap
        var bottom: Bitmap = bottomBitmap
        var width: Int

        // The target width is the wider of the two widths when isBaseMax is true, otherwise the
        // narrower one.
        if (isBaseMax) {
            width = if (top.width > bottom.width) top.width else bottom.width
        } else {
            width = if (top.width < bottom.width) top.width else bottom.width
        }

        // Because width always equals one of the two widths, at most one bitmap needs rescaling,
        // and its aspect ratio is kept. For example, a 1000x500 top and a 500-wide bottom with
        // isBaseMax false give width 500, and top becomes 500x250.
        if (top.width != width) {
            val height = (top.height * 1f / top.width * width).toInt()
            top = Bitmap.createScaledBitmap(top, width, height, false)
        } else if (bottom.width != width) {
            val height = (bottom.height * 1f / bottom.width * width).toInt()
            bottom = Bitmap.createScaledBitmap(bottom, width, height, false)
        }
        val height = top.height + bottom.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect_top = Rect(0, 0, top.width, top.height)
        val rect_bottom = Rect(0, 0, bottom.width, bottom.height)
        // The bottom image is drawn from y = top.height down to the combined height, directly
        // below the top one, with no gap.
        val rect = Rect(0, top.height, width, height)
        canvas.drawBitmap(top, rect_top, rect_top, null)
        canvas.drawBitmap(bottom, rect_bottom, rect, null)
        return bitmap
    }

    fun saveBitmapAsPng(bmp: Bitmap, activity: Activity) {
        // Writes directly to DCIM/Camera with a millisecond timestamp name such as
        // IMG_<millis>.png. The folder itself is not created here.
        var path = Environment.getExternalStorageDirectory().path + "/DCIM/Camera"
        var file_name = "IMG_" + System.currentTimeMillis() + ".png"
        var file = File(path + File.separator + file_name)
        var outStream: FileOutputStream
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            outStream = FileOutputStream(file)
            // The inner finally closes the stream even if compress or flush throws. Quality 100
            // has no effect for PNG, which is lossless.
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.flush()
            } finally {
                outStream.close()
            }
            // The toast reports a successful save and appears only when writing finished. I/O
            // errors are printed and execution continues to the gallery steps.
            ToastUtil.makeText("保存成功")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Registers the saved file in the MediaStore image collection under file_name. A
            // missing file is printed rather than rethrown.
            MediaStore.Images.Media.insertImage(
                activity.contentResolver, file.absolutePath,
                file_name, null
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(file.absolutePath), null
            ) { path, uri ->
                var intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                activity.sendBroadcast(intent)
            }
        } else {
            val file2 = File(file.parent)
            activity.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file2.absoluteFile)
                )
            )
        }
    }

    /**
     * Shares img to the chosen platform. The outcome reaches the user only through toasts for
     * success, cancel and error, and onStart does nothing.
     */
    fun shareImg(activity: Activity, type: SHARE_MEDIA, img: UMImage) {

        ShareAction(activity).setPlatform(type).withMedia(img).setCallback(object :
            UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {

            }

            override fun onResult(share_media: SHARE_MEDIA) {
                ToastUtil.makeText("分享成功")
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                ToastUtil.makeText("分享取消")
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                ToastUtil.makeText("分享错误")
            }
        }).share();
    }

    /**
     * 获得一个窗口的图像
     */
    fun captureView(view: View,window: Window, bitmapCallback: BitmapCallBack) {
        // Builds the same white-backed RGB_565 bitmap as the two-argument captureView.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        canvas.setBitmap(null)

        bitmapCallback.bitMapCallBack(bitmap)
    }

}
