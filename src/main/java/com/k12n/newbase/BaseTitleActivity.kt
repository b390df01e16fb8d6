/*
 * Base activity with a toolbar layout: initView inflates the subclass's content layout into the
 * container fl and forwards the toolbar's left and right clicks to overridable hooks, with the
 * left hook finishing by default.
 */
package com.k12n.newbase

import android.view.LayoutInflater
import com.k12n.R
import com.k12n.activity.BaseQuickActivity
import com.k12n.customview.ToolBarView
import kotlinx.android.synthetic.main.base_title.*

//页面带头部的Activity
abstract class BaseTitleActivity : BaseQuickActivity() {

    override fun getLayout(): Int = R.layout.base_title

    //设置内容布局
    abstract fun aGetLayoutView(): Int

    override fun initView() {
        // With attachToRoot true the content view is added to fl directly, so the returned view is
        // not kept.
        LayoutInflater.from(this).inflate(aGetLayoutView(), fl, true)
        tbv.setOnClick(object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                onClickLeft()
            }

            override fun OnclickRight() {
                onClickRight()
            }
        })
    }

    //左侧按钮，默认finish当前activity
    open fun onClickLeft() {
        finish()
    }

    //右侧按钮
    open fun onClickRight() {}

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        tbv.setCenterText(title)
    }

    fun getTbv() : ToolBarView {
        return tbv
    }

}
