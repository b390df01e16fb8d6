/*
 * Runs the home tab. It fetches the home payload (banner images, navigation grid, activity
 * modules) and a paged book-shop list, shows a rolling text banner, and keeps a floating audio bar
 * and a student-record prompt as popups above MainActivity's bottom bar. initView must run before
 * initData: it assigns the lateinit newHomeActivityAdapter, registers this fragment with
 * ObServerManager and MusicPlayerManager, builds both popups, and starts the resource, tab and
 * text-banner requests. initData then attaches the adapters and calls sendRequestData, whose
 * response flows into showHomeItem. Book pages depend on curPage and BookClassHttp.gcId, which tab
 * changes, pull-to-refresh and load-more reset or advance before requestBookShopData. Several
 * results sit in companion and top-level fields that outlive any one instance.
 */
package com.k12n.home

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.k12n.Listener.MyMultiPurposeListener
import com.k12n.R
import com.k12n.activity.H5VideoActivity
import com.k12n.activity.LoginActivity
import com.k12n.activity.MainActivity
import com.k12n.activity.MySchoolRollActivity
import com.k12n.customview.AudioPlayer.music.MusicPlaylist
import com.k12n.customview.Cosin
import com.k12n.customview.MarqueTextView
import com.k12n.customview.MyRecyclervVew
import com.k12n.customview.StudentGradeItemView
import com.k12n.fragment.BaseQuickFragment
import com.k12n.global.IOConstant
import com.k12n.observer.EventMessage
import com.k12n.observer.ObServerManager
import com.k12n.observer.Observers
import com.k12n.presenter.BookClassHttp
import com.k12n.presenter.OnBookClassDataHomeImpl
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.BookClassBean
import com.k12n.presenter.net.bean.MyInfo
import com.k12n.presenter.net.bean.Resource
import com.k12n.presenter.net.bean.TextBannerBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.net.bean.datainfobean.ShopRecommendInfo
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.service.MusicPlayerManager
import com.k12n.service.OnSongChangedListener
import com.k12n.smallb.SmallBActivity
import com.k12n.start.StartsActivity
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.util.Glideutils
import com.k12n.util.ServiceUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.StatusBarUrils
import com.k12n.util.ToastUtil
import com.k12n.util.isStudentCodeYesOrNO
import com.k12n.util.part
import com.k12n.util.startModule
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import com.velrodor.textbannerlibrary.ITextBannerItemClickListener
import com.velrodor.textbannerlibrary.TextBannerView

import java.util.LinkedList

import kotlin.math.PI

import org.greenrobot.eventbus.EventBus

/**
 * Top-level, so shared by every instance. setBookClassData sets it, and the tab listener reads it
 * to map a tab position to its class_list entry.
 */
var bookClassBeanData: BookClassBean? = null

