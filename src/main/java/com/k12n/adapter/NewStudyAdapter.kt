/*
 * Binds a LinkedList of NewStudyBean.ListBean rows to a RecyclerView, where each row's id is also
 * its view type and selects one of six layouts and binding branches. onCreateViewHolder inflates a
 * layout by that id, and onBindViewHolder fills it; rows with nested lists get a fresh child
 * BaseQuickAdapter (NoDataAdapter or CartoonAdapter) on a MyRecyclervVew. Clicks go through
 * startModule, which picks toJfb, toZDSdk or toMh from the row's zmn_name, and each of these
 * starts an activity from the held Activity. The ydtk row instead serialises a dataBeanList entry
 * with Gson for H5VideoActivity. mDatas is shared mutable state: addDatas appends and refreshes,
 * while clear and getDatas act on it directly.
 */
package com.k12n.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.k12n.R
import com.k12n.activity.H5VideoActivity
import com.k12n.activity.Js_JavaH5Activity
import com.k12n.customview.MyRecyclervVew
import com.k12n.global.IOConstant
import com.k12n.home.NewHomeFragment
import com.k12n.presenter.net.bean.NewStudyBean
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.Glideutils
import com.k12n.util.LogUtil
import com.k12n.util.SharedPreferencesUtil
import com.valviria.zdbooklibrary.ui.activity.EnterActivity
import com.velrodor.textbannerlibrary.ITextBannerItemClickListener
import com.velrodor.textbannerlibrary.TextBannerView
import java.util.LinkedList

/**
 * @desc：数据适配器
 */
