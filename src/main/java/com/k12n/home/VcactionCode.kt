/*
 * Wraps an int as a multi-item entity whose item type is i, with three type constants.
 */
package com.k12n.home

import com.chad.library.adapter.base.entity.MultiItemEntity

class VcactionCode(var i: Int) : MultiItemEntity {
    companion object {
        val ONE = 1
        val TWO = 2
        val THREE = 3
    }

    override fun getItemType(): Int {
        return i
    }

}