class NewHomeFragment : BaseQuickFragment(), Observers, OnSongChangedListener,OnBookClassDataHomeImpl,
    StudentGradeItemView.LodingBookDataImpl {

    /**
     * Created lazily by UpDate for the "windows" event.
     */
    private var mMyHomeHandler: MyHomeHandler? = null
    /**
     * mMyHandler and mMyRunnable are set by studentPop. onDestroyView removes the runnable so the
     * popup dismissal is not run after the view is gone.
     */
    private var mMyHandler: MyHandler? = null
    private var mMyRunnable: MyRunnable? = null
    /**
     * Handed empty to HomeColUmnAdapter in initData; showHomeItem fills the adapter later.
     */
    private val mNavigationBeans: LinkedList<HomeOneBean.NavigationBean> = LinkedList()
    /**
     * Audio resources from sendResource. They become the player's queue, and the first entry is
     * the audio popup's fallback when no saved song parses.
     */
    private val resInfoDatas: ArrayList<Resource> = ArrayList()
    var errorView: View? = null
    var eventMessage: EventMessage? = null
    lateinit var inflateMusic: View
    lateinit var inflate: View
    /**
     * measuredWidth and measuredHeight belong to the audio popup, set in initHomeMusicPop.
     */
    var measuredWidth = 0
    var measuredHeight = 0
    /**
     * mMeasuredWidth and mMeasuredHeight belong to the student popup, set in initStudentPop.
     */
    var mMeasuredWidth = 0
    var mMeasuredHeight = 0
    /**
     * onSongChanged checks and clears these flags, so each end-of-queue toast shows once per time
     * its flag is set.
     */
    var lastSongToastPending = false
    var firstSongToastPending = false
    var mHomeTwoBean: HomeTwoBean? = null
    var scale: Scale = Scale()


    private val musicPlayList: MusicPlaylist = MusicPlaylist()

    var isRefresh = false

    /**
     * Shared by all instances. getPersonNewsData fills dataMyinfo and person, sendOne fills
     * isShowYdtk, and requestTextBanner fills textBannerList and linkedList.
     */
    companion object {
        var dataMyinfo: MyInfo? = null
        var isShowYdtk: Boolean = false
        var textBannerList: List<TextBannerBean.DataBean>? = null
        var person: String = ""
        var linkedList: LinkedList<String> = LinkedList()
    }

    override fun onPlayBackStateChanged(state: PlaybackStateCompat?) {
    }

    /**
     * Handles events from ObServerManager. "windows" shows the audio popup and queues message 10
     * on mMyHomeHandler after 8000 ms. "apbutton" sets the pause icon while playing and the play
     * icon otherwise, and "error" always sets the play icon. A null event matches no branch.
     */
    override fun UpDate(type: EventMessage?) {
        if (type?.type == "windows") {
            showMusic()
            if (mMyHomeHandler == null) mMyHomeHandler = MyHomeHandler()
            mMyHomeHandler?.sendEmptyMessageDelayed(10, 8000)
        } else if (type?.type == "apbutton") {

            if (MusicPlayerManager.get()
                    .isPlaying
            )
                inflateMusic.findViewById<AppCompatImageButton>(R.id.play)
                    .setBackgroundResource(R.mipmap.windows_pouse)
            else inflateMusic.findViewById<AppCompatImageButton>(R.id.play)
                .setBackgroundResource(R.mipmap.windows_play)
            setImg(MusicPlayerManager.get().isPlaying.toString() + "")
        } else if (type?.type == "error") {
            inflateMusic.findViewById<AppCompatImageButton>(R.id.play)
                .setBackgroundResource(R.mipmap.windows_play)
            setImg(MusicPlayerManager.get().isPlaying.toString() + "")
        } else if (type?.type == "show") {
            setImg(MusicPlayerManager.get().isPlaying.toString() + "")
        }
    }

    /**
     * Banner image URLs, rebuilt from lunbo by showHomeItem. Index n matches lunbo[n], which the
     * banner click handler relies on.
     */
    val movies: LinkedList<String> = LinkedList()

    lateinit var newHomeActivityAdapter: NewHomeActivityAdapter
    var homeTestAdapter: HomeTestAdapter? = null
    var homeColUmnAdapter: HomeColUmnAdapter? = null
    var popupWindowStudent: PopupWindow? = null
    /**
     * curPage starts at 1. loadingData, clearBookData and pull-to-refresh set it back to 1, and
     * loadMoreData increments it. pageSize is sent under the key "page".
     */
    private var curPage = 1
    private val pageSize = 10
    /**
     * A single HttpParams reused by every requestBookShopData call; each call puts the same five
     * keys again.
     */
    val paramsPost = HttpParams()


    /**
     * Callback from BookClassHttp. It rebuilds the tabs from class_list with one custom view per
     * gc_name, then shows the grade row for the first class and makes that class's gc_id current.
     * class_list must not be empty, since index 0 is read.
     */
    override fun setBookClassData(bookClassBean: BookClassBean) {
        //设置数据
        setRecyclerViewPosition()
        // Tabs are removed first so a repeated callback does not add a second set.
        requireView().findViewById<TabLayout>(R.id.tab_book).removeAllTabs()
        // Must be set before the loop. Adding the first tab to an empty TabLayout selects it,
        // which fires the initView listener, and that listener reads bookClassBeanData for
        // position 0 and requests its books.
        bookClassBeanData = bookClassBean
        for (item in bookClassBean.class_list) {
            val tab = requireView().findViewById<TabLayout>(R.id.tab_book).newTab()
            val inflate =
                LayoutInflater.from(activity).inflate(R.layout.widget_choose_icon_tab_bg, null)
            val actv_tap = inflate.findViewById<TextView>(R.id.choose_icon_tab_tv)
            actv_tap.text = item.gc_name
            tab.customView = inflate
            requireView().findViewById<TabLayout>(R.id.tab_book).addTab(tab)
        }
        requireView().findViewById<StudentGradeItemView>(R.id.sgi).gradeVisibility = View.VISIBLE
        requireView().findViewById<StudentGradeItemView>(R.id.sgi).setGrade(bookClassBean.class_list.get(0).fenlei)
        BookClassHttp.gcId = bookClassBean.class_list.get(0).gc_id

    }

    /**
     * Scrolls the book grid back to the top. Tab changes and new class data call it before the
     * list is replaced.
     */
    fun setRecyclerViewPosition() {
        requireView().findViewById<RecyclerView>(R.id.mv_item).scrollToPosition(0)

    }

    /**
     * Personal info is fetched only when a token is stored. The text-banner animation and banner
     * autoplay start here; onStop and onPause stop them.
     */
    override fun onResume() {
        super.onResume()
        if (!SharedPreferencesUtil.getToken().isNullOrEmpty()) {
            getPersonNewsData()
        }
        requireView().findViewById<View>(R.id.include_layout_view)
            .findViewById<TextBannerView>(R.id.actv_content).startViewAnimator()
        requireView().findViewById<Banner>(R.id.homebanner).startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<View>(R.id.include_layout_view)
            .findViewById<TextBannerView>(R.id.actv_content).stopViewAnimator()
    }

    /**
     * When the fragment is shown again and the stored "isHome" flag is true, this reloads the home
     * payload and the book shop, then calls MainActivity.setHomeRefresh(false).
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance, "isHome", false)) {
            sendRequestData()
            BookClassHttp.requestBookShopData(true)
            MainActivity.setHomeRefresh(false)
        }
    }

    /**
     * Goes back to page 1 and empties the grid before requesting, so the response starts a fresh
     * list instead of extending the old one.
     */
    override fun loadingData() {
        curPage = 1
        homeTestAdapter?.data?.clear()
        requestBookShopData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mMyHandler stays null until studentPop has run.
        if (mMyHandler != null) {
            mMyHandler!!.removeCallbacks(mMyRunnable)
        }
        // Pairs with the registrations in initView, which a view built again makes once more.
        ObServerManager.getInstance().removeIndexObserver(this)
        MusicPlayerManager.get().unregisterListener(this)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<Banner>(R.id.homebanner).stopAutoPlay()
    }

    private inner class MyHandler : Handler() {

        override fun handleMessage(msg: Message) {
        }
    }

    /**
     * A null song is ignored. Otherwise the popup text and image are updated. Each end-of-queue
     * toast appears only when the player reports the first or last song and the matching flag is
     * set; the flag is then cleared, so later changes at the same end stay silent.
     */
    override fun onSongChanged(song: Resource?) {
        if (song == null) {
            return
        }
        UpShowData(song)
        if (MusicPlayerManager.get().isFirstSong!! && firstSongToastPending) {
            ToastUtil.makeText("已是播放队首")
            firstSongToastPending = false
        }
        if (MusicPlayerManager.get().isLastSong!! && lastSongToastPending) {
            ToastUtil.makeText("已是播放队尾")
            lastSongToastPending = false
        }


    }

    /**
     * A null resource sets both texts to null, which a TextView shows as empty.
     */
    private fun UpShowData(resource: Resource?) {
        inflateMusic.findViewById<MarqueTextView>(R.id.actv_title_book).text = resource?.res_name
        inflateMusic.findViewById<AppCompatTextView>(R.id.actv_bottle).text = resource?.edition_name
        Glideutils.loadImgWindows(
            resource?.res_img,
            inflateMusic.findViewById<AppCompatImageView>(R.id.aciv_img)
        )
    }

    fun initHomeMusicPop() {
        // The floating audio bar over the bottom bar: the song's image, name and edition, and the play button
        // UpDate sets; measured like the student popup, for showMusic to place it.
        inflateMusic = LayoutInflater.from(this.activity).inflate(R.layout.pop_home_music, null)
        // measure(0, 0) measures both axes as UNSPECIFIED, giving the content's natural size.
        // showMusic subtracts measuredHeight so the popup sits just above the bar.
        inflateMusic.measure(0, 0)
        measuredWidth = inflateMusic.measuredWidth
        measuredHeight = inflateMusic.measuredHeight
        popupHomeMusicWindow = PopupWindow(
            inflateMusic, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Puts the popup's left edge at the bar's horizontal centre and its bottom at the bar's top.
     * For a bar at screen (0, 1800), 1080 wide, and a popup 120 tall, it shows at (540, 1680).
     * showData runs even when the popup was already showing or the activity is finishing.
     */
    fun showMusic() {
        val location1 = IntArray(2)
        (activity as MainActivity).bottomNavigationBar.getLocationOnScreen(location1)
        if (!activity!!.isFinishing) {
            if (!popupHomeMusicWindow?.isShowing!!) {
                popupHomeMusicWindow?.showAtLocation(
                    (activity as MainActivity).bottomNavigationBar,
                    Gravity.NO_GRAVITY,
                    location1[0] + (activity as MainActivity).bottomNavigationBar.width / 2,
                    location1[1] - measuredHeight
                )

            }
        }
        showData()
    }

    /**
     * studentPop posts this to close the student popup after 5000 ms.
     */
    private inner class MyRunnable : Runnable {
        override fun run() {
            popupWindowStudent?.dismiss()
        }
    }

    var popupHomeMusicWindow: PopupWindow? = null


    /**
     * Uses the song saved as JSON under "savedplaySong_gson" first. If that parses to no Resource,
     * it uses the first entry from sendResource. With neither, the popup's texts and image are
     * left as they were.
     */
    private fun showData() {

        val stringAudio = SharedPreferencesUtil.getString(
            SampleApplicationLike.instance,
            "savedplaySong_gson",
            ""
        )
        val savedSong = Gson().fromJson<Resource>(stringAudio, Resource::class.java)
        if (savedSong != null) {
            inflateMusic.findViewById<MarqueTextView>(R.id.actv_title_book).text =
                savedSong.res_name
            inflateMusic.findViewById<AppCompatTextView>(R.id.actv_bottle).text =
                savedSong.edition_name
            Glideutils.loadImgWindows(
                savedSong.res_img,
                inflateMusic.findViewById<AppCompatImageView>(R.id.aciv_img)
            )
        } else {
            if (resInfoDatas.size > 0) {
                inflateMusic.findViewById<MarqueTextView>(R.id.actv_title_book).text =
                    resInfoDatas.get(0).res_name
                inflateMusic.findViewById<AppCompatTextView>(R.id.actv_bottle).text =
                    resInfoDatas.get(0).edition_name
                Glideutils.loadImgWindows(
                    resInfoDatas.get(0).res_img,
                    inflateMusic.findViewById<AppCompatImageView>(R.id.aciv_img)
                )
            }
        }
    }

    private fun dismisss() {
        popupHomeMusicWindow?.dismiss()
    }

    private fun setImg(img: String) {

    }

    /**
     * Latest home payload from sendOne. The banner and navigation click handlers read it at click
     * time, so they use the most recent response.
     */
    private var mData: HomeOneBean? = null
    /**
     * Depends on initView having run, because newHomeActivityAdapter is lateinit and assigned
     * there.
     */
    override fun initData() {
        requireView().findViewById<Banner>(R.id.homebanner).setRadius(14F)
        requireView().findViewById<Banner>(R.id.homebanner).setImageLoader(GlideImageLoader())

        homeColUmnAdapter = HomeColUmnAdapter(mNavigationBeans)
        requireView().findViewById<MyRecyclervVew>(R.id.mv_column).setAdapter(homeColUmnAdapter)
        requireView().findViewById<MyRecyclervVew>(R.id.mv_activity).setAdapter(newHomeActivityAdapter)
        homeTestAdapter = HomeTestAdapter(activity)
        requireView().findViewById<RecyclerView>(R.id.mv_item).setAdapter(homeTestAdapter)
        eventMessage = EventMessage()
        sendRequestData()
        // The banner position indexes mData.lunbo directly. This lines up because showHomeItem
        // builds the banner images from lunbo in the same order.
        requireView().findViewById<Banner>(R.id.homebanner).setOnBannerListener { position ->
            if (mData?.lunbo?.size!! > 0) {
                startModule(
                    activity, mData?.lunbo?.get(position)?.value_url_type,
                    mData?.lunbo?.get(position)?.value_url_content!!,
                    mData?.lunbo?.get(position)?.value_name!!
                )
            }
        }

        // The position indexes mData.navigation, the same list showHomeItem added to this adapter.
        homeColUmnAdapter?.setOnItemClickListener { adapter, view, position ->
            startModule(
                activity,
                mData?.navigation?.get(position)?.zmn_type,
                mData?.navigation?.get(position)?.zmn_value!!,
                mData?.navigation?.get(position)?.zmn_name!!
            )
        }



        // satrtAll routes by module code. sgroup and read open their screens only when
        // LoginActivity.start returns true, collect opens without that check, and any other code
        // does nothing. startImg hands the link straight to startModule.
        newHomeActivityAdapter.onClickItemListener = object : NewHomeActivityAdapter.OnClickItemListener {
            override fun satrtAll(position: Int, type: String, url: String, name: String, ty: String) {
                when (ty) {
                    "sgroup" -> { // 征订
                        if (LoginActivity.start(activity, 0, 15)) {
                            StartsActivity.getInstance(activity, "1", name,mData?.isShowYdtk!!)
                        }
                    }
                    "read" -> {
                        if (LoginActivity.start(activity, 0, 15)) {
                            SmallBActivity.getInstance(activity,name)
                        }
                    }
                    "collect" -> {
                        StudiesActivity.getInstance(activity,"")
                    }

                }
            }

            override fun startImg(position: Int, type: String, url: String, name: String) {
                startModule(activity, type, url, name)
            }

        }
        // onRefreshData sets isRefresh so showHomeItem skips the student prompt for this reload.
        // It also resets paging, empties the grid, and reloads the home payload and the book shop.
        // onLoadingmoreData moves on to the next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnMultiPurposeListener(object : MyMultiPurposeListener() {
            override fun onLoadingmoreData(refreshlayout: RefreshLayout?) {
                loadMoreData()
            }

            override fun onRefreshData(refreshlayout: RefreshLayout?) {
                isRefresh = true
                curPage = 1
                homeTestAdapter?.data?.clear()

                sendRequestData()
                BookClassHttp.requestBookShopData(true)//刷新书城

                isStudentCodeYesOrNO(activity)
            }

            override fun onPulling(
                header: RefreshHeader?,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {

            }

            override fun onReleasing(
                header: RefreshHeader?,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {

            }

        })
    }

    /**
     * Registers this fragment with ObServerManager and MusicPlayerManager, which onDestroyView
     * undoes. It builds both popups here so they exist before any event or response can show them.
     */
    override fun initView() {
        //设置listalayout
        StudentGradeItemView.lodingBookDataImpl = this
        //刷新tablayout
        BookClassHttp.initTabLayoutHomeData(this)
        ObServerManager.getInstance().addObserver(this)
        MusicPlayerManager.get().registerListener(this)
        newHomeActivityAdapter = NewHomeActivityAdapter(activity!!)
        activity?.let { StatusBarUrils.settingStatusBar(activity!!, "#00000000", true) }
        requireView().findViewById<MyRecyclervVew>(R.id.mv_activity).layoutManager = LinearLayoutManager(activity)
        // The book grid has two columns.
        requireView().findViewById<RecyclerView>(R.id.mv_item).layoutManager = GridLayoutManager(activity, 2)
        errorView = LayoutInflater.from(activity).inflate(R.layout.error, null)
        sendResource()
        initHomeMusicPop()
        initStudentPop()
        // On each selection: scroll to the top, animate the grade row in, swap in the tab's grade
        // list and gc_id, record the position, then reload page 1 of that class. It needs
        // bookClassBeanData, which setBookClassData assigns before adding tabs.
        requireView().findViewById<TabLayout>(R.id.tab_book).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                setRecyclerViewPosition()
                val loadAnimation =
                    AnimationUtils.loadAnimation(activity, R.anim.dropdown_in)

                requireView().findViewById<StudentGradeItemView>(R.id.sgi).startAnimation(loadAnimation)
                requireView().findViewById<StudentGradeItemView>(R.id.sgi)
                    .setGrade(bookClassBeanData!!.class_list.get(tab.position).fenlei)
                BookClassHttp.gcId =  bookClassBeanData!!.class_list.get(tab.position).gc_id
                BookClassHttp.position = tab.position
                clearBookData()
                requestBookShopData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        val include_layout_view = requireView().findViewById<View>(R.id.include_layout_view)
        include_layout_view.findViewById<AppCompatTextView>(R.id.actv_music_tag).visibility = View.VISIBLE
        include_layout_view.findViewById<Cosin>(R.id.cosin).setRectWidth(18)
        include_layout_view.findViewById<Cosin>(R.id.cosin).setLayoutWidth(90)
        include_layout_view.findViewById<Cosin>(R.id.cosin).setLayoutHeight(50)
        include_layout_view.findViewById<Cosin>(R.id.cosin).setPeriod(2 * PI)
        include_layout_view.findViewById<Cosin>(R.id.cosin)
            .setSpeed(10.0.part(include_layout_view.findViewById<Cosin>(R.id.cosin).limSpeed))
        include_layout_view.findViewById<Cosin>(R.id.cosin).setOffset(1.5)

        requestTextBanner()

        include_layout_view.findViewById<TextBannerView>(R.id.actv_content).setItemOnClickListener(object :
            ITextBannerItemClickListener {
            override fun onItemClick(content: String, position: Int) {
                startYdtk(position)
            }
        })

        // Calls dissmissPlsy on H5VideoActivity.iDissmissPlay when one is set. Then, if the login
        // check passes, it opens the H5 page with the person JSON, which stays empty until
        // getPersonNewsData succeeds.
        include_layout_view.findViewById<ConstraintLayout>(R.id.cd_udtk).setOnClickListener {
            H5VideoActivity.iDissmissPlay?.dissmissPlsy()
            if (LoginActivity.start(activity, 0, 15)) {
                H5VideoActivity.startUrl(activity!!, "", person)
            }
        }

        isStudentCodeYesOrNO(activity)
    }

    /**
     * Loads the audio resources for gc_id "2" and installs them as the player's playlist queue.
     * resInfoDatas is cleared first so a repeated call does not duplicate entries.
     */
    private fun sendResource() {
        resInfoDatas.clear()
        var prePack = HttpParams()
        prePack.put("token", SharedPreferencesUtil.getToken())
        prePack.put("gc_id", "2")
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=resources", this, prePack,
            object : DialogCallback<ResponseBean<ArrayList<Resource>>>(activity) {
                override fun onSuccess(response: Response<ResponseBean<ArrayList<Resource>>>) {
                    resInfoDatas.addAll(response.body().data)
                    musicPlayList.queue = resInfoDatas
                    MusicPlayerManager.get().musicPlaylist = musicPlayList
                }
            })
    }

    /**
     * Same reset as loadingData without the request; the tab listener calls it and then requests.
     */
    fun clearBookData() {
        curPage = 1
        homeTestAdapter?.data?.clear()
    }

    /**
     * Advances curPage before requesting. From page 1, the pull asks for curpage 2 and the results
     * are appended.
     */
    private fun loadMoreData() {
        curPage++
        requestBookShopData()
    }

    /**
     * 获取书城列表数据
     */
    private fun requestBookShopData() {
        // Token, page and gcId are read at call time, so the request uses whichever tab and page
        // are current.
        paramsPost.put("token", SharedPreferencesUtil.getToken())
        paramsPost.put("is_recommend", "1")

        paramsPost.put("page", pageSize.toString())
        paramsPost.put("curpage", curPage.toString())
        paramsPost.put("gc_id", BookClassHttp.gcId)
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=goods&op=goods_list", this, paramsPost,
            object :
                DialogCallback<ResponseBean<ShopRecommendInfo>>(activity) {

                override fun onSuccess(response: Response<ResponseBean<ShopRecommendInfo>>) {
                    val shopRecommendInfo = response.body().data
                    // Every page ends the load-more spinner. A null or empty page sets errorView
                    // as the empty view. A non-empty page is appended.
                    if (shopRecommendInfo.goods_list == null || shopRecommendInfo.goods_list.size == 0) {//可能没有数据
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadmore()
                        homeTestAdapter?.notifyDataSetChanged()
                        homeTestAdapter?.emptyView = errorView
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl).finishLoadmore()
                        homeTestAdapter?.addData(shopRecommendInfo.goods_list)
                    }

                }
            }
        )
    }

    /**
     * Any args are ignored; every caller gets the home payload request.
     */
    override fun sendRequestData(vararg args: String) {
        sendOne()
    }

    /**
     * Posts with empty params. On success it stores mData, copies isShowYdtk into the companion
     * field, shows the cd_udtk entry only when isShowYdtk is true, and renders the payload through
     * showHomeItem.
     */
    private fun sendOne() {
        OkUtil.postRequest(IOConstant.HOMEONE, this, HttpParams(),
            object : DialogCallback<ResponseBean<HomeOneBean>>(activity, requireView().findViewById(R.id.srl)) {
                override fun onSuccess(response: Response<ResponseBean<HomeOneBean>>) {
                    mData = response.body().data
                    isShowYdtk = mData?.isShowYdtk!!
                    requireView().findViewById<View>(R.id.include_layout_view)
                        .findViewById<ConstraintLayout>(R.id.cd_udtk).visibility =
                        if (mData!!.isShowYdtk) View.VISIBLE else View.GONE
                    showHomeItem(mData)
                }
            })
    }

    /**
     * Rebuilds the screen from one payload: banner images, a navigation grid with one column per
     * entry, and the activity list. fenlei entries go into three groups by module_code. sgroup,
     * wonderful and service become SolicitDataBean, DiscoverDataBean and EducationDataBean copies;
     * any other code is dropped. Each non-empty group becomes one row in the order sgroup,
     * wonderful, service. With only wonderful and service entries, the list has two rows of types
     * TWO then THREE.
     */
    private fun showHomeItem(mData: HomeOneBean?) {
        movies.clear()
        if (mData != null) {
            if (mData.lunbo != null) {
                for (i in mData.lunbo.indices) {
                    movies.add(mData.lunbo.get(i).value_img)
                }
            }
        }
        requireView().findViewById<Banner>(R.id.homebanner).setImages(movies).start()
        // With 4 navigation entries this is a 4-column grid, so they fill one row. A null
        // navigation sets the layoutManager to null.
        requireView().findViewById<MyRecyclervVew>(R.id.mv_column).layoutManager =
            mData?.navigation?.size?.let {
                GridLayoutManager(
                    activity,
                    it
                )
            }
        homeColUmnAdapter?.data?.clear()
        if (mData?.navigation != null) {
            homeColUmnAdapter?.addData(mData.navigation)
        }
        // Cleared here and replaced below through setNewData with the grouped rows.
        newHomeActivityAdapter.data.clear()


        val homeOneBeanDiscoverDatabean = HomeOneBean()
        homeOneBeanDiscoverDatabean.itemType = VcactionCode.TWO
        val homeOneBeanEdastion = HomeOneBean()
        homeOneBeanEdastion.itemType = VcactionCode.THREE
        val homeOneBeanSolict = HomeOneBean()
        homeOneBeanSolict.itemType = VcactionCode.ONE
        val datasList = LinkedList<HomeOneBean>()
        var discoverData = LinkedList<HomeOneBean.DiscoverDataBean>()
        var edastionData = LinkedList<HomeOneBean.EducationDataBean>()
        var solict = LinkedList<HomeOneBean.SolicitDataBean>()
        for (fenleiBean in mData?.fenlei!!) {
            var dataBean: HomeOneBean.FenleiBean? = null

            when (fenleiBean.module_code) {
                "sgroup" -> {
                    dataBean = HomeOneBean.SolicitDataBean()
                    dataBean.module_code = fenleiBean.module_code
                    dataBean.title = fenleiBean.title
                    dataBean.value_id = fenleiBean.value_id
                    dataBean.value_name = fenleiBean.value_name
                    dataBean.value_img = fenleiBean.value_img
                    dataBean.value_sort = fenleiBean.value_sort
                    dataBean.value_url_content = fenleiBean.value_url_content
                    dataBean.value_url_type = fenleiBean.value_url_type
                    // Only non-null package_info, student and goods_info are copied; otherwise the
                    // new bean keeps its own values.
                    if (fenleiBean.package_info != null)
                        dataBean.setPackage_info(fenleiBean.package_info)
                    if (fenleiBean.student != null)
                        dataBean.setStudent(fenleiBean.student)
                    if (fenleiBean.goods_info != null)
                        dataBean.goods_info = (fenleiBean.goods_info)
                    solict.add(dataBean)
                }

                "wonderful" -> {
                    dataBean = HomeOneBean.DiscoverDataBean()
                    dataBean.module_code = fenleiBean.module_code
                    dataBean.title = fenleiBean.title
                    dataBean.value_id = fenleiBean.value_id
                    dataBean.value_name = fenleiBean.value_name
                    dataBean.value_img = fenleiBean.value_img
                    dataBean.value_sort = fenleiBean.value_sort
                    dataBean.pop_name = fenleiBean.pop_name
                    dataBean.value_url_content = fenleiBean.value_url_content
                    dataBean.value_url_type = fenleiBean.value_url_type
                    discoverData.add(dataBean)
                }

                "service" -> {

                    dataBean = HomeOneBean.EducationDataBean()
                    dataBean.module_code = fenleiBean.module_code
                    dataBean.title = fenleiBean.title
                    dataBean.value_id = fenleiBean.value_id
                    dataBean.value_name = fenleiBean.value_name
                    dataBean.value_img = fenleiBean.value_img
                    dataBean.value_sort = fenleiBean.value_sort
                    dataBean.value_url_content = fenleiBean.value_url_content
                    dataBean.value_url_type = fenleiBean.value_url_type
                    edastionData.add(dataBean)
                }
            }
        }

        homeOneBeanDiscoverDatabean.discoverDatabean = discoverData
        homeOneBeanEdastion.educationDataBean = edastionData
        homeOneBeanSolict.solicitDataBean = solict

        if (!homeOneBeanSolict.solicitDataBean.isNullOrEmpty()) {
            datasList.add(homeOneBeanSolict)
        }
        if (!homeOneBeanDiscoverDatabean.discoverDatabean.isNullOrEmpty()) {
            datasList.add(homeOneBeanDiscoverDatabean)
        }
        if (!homeOneBeanEdastion.educationDataBean.isNullOrEmpty()) {
            datasList.add(homeOneBeanEdastion)
        }
        newHomeActivityAdapter.setNewData(datasList)

        requireView().findViewById<AppCompatTextView>(R.id.actv_goods_book).text = "图书商城"

        // The student prompt needs is_haveStu to be "0", a stored token, and a load that was not a
        // pull-to-refresh. If getIsGuideSolicit is false, it posts the solicit guide event instead
        // of showing the popup.
        if (mData?.is_haveStu?.equals("0") == true) {
            if (!SharedPreferencesUtil.getToken().isNullOrEmpty() && !isRefresh) {
                if (!SharedPreferencesUtil.getIsGuideSolicit()) {
                    EventBus.getDefault().post("guide_solicit_dialog")
                } else {
                    studentPop()
                }

            }

        }
        //==========新手引导弹框================
        val token = SharedPreferencesUtil.getToken()
        // With no token, the login guide event is posted on each load until getIsGuideLogin
        // returns true.
        if (token.isNullOrEmpty() && !SharedPreferencesUtil.getIsGuideLogin()) {
            EventBus.getDefault().post("guide_login_dialog")
        }
        // Cleared here so that only the reload started by onRefreshData skips the prompt.
        isRefresh = false
    }

    /**
     * 请求文字轮播数据
     */
    private fun requestTextBanner() {
        // Parses the body as TextBannerBean. With resultCode "200" it stores the list, rebuilds
        // linkedList from each lesson_name, and gives it to the text banner, so a banner index
        // equals an index into textBannerList, which startYdtk relies on. Any other code shows
        // resultMsg as a toast.
        OkGo.post<String>(IOConstant.YDTK + "lessons/lessonIcon/selectMainKnowledgeByRecommendationNew").execute(
            object: StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val bannerBean = Gson().fromJson(response.body(), TextBannerBean::class.java)
                    if (bannerBean.resultCode == "200") {
                        textBannerList = bannerBean.data
                        linkedList.clear()
                        if (!textBannerList.isNullOrEmpty()) {
                            for (item in textBannerList!!) {
                                linkedList.add(item.lesson_name)
                            }
                            requireView().findViewById<View>(R.id.include_layout_view)
                                .findViewById<TextBannerView>(R.id.actv_content).setDatas(linkedList)
                        }
                    }else{
                        ToastUtil.makeText(bannerBean.resultMsg)
                    }
                }

            }
        )
    }
    /**
     * 跳转到文字轮播对应的页面
     */
    private fun startYdtk(position: Int) {
        // Sends the chosen banner item as JSON along with person. It runs only when the login
        // check passes and the list is not empty.
        if (LoginActivity.start(activity, 0, 15)) {
            if (!textBannerList.isNullOrEmpty()) {
                val json = Gson().toJson(textBannerList?.get(position))
                H5VideoActivity.startUrl(activity!!, json!!, person)
            }
        }
    }
     /**
      * Message 2 hides the grade row; other what values do nothing.
      */
     inner class Scale : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    requireView().findViewById<StudentGradeItemView>(R.id.sgi).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Measured once here. studentPop uses mMeasuredWidth and mMeasuredHeight to centre the popup
     * above the bar.
     */
    private fun initStudentPop() {
        inflate = LayoutInflater.from(this.activity).inflate(R.layout.main, null)
        inflate.findViewById<AppCompatTextView>(R.id.pop_title).text = """为了您更好的进行教材征订
            |请点击学籍管理添加学籍
        """.trimMargin()
        inflate.measure(0, 0)
        mMeasuredWidth = inflate.measuredWidth
        mMeasuredHeight = inflate.measuredHeight
        popupWindowStudent = PopupWindow(
            inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    private inner class MyHomeHandler : Handler() {
        override fun handleMessage(msg: Message) {
        }
    }

    /**
     * Restarts the 8000 ms delay for message 10, removing any pending one before queuing a new
     * one.
     */
    private fun remove() {
        mMyHomeHandler?.removeMessages(10)
        mMyHomeHandler?.sendEmptyMessageDelayed(10, 8000)
    }

    /**
     * 首页征订弹窗
     */
    private fun studentPop() {
        // Centres the popup over the bar and lifts it 56 px above the bar's top. With a bar at (0,
        // 1800), 1080 wide, and a popup 400 by 200, it shows at (340, 1544). Click listeners are
        // set on every call, and a new handler and runnable replace the fields, dismissing the
        // popup 5000 ms later.
        if (!activity!!.isFinishing) {
            if (!popupWindowStudent?.isShowing!!) {
                val location = IntArray(2)
                (activity as MainActivity).bottomNavigationBar.getLocationOnScreen(location)
                popupWindowStudent?.showAtLocation(
                    (activity as MainActivity).bottomNavigationBar, Gravity.NO_GRAVITY,
                    location[0] + (activity as MainActivity).bottomNavigationBar.width / 2 - mMeasuredWidth / 2, location[1] - mMeasuredHeight - 56
                )
            }
        }
        inflate.findViewById<AppCompatImageView>(R.id.pop_img).setOnClickListener {
            if (popupWindowStudent != null) {
                popupWindowStudent?.dismiss()
            }
        }
        inflate.findViewById<AppCompatButton>(R.id.pop_btn).setOnClickListener {
            if (popupWindowStudent != null) {
                popupWindowStudent?.dismiss()
            }
            val intent = Intent(activity, MySchoolRollActivity::class.java)
            // Opens the student-record screen with request code 100.
            startActivityForResult(intent, 100)
        }
        mMyHandler = MyHandler()
        mMyRunnable = MyRunnable()
        // 延迟发消息
        mMyHandler?.postDelayed(mMyRunnable!!, 5000)
    }

    /**
     * Stores the member info twice, as dataMyinfo and as JSON in person, which the cd_udtk entry
     * and startYdtk pass on. It then calls ServiceUtils.setUser.
     */
    fun getPersonNewsData() {
        var prePack: HttpParams = HttpParams()
        prePack.put("token", SharedPreferencesUtil.getToken())
        OkUtil.postRequest(
            IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=index", this, prePack,
            object :
                DialogCallback<ResponseBean<MyInfo>>(activity, requireView().findViewById(R.id.srl)) {
                override fun onSuccess(response: Response<ResponseBean<MyInfo>>) {
                    dataMyinfo = response.body().data
                    person = Gson().toJson(response.body().data)
                    ServiceUtils.setUser()
                }
            })
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }
}