class NewStudyAdapter(var activity: Activity,
                      var mDatas: LinkedList<NewStudyBean.ListBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = "NewStudyAdapter"

    //有答案
    private val answerData: Int = 1

    //无答案
    private val answerNoData: Int = 2

    //有漫画
    private val cartoonData: Int = 3

    //无漫画
    private val cartoonNoData: Int = 4

    //直播课
    private val online: Int = 5

    //有点读
    private val ydtk: Int = 6

    /**
     * Nullable callback slot for an ITextBannerData; it stays null until something outside the
     * adapter assigns it.
     */
    var iTextBannerData: ITextBannerData? = null

    /**
     * Callback that is handed a TextBannerView and a ConstraintLayout.
     */
    interface ITextBannerData{
        fun setTextBannerData(textnanner: TextBannerView, itemClStart: ConstraintLayout)
    }

    /*
   * 多条目适配
   * */
    class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Shared by the answerNoData, cartoonNoData and online types, which all inflate new_answer_no
     * and bind the same ids.
     */
    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Wraps the same new_answer layout as AnswerViewHolder, so the cartoon branch finds the same
     * item_rl, title and more views.
     */
    class CartoonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    /**
     * Holds the audio_layout view, which contains the TextBannerView and the cd_udtk card.
     */
    class YdtkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    var mUserId: Long = 90010

    /**
     * SiteId and SiteToken are sent as extras by toZDSdk; they are public vars, so a caller can
     * change them before a tap launches the SDK.
     */
    var SiteId: Int = 96
    var SiteToken: String = "YOUR_SITE_TOKEN"

    /**
     * 从后台设置跳转逻辑
     */
    private fun startModule(position: Int, bookId: String) {
        // The destination depends on the outer row's zmn_name, not on the tapped child item;
        // bookId is used only by the toJfb and toMh branches.
        var zmn_name = mDatas.get(position).zmn_name

        // Any label other than the three matched strings falls into the empty else branch, so the
        // tap does nothing.
        when (zmn_name) {
            "答案解析" -> {
                toJfb(bookId)
            }
            "在线阅读" -> {
                // The SDK launch ignores bookId and takes its user data from SharedPreferencesUtil
                // instead.
                toZDSdk()
            }
            "双语漫画" -> {
                toMh(bookId)
            }
            else -> {

            }
        }
    }

    /**
     * 教辅宝 答案解析跳转
     */
    internal fun toJfb(bookid: String?) {
        val intent = Intent(activity, Js_JavaH5Activity::class.java)
        // A non-empty id opens the bookInfo page under JFB_MH_DETAILS. A null or empty id goes to
        // DOMAIN_JIAOFUBAO_DAAN instead, and the "more" buttons always end up here because they
        // pass an empty string.
        if (!bookid.isNullOrEmpty()) {
            intent.putExtra("link", IOConstant.JFB_MH_DETAILS + "/jfb_app/v_old/module/bookInfo.html?bookid=" + bookid)
        } else {
            intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_DAAN + "?bookid=" + bookid)
        }
        activity.startActivity(intent)
    }

    /**
     * mh 双语漫画 跳转
     */
    internal fun toMh(bookid: String?) {
        val intent = Intent(activity, Js_JavaH5Activity::class.java)
        // A non-empty id opens chapterDetail with resourceId and the stored user id. A null or
        // empty id, as sent by the "more" button, opens the bare DOMAIN_JIAOFUBAO_MANHUA page.
        if (!bookid.isNullOrEmpty()) {
            intent.putExtra("link", IOConstant.JFB_MH_DETAILS + "/jfb_app/v_old/module/chapterDetail.html?resourceId=" + bookid + "&userId=" + SharedPreferencesUtil.getUserId())
        } else {
            intent.putExtra("link", IOConstant.DOMAIN_JIAOFUBAO_MANHUA)
        }
        activity.startActivity(intent)
    }

    /**
     * 众道sdk跳转
     */
    private fun toZDSdk() {
        // The token and yd_user_id are read fresh on every launch, so a newly logged-in user is
        // picked up without rebuilding the adapter.
        val token = SharedPreferencesUtil.getToken()
        val yd_user_id =
                SharedPreferencesUtil.getString(SampleApplicationLike.instance, "yd_user_id", "")
        val intentSdk = Intent()
        intentSdk.putExtra("SiteId", SiteId)
        intentSdk.putExtra("SiteToken", SiteToken)
        // LoginClass和ChangeStudentClass为全量包类名
        intentSdk.putExtra("LoginClass", "com.k12n.activity.LoginActivity")
        // The login and student-switch screens are passed as fully qualified class-name strings,
        // not as Class objects.
        intentSdk.putExtra("ChangeStudentClass", "com.k12n.activity.MySchoolRollActivity")
        // Type=[1:制定学校中的制定班级  2：制定学生 3：制定老师的制定班级]
        intentSdk.putExtra("Type", 1)
        // TypeData = 班级Id
        intentSdk.putExtra("TypeData", 0L)
        // ProvideUserId = 用户Id/token
        var s = "$yd_user_id/$token"
        // ProvideUserId joins the two values with a slash, for example user id 42 and token abc
        // give "42/abc".
        intentSdk.putExtra("ProvideUserId", s)
        LogUtil.e("ProvideUserId", s)
        // setClass is called after all extras are added and points the intent at the library's
        // EnterActivity.
        intentSdk.setClass(activity, EnterActivity::class.java)
        activity.startActivity(intentSdk)
    }

    /**
     * @desc:添加数据
     */
    fun addDatas(list: List<NewStudyBean.ListBean>) {
        // mDatas is the same list object passed to the constructor, so the caller's list grows
        // too. notifyDataSetChanged then rebinds every row.
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * @desc:清除数据源
     */
    fun clear() {
        // This does not notify the RecyclerView, so the caller must trigger a refresh, for example
        // through addDatas, before the view matches the data.
        mDatas.clear()
    }

    /**
     * 获取数据源
     */
    fun getDatas(): LinkedList<NewStudyBean.ListBean> {
        // Returns the live list, not a copy; changes made through it reach the adapter without any
        // notification.
        return mDatas
    }

    override fun getItemCount(): Int {
        // An empty list gives a count of 0; otherwise the count is the number of rows, one view
        // per ListBean.
        return if (!mDatas.isNullOrEmpty()) mDatas.size else 0
    }

    /*
     * 多条目适配
     * 获取item的type类型
     * */
    override fun getItemViewType(position: Int): Int {
        // A row's id must be 1 to 6 to get a matching binding. Other ids inflate new_answer
        // through onCreateViewHolder's else branch, but no onBindViewHolder branch fills them.
        return mDatas.get(position).id
    }

    /*
     * 多条目适配
     * 绑定数据
     * */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switch repeats onCreateViewHolder's switch, so each branch looks up only view ids
        // that exist in the layout inflated for that type.
        when (mDatas.get(position).id) {
            // Each bind builds a new layout manager and a new NoDataAdapter for item_rl, replacing
            // whatever a recycled holder carried.
            answerData -> {
                //有答案
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_actv_title_)
                        .setText(mDatas.get(position).zmn_name)
                // The span count equals the number of children, so every child sits in one row;
                // three items give three columns. An empty item_list still gets one span, because
                // GridLayoutManager rejects a span count below 1.
                holder.itemView.findViewById<MyRecyclervVew>(R.id.item_rl)
                        .setLayoutManager(
                                GridLayoutManager(
                                        activity,
                                        mDatas.get(position).item_list.size.coerceAtLeast(1)
                                ))
                //init adapter
                var adapter: NoDataAdapter = NoDataAdapter()
                //rv 绑定
                holder.itemView.findViewById<MyRecyclervVew>(R.id.item_rl).setAdapter(adapter)
                //数据 绑定
                adapter.addData(mDatas.get(position).item_list)
                //item 点击跳转事件
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_actv_more_).setOnClickListener {
                    // The "more" label passes an empty id, so when zmn_name selects toJfb, that
                    // call takes its empty-id branch.
                    startModule(position, "")
                }
                //item 点击跳转事件
                adapter.setOnItemClickListener { _, _, itemPosition ->
                    startModule(position, adapter.getData().get(itemPosition).id)
                }

            }
            // These three types share one layout and one binding: a title, a large background
            // image from zmn_img, and a whole-card click that calls startModule with an empty id.
            answerNoData,
            cartoonNoData,
            online -> {
                //无答案
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_actv_title_no)
                        .setText(mDatas.get(position).zmn_name)
                Glideutils.loadImgBig(
                        mDatas.get(position).zmn_img,
                        holder.itemView.findViewById<AppCompatImageView>(R.id.item_aciv_bg_no)
                )
                holder.itemView.findViewById<ConstraintLayout>(R.id.item_cl_no).setOnClickListener {
                    startModule(position, "")
                }
            }
            // The cartoon list stacks its children vertically with LinearLayoutManager, unlike the
            // single-row grid used for answers.
            cartoonData -> {
                // 有动漫
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_actv_title_)
                        .setText(mDatas.get(position).zmn_name)

                holder.itemView.findViewById<MyRecyclervVew>(R.id.item_rl).setLayoutManager(
                        LinearLayoutManager(
                                activity
                        )
                )
                var adapter: CartoonAdapter =
                        CartoonAdapter()
                holder.itemView.findViewById<MyRecyclervVew>(R.id.item_rl)
                        .setAdapter(adapter)
                adapter.addData(mDatas.get(position).item_list)
                // With an empty id, a toMh route from this button opens the bare
                // DOMAIN_JIAOFUBAO_MANHUA page rather than a chapter.
                holder.itemView.findViewById<AppCompatTextView>(R.id.item_actv_more_)
                        .setOnClickListener {
                            startModule(position, "")
                        }

            }
            // The banner shows stringList. A tap at an index opens the dataBeanList entry at the
            // same index, so the two lists must be aligned.
            ydtk -> {
                //点读课
                holder.itemView.findViewById<TextBannerView>(R.id.actv_content)
                        .setDatas(mDatas.get(position).stringList)
                // This listener reads holder.layoutPosition when the tap happens, while the other
                // listeners in this method use the position captured at bind time.
                holder.itemView.findViewById<TextBannerView>(R.id.actv_content)
                        .setItemOnClickListener(ITextBannerItemClickListener { data, index ->
                            var json = Gson().toJson(mDatas.get(holder.layoutPosition).dataBeanList[index])
                            H5VideoActivity.startUrl(
                                    activity, json, NewHomeFragment.person
                            )
                        })
                // The card always opens the first dataBeanList entry, so this row needs at least
                // one entry there.
                holder.itemView.findViewById<ConstraintLayout>(R.id.cd_udtk).setOnClickListener {
                    var json = Gson().toJson(mDatas.get(position).dataBeanList[0])
                    H5VideoActivity.startUrl(activity, json, NewHomeFragment.person)
                }
            }
        }
    }

    /*
    * 多条目适配
    * 创建viewHolder
    * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The answer and cartoon types both inflate new_answer; only the holder class differs.
        when (viewType) {
            answerData -> {
                var view: View = LayoutInflater.from(activity).inflate(R.layout.new_answer, parent, false)
                return AnswerViewHolder(view)
            }
            answerNoData -> {
                var view: View = LayoutInflater.from(activity)
                        .inflate(R.layout.new_answer_no, parent, false)
                return NoDataViewHolder(view)
            }
            cartoonData -> {
                var view: View = LayoutInflater.from(activity)
                        .inflate(R.layout.new_answer, parent, false)
                return CartoonViewHolder(view)
            }
            cartoonNoData -> {
                var view: View = LayoutInflater.from(activity).inflate(
                        R.layout.new_answer_no,
                        parent,
                        false
                )
                return NoDataViewHolder(view)
            }
            online -> {
                var view: View = LayoutInflater.from(activity).inflate(
                        R.layout.new_answer_no,
                        parent,
                        false
                )
                return NoDataViewHolder(view)
            }
            ydtk -> {
                var view: View = LayoutInflater.from(activity)
                        .inflate(R.layout.audio_layout, parent, false)
                return YdtkViewHolder(view)
            }
            else -> {
                // Unknown ids get the answer layout, so creating a holder never fails.
                var view: View = LayoutInflater.from(activity)
                        .inflate(R.layout.new_answer, parent, false)
                return AnswerViewHolder(view)
            }
        }
    }

    /*
       * BaseQuickAdapter 重写
       * 家辅宝 练习册/教辅资料
       * */
    inner class NoDataAdapter :
            BaseQuickAdapter<NewStudyBean.ListBean.ItemListBean, BaseViewHolder>(R.layout.item_answer) {
        /**
         * For each child item, sets the name, subject and image. As an inner class it can call the
         * outer toJfb and use the outer activity.
         */
        protected override fun convert(helper: BaseViewHolder, item: NewStudyBean.ListBean.ItemListBean) {
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_name)
                    .setText(item.name)
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_type)
                    .setText(item.subject)
            var url = item.image
            Glideutils.loadImgBig(
                    url,
                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_aciv_img)
            )
            // The card click passes the item's own id, so toJfb opens that book's bookInfo page
            // when the id is non-empty.
            helper.itemView.findViewById<ConstraintLayout>(R.id.item_cl_answer_).setOnClickListener {
                toJfb(item.id)
            }
        }
    }

    /*
     * BaseQuickAdapter 重写
     * mh 双语动漫
     * */
    inner class CartoonAdapter :
            BaseQuickAdapter<NewStudyBean.ListBean.ItemListBean, BaseViewHolder>(R.layout.item_cartoon) {
        override fun convert(helper: BaseViewHolder, item: NewStudyBean.ListBean.ItemListBean) {
            // item.image is treated as a relative path and appended to a fixed base address.
            var url: String = "https://oss.cartoon-cdn.example/" + item.image
            Glideutils.loadImgBig(
                    url,
                    helper.itemView.findViewById<AppCompatImageView>(R.id.item_aciv_img)
            )
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_bookname)
                    .setText(item.title)
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_type)
                    .setText(if (item.isFree == "0") "免费" else "")
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_number)
                    .setText(java.lang.String.valueOf(item.hits))
            helper.itemView.findViewById<AppCompatTextView>(R.id.item_actv_time)
                    .setText(item.createDate)
            // The item's id goes to toMh, which opens its chapterDetail page when the id is
            // non-empty.
            helper.itemView.findViewById<ConstraintLayout>(R.id.item_cl_start_).setOnClickListener { toMh(item.id) }
        }
    }
}
