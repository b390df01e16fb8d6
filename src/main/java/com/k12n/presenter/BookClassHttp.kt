/*
 * Fetches book class data and delivers it to one of two listeners kept in companion state. Each
 * init method stores its listener and then requests, and the isHome flag selects which listener
 * gets the result. Listeners stay set after delivery, so a later requestBookShopData reaches the
 * last one registered. The position and gcId fields are shared selection state for the tabs.
 */
package com.k12n.presenter

import com.k12n.global.IOConstant
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.BookClassBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

class BookClassHttp {

    companion object {
        var onBookClassDataImpl: OnBookClassDataImpl? = null
        var onBookClassDataHomeImpl: OnBookClassDataHomeImpl? = null
        var position = 0 //全部 设置默认值 位于0
        var positionShop = 0 //全部 商品设置默认值 位于0
        var gcId = "" //全部 商品设置默认值 为空
        var gcIdShop = "" //全部 商品设置默认值 为空

        fun initTabLayoutData(onBookClassDataImpl: OnBookClassDataImpl) {
            BookClassHttp.onBookClassDataImpl = onBookClassDataImpl
            requestBookShopData(false)
        }

        fun initTabLayoutHomeData(onBookClassDataImpl: OnBookClassDataHomeImpl) {
            onBookClassDataHomeImpl = onBookClassDataImpl
            requestBookShopData(true)
        }


        fun requestBookShopData(isHome : Boolean) {
            OkUtil.getRequets(IOConstant.BOOK_CLASS, this, HttpParams(), object : DialogCallback<ResponseBean<BookClassBean>>(null) {
                override fun onSuccess(response: Response<ResponseBean<BookClassBean>>) {
                    val data: BookClassBean = response.body().data
                    if (isHome) {
                        // If no listener of that kind is registered, the result is dropped.
                        onBookClassDataHomeImpl?.setBookClassData(data)
                    }else{
                        onBookClassDataImpl?.setBookClassData(data)
                    }
                }
            })
        }
    }
}
