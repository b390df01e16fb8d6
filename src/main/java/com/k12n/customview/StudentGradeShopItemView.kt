/*
 * Shows a two-level grade picker: a vertical list of grade groups (FenleiBeanX), each with a
 * three-column grid of sub-grades (FenleiBean). Selection is stored only in the beans' isSelect
 * flags, and selected items are drawn in red. Each tap on a group name or a sub-grade toggles
 * those flags, writes the chosen gc_id into BookClassHttp.gcIdShop, then calls the shared
 * lodingBookDataImpl to reload books. setGrade fills the list and clears every flag, so it must
 * run before anything can be picked.
 */
package com.k12n.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.k12n.R
import com.k12n.home.bookClassBeanData
import com.k12n.presenter.BookClassHttp
import com.k12n.presenter.net.bean.BookClassBean.ClassListBean.FenleiBeanX
import com.k12n.presenter.net.bean.BookClassBean.ClassListBean.FenleiBeanX.FenleiBean
import kotlinx.android.synthetic.main.item_grade.view.*
import kotlinx.android.synthetic.main.studet_grade_view.view.*
import kotlinx.android.synthetic.main.text_grade.view.*
import java.util.LinkedList

class StudentGradeShopItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object{
        /**
         * Lives in the companion object, so one callback is shared by every instance; while it is
         * null, taps still change the selection but no reload happens.
         */
        var lodingBookDataImpl: LodingBookDataImpl? = null
    }

    var stageGradeAdapter = StageGradeAdapter()

    /**
     * Backing list that setGrade hands to the adapter; it is cleared and refilled rather than
     * replaced.
     */
    var linkedListOne = LinkedList<FenleiBeanX>()

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.studet_grade_view, null))
        item_recy_grade.layoutManager = LinearLayoutManager(context)
        item_recy_grade.adapter = stageGradeAdapter
        // Only clicks on a group's name reach this listener, because convert registers only
        // item_grade_name.
        stageGradeAdapter.setOnItemChildClickListener { adapter, view, position ->
            //取消选中在选中
            stageGradeAdapter.data.forEachIndexed { index, s ->
                if (position == index) {
                    if (stageGradeAdapter.data[index].isSelect) {
                        stageGradeAdapter.data[index].isSelect = false
                        // Deselecting a group makes the id fall back to the class_list entry at
                        // BookClassHttp.positionShop; the !! throws if bookClassBeanData or that
                        // entry is missing.
                        BookClassHttp.gcIdShop = bookClassBeanData?.class_list?.get(BookClassHttp.positionShop)?.gc_id!!
                    } else {
                        stageGradeAdapter.data[index].isSelect = true
                        BookClassHttp.gcIdShop = stageGradeAdapter.data[index].gc_id!!
                    }
                    // Any group tap clears all sub-grades, so a group pick replaces an earlier
                    // sub-grade pick.
                    stageGradeAdapter.data.forEach {
                        it.fenlei.forEach {
                            it.isSelect = false
                        }
                    }
                } else {
                    // The other groups are deselected, so at most one group stays selected.
                    stageGradeAdapter.data[index].isSelect = false
                }
            }
            stageGradeAdapter.notifyDataSetChanged()
            lodingBookDataImpl?.loadingData()
        }
    }

    /**
     * 清空数据
     */
    fun clearData() {
        stageGradeAdapter.data.clear()
        stageGradeAdapter.notifyDataSetChanged()
    }

    fun getAdapter() = stageGradeAdapter


    fun getGradeVisibility(): Int {
        return item_recy_grade.visibility
    }

    fun setGradeVisibility(i: Int) {
        item_recy_grade.visibility = i
    }

    fun setGrade(bookClassBean: List<FenleiBeanX>) {
        linkedListOne.clear()
        linkedListOne.addAll(bookClassBean)
        stageGradeAdapter.setNewData(linkedListOne)
        // Beans may still carry flags from an earlier selection, so every level is reset.
        stageGradeAdapter.data.forEach {
            it.isSelect = false
            it.fenlei.forEach {
                it.isSelect = false
            }
        }
        stageGradeAdapter.notifyDataSetChanged()
    }

    class StageGradeAdapter : BaseQuickAdapter<FenleiBeanX, BaseViewHolder>(R.layout.item_grade) {
        override fun convert(helper: BaseViewHolder, item: FenleiBeanX) {
            helper.itemView.item_grade_name.text = item.gc_name + ":"
            helper.addOnClickListener(R.id.item_grade_name)
            if (item.isSelect) {
                helper.itemView.item_grade_name.setTextColor(Color.parseColor("#ff0000"))
            } else {
                helper.itemView.item_grade_name.setTextColor(Color.BLACK)

            }
            // A new grid adapter is built on each bind, so sub-grade state survives only through
            // the bean flags.
            helper.itemView.item_grade.layoutManager = GridLayoutManager(mContext, 3)
            val gradeAdapter = GradeAdapter()
            helper.itemView.item_grade.adapter = gradeAdapter
            gradeAdapter.setNewData(item.fenlei)
            gradeAdapter.setOnItemChildClickListener { adapter, view, position ->
                //取消选中在选中
                gradeAdapter.data.forEachIndexed { index, s ->
                    if (position == index) {
                        if (gradeAdapter.data[index].isSelect) {
                            gradeAdapter.data[index].isSelect = false
                            // Deselecting a sub-grade makes the id fall back to its group's gc_id.
                            BookClassHttp.gcIdShop = item.gc_id!!
                        } else {
                            gradeAdapter.data[index].isSelect = true
                            // This data is the outer group list; selecting a sub-grade marks only
                            // its own group as selected.
                            data.forEach {
                                it.isSelect = false
                            }
                            item.isSelect = true
                            BookClassHttp.gcIdShop = gradeAdapter.data[index].gc_id!!
                        }
                        // Rebinds the outer rows so the group colours, and the new grid adapters,
                        // reflect the change.
                        notifyDataSetChanged()
                    } else {
                        gradeAdapter.data[index].isSelect = false
                    }
                }
                // Clears every sub-grade except the tapped one. For example, if sub-grade 0 of
                // group A is selected and sub-grade 2 of group B is tapped, A's 0 is cleared and
                // B's 2 is kept.
                data.forEachIndexed { indexs, s ->
                    s.fenlei.forEachIndexed { index, fenleiBean -> if (s !== item || position != index) {
                        fenleiBean.isSelect = false
                    } }
                    gradeAdapter.notifyDataSetChanged()
                }
                gradeAdapter.notifyDataSetChanged()
                lodingBookDataImpl?.loadingData()
            }
        }
    }


    class GradeAdapter : BaseQuickAdapter<FenleiBean, BaseViewHolder>(R.layout.text_grade) {

        override fun convert(helper: BaseViewHolder, item: FenleiBean) {
            helper.itemView.item_actv_grade_name.text = item.gc_name
            helper.addOnClickListener(R.id.item_actv_grade_name)

            if (item.isSelect) {
                helper.itemView.item_actv_grade_name.setTextColor(Color.parseColor("#ff0000"))
            } else {
                helper.itemView.item_actv_grade_name.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Implemented by the screen that reloads book data after each selection change.
     */
    interface LodingBookDataImpl{
        fun loadingData()
    }
}
