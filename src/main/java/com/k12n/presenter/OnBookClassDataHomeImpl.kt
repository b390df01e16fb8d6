/*
 * Listener receiving book class data on BookClassHttp's home request path.
 */
package com.k12n.presenter

import com.k12n.presenter.net.bean.BookClassBean

interface OnBookClassDataHomeImpl {
    fun setBookClassData(bookClassBean: BookClassBean)
}
