/*
 * Shows a two-level picker: an outer list of stages, each with a three-column grid of grades,
 * inflated into this layout. Tapping a stage or grade toggles isSelect on the beans and clears
 * other selections. It then writes the chosen gc_id to the static BookClassHttp.gcId and calls the
 * static lodingBookDataImpl callback. setGrade fills the lists and clearData empties them.
 */
package com.k12n.customview

import android.annotation.SuppressLint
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
import com.k12n.presenter.net.bean.BookClassBean
import kotlinx.android.synthetic.main.item_grade.view.*
import kotlinx.android.synthetic.main.studet_grade_view.view.*
import kotlinx.android.synthetic.main.text_grade.view.*
import java.util.LinkedList

class StudentGradeItemView(context: Context?, attrs: AttributeSet?):LinearLayout(context,attrs) {

    /**
     * Shows or hides the whole stage list by forwarding to the RecyclerView's visibility.
     */
    var gradeVisibility: Int
         get() = item_recy_grade.visibility
         set(visibility) { item_recy_grade.visibility = visibility }

    val adapter:StageGradeAdapter
    get() = stageGradeAdapter

    interface LodingBookDataImpl{
        fun loadingData()
    }

    companion object{
        /**
         * Lives in the companion, so one listener is shared by all instances; while it is null,
         * taps only redraw.
         */
        var lodingBookDataImpl : LodingBookDataImpl? = null
    }

    var stageGradeAdapter :StageGradeAdapter
    init {
        stageGradeAdapter= StageGradeAdapter()
        // The layout is inflated with no parent and then added as a child, so the synthetic
        // item_recy_grade lookups below resolve inside it; recycler setup must come after this
        // line.
        addView(LayoutInflater.from(context).inflate(R.layout.studet_grade_view,null))
        item_recy_grade.layoutManager = LinearLayoutManager(context)
        item_recy_grade.adapter = stageGradeAdapter
        // Stage taps: the tapped stage toggles, every other stage is unselected, and all grades in
        // every stage are cleared.
        stageGradeAdapter.setOnItemChildClickListener { adapter, view, position ->
            for(i in stageGradeAdapter.data.indices){
                if (position==i){
                    if (stageGradeAdapter.data[position].isSelect){
                        stageGradeAdapter.data[position].isSelect = false
                        // Deselecting a stage falls back to the gc_id of the class at
                        // BookClassHttp.position; this throws if bookClassBeanData is null or that
                        // entry or id is missing.
                        BookClassHttp.gcId = bookClassBeanData!!.class_list?.get(BookClassHttp.position)?.gc_id?:throw NullPointerException()
                    }else {
                        stageGradeAdapter.data[position].isSelect = true
                        BookClassHttp.gcId = stageGradeAdapter.data[position].gc_id
                    }
                    stageGradeAdapter.data.forEach {
                        it.fenlei.forEach {bean->
                            bean.isSelect = false
                        }
                    }
                }else{
                    stageGradeAdapter.data[i].isSelect=false
                }
            }
            stageGradeAdapter.notifyDataSetChanged()
            // Fires after the flags and gcId are updated, so the listener sees the new gcId.
            lodingBookDataImpl?.loadingData()
        }
    }
    /**
     * BookClassHttp.gcId is left unchanged.
     */
    fun clearData(){
        stageGradeAdapter.data.clear()
        stageGradeAdapter.notifyDataSetChanged()
    }


    var linkedListOne:LinkedList<BookClassBean.ClassListBean.FenleiBeanX> = LinkedList<BookClassBean.ClassListBean.FenleiBeanX>()
    /**
     * Resets isSelect on every stage and grade of the given beans, so no stale selection is shown;
     * gcId is not touched.
     */
    fun setGrade(bookClassBean: List<BookClassBean.ClassListBean.FenleiBeanX>) {
        linkedListOne.clear()
        linkedListOne.addAll(bookClassBean)
        stageGradeAdapter.setNewData(linkedListOne)
        stageGradeAdapter.data.forEach {
            it.isSelect=false
            it.fenlei.forEach {
                bean->
                bean.isSelect=false
            }
        }
        stageGradeAdapter.notifyDataSetChanged()
    }

    @SuppressLint("CutPasteId")
    class StageGradeAdapter() : BaseQuickAdapter<BookClassBean.ClassListBean.FenleiBeanX, BaseViewHolder>(
        R.layout.item_grade) {
        /**
         * Each bind builds a fresh GradeAdapter, so any outer redraw rebuilds the nested grids
         * from the bean flags.
         */
        override fun convert(helper: BaseViewHolder, item: BookClassBean.ClassListBean.FenleiBeanX) {
            helper.itemView.item_grade_name.text = item.gc_name+":"
            helper.addOnClickListener(R.id.item_actv_grade_name)
            if (item.isSelect){
                helper.itemView.item_grade_name.setTextColor(Color.parseColor("#ff0000"))
            }else{
                helper.itemView.item_grade_name.setTextColor(Color.BLACK)
            }
            helper.itemView.item_grade.layoutManager = GridLayoutManager(mContext,3)
            val gradeAdapter= GradeAdapter()
            helper.itemView.item_grade.adapter = gradeAdapter
            gradeAdapter.setNewData(item.fenlei)
            // Selecting a grade also selects its parent stage and unselects all other stages;
            // deselecting reverts gcId to the parent stage's gc_id while the stage stays
            // highlighted.
            gradeAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (gradeAdapter.data[position].isSelect){
                    gradeAdapter.data[position].isSelect = false
                    BookClassHttp.gcId = item.gc_id
                }else {
                    gradeAdapter.data[position].isSelect = true
                    data.forEach { it.isSelect=false }
                    item.isSelect = true
                    BookClassHttp.gcId = gradeAdapter.data[position].gc_id
                }
                // Compares by identity, so only the tapped grade can remain selected across all
                // stages; e.g. selecting a grade in stage B clears a grade picked in stage A.
                data.forEach {
                    it.fenlei.forEachIndexed { index, bean ->
                        if (bean !== gradeAdapter.data[position]){
                            bean.isSelect = false
                        }
                    }
                    gradeAdapter.notifyDataSetChanged()
                }
                // Redrawing the outer list rebinds every stage, rebuilding its grid with the
                // updated flags.
                this.notifyDataSetChanged()
                lodingBookDataImpl?.loadingData()
            }
        }
    }

    @SuppressLint("CutPasteId")
    class GradeAdapter :BaseQuickAdapter<BookClassBean.ClassListBean.FenleiBeanX.FenleiBean, BaseViewHolder>(R.layout.text_grade){
        /**
         * The child click on item_actv_grade feeds the listener set in StageGradeAdapter.convert;
         * selected grades show red, others black.
         */
        override fun convert(helper: BaseViewHolder, item: BookClassBean.ClassListBean.FenleiBeanX.FenleiBean) {
            helper.itemView.item_actv_grade_name.text = item.gc_name
            helper.addOnClickListener(R.id.item_actv_grade)

            if (item.isSelect){
                helper.itemView.item_actv_grade_name.setTextColor(Color.parseColor("#ff0000"))
            }else{
                helper.itemView.item_actv_grade_name.setTextColor(Color.BLACK)
            }
        }
    }

}
