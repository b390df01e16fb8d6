/*
 * Shows one feedback record picked on the MyBackActivity screen. It reads the record from
 * MyBackActivity's shared companion field dataList. The record's content goes into a text view,
 * and its feedback_img strings fill a vertical RecyclerView. Each string is loaded as an image
 * through Glideutils.
 */
package com.k12n.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.customview.ToolBarView
import com.k12n.util.Glideutils
import kotlinx.android.synthetic.main.activity_face_back.*
import kotlinx.android.synthetic.main.item_face_back_details.view.*

class FaceBackDetailsActivity : BaseQuickActivity() {
    override fun initData() {
        // The record is read straight from the shared field, so the screen shows whichever row was
        // tapped last; a null record leaves the text null and the list empty.
        actv_content.text = MyBackActivity.dataList?.content
        rv_my_face_back_details.layoutManager = LinearLayoutManager(this)
        val faceBackAdapter = FaceBackAdapter()
        rv_my_face_back_details.adapter = faceBackAdapter
        MyBackActivity.dataList?.feedback_img?.forEach {
            Log.d("TAG", "initData: $it")
        }
        // addData appends to the adapter and only runs when feedback_img is non-null.
        MyBackActivity.dataList?.feedback_img?.let { faceBackAdapter.addData(it) }

    }

    override fun initView() {
        tbv.centerText = "我的反馈记录"
        tbv.onClick = object : ToolBarView.OnClick {
            override fun OnclickLeft() {
                finish()
            }

            override fun OnclickRight() {
                TODO("Not yet implemented")
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_face_back
    }

    override fun sendRequestHttp() {

    }

    // Each row holds one String, which is passed to Glideutils.loadImgWH as the image source for
    // that row's item_aciv_img.
    inner class FaceBackAdapter :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_face_back_details) {
        override fun convert(helper: BaseViewHolder, item: String) {
            item.apply {
                Glideutils.loadImgWH(item, helper.itemView.item_aciv_img)
            }
        }

    }

}
