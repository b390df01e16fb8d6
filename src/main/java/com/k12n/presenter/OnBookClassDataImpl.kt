/*
 * Listener receiving book class data on BookClassHttp's non-home request path.
 */
package com.k12n.presenter

import com.k12n.presenter.net.bean.BookClassBean

interface OnBookClassDataImpl {
    fun setBookClassData(bookClassBean: BookClassBean)
}
