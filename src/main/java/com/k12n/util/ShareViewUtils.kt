/*
 * Fills a share card layout with a package's banner, name, validity period and a QR code, and
 * loads remote images as bitmaps through Glide. inintView1 must run on the inflated card before
 * setDatas1. setDatas1 reads the view fields that inintView1 binds, and its !! calls throw if they
 * are still null.
 */
package com.k12n.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.WriterException
import com.k12n.R
import com.k12n.presenter.net.bean.datainfobean.SubscribePackageListInfo
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.uppackage.UpPackage
import com.k12n.zxing.encoding.EncodingHandler

class ShareViewUtils {
    /**
     * All view fields stay null until inintView1 binds them from the card view.
     */
    var clShareTag:ConstraintLayout?=null
    var actvShareTitle:AppCompatTextView?=null
    var acivShareImg:AppCompatImageView?=null
    var actvShareName:AppCompatTextView?=null
    var actvShareTag:AppCompatTextView?=null
    var acivShareCode:AppCompatImageView?=null


    /**
     * Loads through the application-level Glide context, so the request is not tied to an activity
     * lifecycle. Hardware bitmaps are disallowed so the result can be drawn on a software Canvas.
     * success runs only when the image is ready, and a failed load gives no callback.
     */
    fun getBitmap(url:String,success: (Bitmap) -> Unit){
        com.bumptech.glide.Glide.with(SampleApplicationLike.instance)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                .disallowHardwareConfig())
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    success(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun inintView1(  share_view: View){
        clShareTag=share_view.findViewById(R.id.cl_share_tag)
        actvShareTitle=share_view.findViewById(R.id.actv_share_title)

        acivShareImg=share_view.findViewById(R.id.aciv_share_img)
        actvShareName=share_view.findViewById(R.id.actv_share_name)
        actvShareTag=share_view.findViewById(R.id.actv_share_tag)
        acivShareCode=share_view.findViewById(R.id.aciv_share_code)

    }
    fun setDatas1(data: SubscribePackageListInfo.PackageDataBean){
        Glideutils. loadImgWH(data.zsa_banner,acivShareImg)
        actvShareName!!.text=data.zsp_name
        // Shows the period as start_time~stop_time after a fixed label for the valid ordering
        // time.
        actvShareTag!!.text="有效订购时间:"+data.start_time+"~"+data.stop_time


        try {
            // The QR code encodes UpPackage.update_url rather than any package field, at size 300.
            // An encoding failure is printed, and the code view keeps whatever image it had.
            acivShareCode!!.setImageBitmap(EncodingHandler.createQRCode(UpPackage.update_url, 300))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
