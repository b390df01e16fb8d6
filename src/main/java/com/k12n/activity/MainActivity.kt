/*
 * Hosts the app's five bottom tabs, each backed by one fragment, and routes login results, a
 * startup notice dialog, back-key handling and guide overlays through them. initData must run
 * first: it publishes the static instance, registers for EventBus events, creates the fragments,
 * builds the bar and requests the notice. Tab taps go through onTabSelected to replaceFragment,
 * which keeps every fragment shown so far in mFragmentMap and hides all but the chosen one. The
 * notice reply flows from sendRequestHttp into setContent, and its click handlers lead to type,
 * which may switch tabs or open other screens. Shared preferences carry flags between initData,
 * onKeyDown, onResume and setHomeRefresh.
 */
package com.k12n.activity

import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.k12n.R
import com.k12n.fragment.NewMyTabFragment
import com.k12n.fragment.ShopCenterTabFragment
import com.k12n.home.NewHomeFragment
import com.k12n.home.StudiesActivity
import com.k12n.global.IOConstant
import com.k12n.impl.OnshowAudioData
import com.k12n.presenter.callbck.DialogCallback
import com.k12n.presenter.net.bean.HomedialogBean
import com.k12n.presenter.net.bean.basebean.ResponseBean
import com.k12n.presenter.netUtil.OkUtil
import com.k12n.service.MusicPlayerManager
import com.k12n.shoppingcart.ShoppingCarFragment
import com.k12n.smallb.SmallBActivity
import com.k12n.solicit.SolicitFragment
import com.k12n.tinker.app.SampleApplicationLike
import com.k12n.start.StartsActivity
import com.k12n.uppackage.UpPackage
import com.k12n.util.DialogUtils
import com.k12n.util.SharedPreferencesUtil
import com.k12n.util.StatusBarUrils
import com.k12n.util.ToastUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import com.umeng.socialize.utils.DeviceConfig
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseQuickActivity() {

    /**
     * These are created in initData, so they are null only before it runs; replaceFragment returns
     * early on a null one.
     */
    var homeFragment: NewHomeFragment? = null
    var shopCenterTabFragment: ShopCenterTabFragment? = null
    var shoppingCarFragment: ShoppingCarFragment? = null
    var newMyTabFragment: NewMyTabFragment? = null
    var solicitFragment: SolicitFragment? = null
    /**
     * Holds the body data of the latest successful notice reply from sendRequestHttp.
     */
    var mData: HomedialogBean? = null
    lateinit var bottomNavigationBar: BottomNavigationBar
    // JavaScriptInterface reports the H5 page's audio state here.
    lateinit var onshowAudioData: OnshowAudioData

    /**
     * Maps a tab position to every fragment shown at least once; replaceFragment adds or hides
     * each entry, so each fragment is added to the container only once.
     */
    private val mFragmentMap = HashMap<Int, Fragment>()

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until the
     * first press.
     */
    private var mExitTime: Long = 0

    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
        // Assigned before anything else, so code that reaches this activity through the static
        // instance sees it.
        instance = this
        // Paired with unregister in onDestroy; without it onEventMainThred never receives the
        // guide events.
        EventBus.getDefault().register(this)   //注册订阅者
        MusicPlayerManager.startServiceIfNecessary(applicationContext)

        // Resets the flags that onKeyDown and onResume use, so a fresh start begins with both
        // false before upData runs; downevent is then reset to "0".
        SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"dialog",false)
        SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"update",false)
        var ups = UpPackage(this)
        ups.upData()
        SharedPreferencesUtil.putString(SampleApplicationLike.instance,"downevent","0")

        // The fragments must exist before initFragment and the tab listener, which dereference
        // them or pass them on.
        homeFragment = NewHomeFragment()
        shopCenterTabFragment = ShopCenterTabFragment()
        shoppingCarFragment = ShoppingCarFragment()
        newMyTabFragment = NewMyTabFragment()
        solicitFragment = SolicitFragment()
        // initFragment adds the home fragment first, so tab 0 is on screen before the bar is
        // built.
        initFragment()
        initBottomNavigationBar()
        // Publishes the bar on the activity so its fragments can switch tabs and place pop-ups; it
        // is only assigned here, so reading it before initData throws.
        val localnavigation: BottomNavigationBar = navigation
        bottomNavigationBar = localnavigation
        // Runs last, after the bar exists, because the notice's click path in type may select a
        // tab.
        sendRequestHttp()
    }

    private fun initBottomNavigationBar() {
        // Items are added in the order home, mall, solicit, cart, my; onTabSelected, type and
        // showGuide all rely on those positions.
        navigation
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor("#D92D2F")
                .setInActiveColor("#000000")
                .setBarBackgroundColor(R.color.white)
        navigation.addItem(BottomNavigationItem(R.drawable.selector_tab_home, "首页"))
                .addItem(BottomNavigationItem(R.drawable.selector_tab_shopcenter, "商城"))
                .addItem(BottomNavigationItem(R.drawable.selector_tab_solicit, "征订"))
                .addItem(BottomNavigationItem(R.drawable.selector_tab_shoppingcart, "购物车"))
                .addItem(BottomNavigationItem(R.drawable.selector_tab_my, "我的"))
        // The start selection and the items must be set before initialise, which builds the bar
        // from them.
        navigation.setFirstSelectedPosition(0)
        navigation.initialise()
        navigation.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Each tab sets its own status bar colour before swapping fragments. Tabs 2 to 4
                // switch only when LoginActivity.start returns true; otherwise the current
                // fragment stays.
                when (position) {
                    0 -> {
                        StatusBarUrils.settingStatusBar(this@MainActivity,"#00000000",true)
                        replaceFragment(homeFragment, 0)
                    }
                    1 -> {
                        StatusBarUrils.settingStatusBar(this@MainActivity,"#ffffff",false)
                        replaceFragment(shopCenterTabFragment, 1)
                    }
                    2 -> {
                        if(LoginActivity.start(this@MainActivity,0,STATE_MINE)){
                            StatusBarUrils.settingStatusBar(this@MainActivity,"#ffffff",false)
                            replaceFragment(solicitFragment,2)
                        }
                    }
                    3 -> {
                        if(LoginActivity.start(this@MainActivity,0,STATE_MINE)){
                            StatusBarUrils.settingStatusBar(this@MainActivity,"#ffffff",false)
                            replaceFragment(shoppingCarFragment,3)
                        }
                       
                    }
                    4 -> {
                        if(LoginActivity.start(this@MainActivity,0,STATE_MINE)){
                            StatusBarUrils.settingStatusBar(this@MainActivity,"#ff4042",true)
                            replaceFragment(newMyTabFragment,4)
                        }
                    }
                }
            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {

            }
        })
    }



    // The home fragment is added at once and kept as tab 0, so switching tabs hides it too.
    private fun initFragment() {
        mFragmentMap.put(0, homeFragment!!)
        supportFragmentManager.beginTransaction()
                .add(R.id.content, homeFragment!!)
                .commit()
    }


    /**
     * Example: with only home in the map, choosing tab 1 puts the mall fragment under key 1. Home
     * is already added, so it is hidden; the mall fragment is not, so it is added. Then show makes
     * it visible, all in one commit. Choosing tab 1 again later hides and then shows the same
     * fragment, and the show wins.
     */
    private fun replaceFragment(fragment: Fragment?, id: Int) {
        // A null fragment leaves the current tab and the map unchanged.
        fragment?: return
        val transaction = supportFragmentManager.beginTransaction()
        // Stored before the loop so that, on first use, the chosen fragment is added in this same
        // transaction.
        mFragmentMap.put(id, fragment)

        for ((_, value) in mFragmentMap.entries) {
            if (value.isAdded) {
                transaction.hide(value)
            } else {
                transaction.add(R.id.content, value)
            }
        }
        // Show comes after the loop's hide, so the chosen fragment ends up visible.
        transaction.show(fragment)
        transaction.commit()
    }

    /**
     * Each branch sends the bar back to tab 0, the login-failure one only conditionally. The true
     * flag calls the tab listener, so the home fragment is shown again, and initialise then
     * rebuilds the bar. Any other result code leaves the tab unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == STATE_LOGIN_SUCEESS) {
            navigation.selectTab(0, true)
            navigation.initialise()
        } else if (resultCode == STATE_LOGIN_DEFAIL) {
            // A login failure returns to home only when the intent carries "is" set to true; a
            // null intent or a missing extra keeps the current tab.
            if (data!=null) {
                val boolean=  data.getBooleanExtra("is",false)
                if (boolean) {
                    navigation.selectTab(0, true)
                    navigation.initialise()
                }
                
            }

        } else if (resultCode == STATE_MINE) {
            navigation.selectTab(0, true)
            navigation.initialise()
            // After returning home, this result also checks the password strength extra.
            resEtPassword(data)

        } else if (resultCode == 2) {
            navigation.selectTab(0, true)
            navigation.initialise()
            
        }else if (resultCode == 0) {
            navigation.selectTab(0, true)
            navigation.initialise()

        }
    }

    /**
     * Shows a warning only when the intent has "strength" equal to "0"; a null intent, a missing
     * extra or any other value does nothing. Confirm opens ForgetPasswordActivity, and the cancel
     * handler is empty.
     */
    private fun resEtPassword(data:Intent?) {
        data?.let { 

            val strength=data.getStringExtra("strength")
            if (strength != null) {
                if (strength=="0"){
                    DialogUtils().show("当前密码强度过弱,请尽快修改",this)!!
                        .setContentGrivate()
                        .setHeight(200)
                        .setExecute(object :DialogUtils.ExecuteImpl{
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                startActivity(Intent(this@MainActivity, ForgetPasswordActivity::class.java))
                            }

                        })
                }
            }
        }
    }

    // 首页通知弹窗，isJinyong 时不设置点击跳转
    private fun setContent(data: HomedialogBean? , isPopup:Boolean , isJinyong:Boolean){
        // The dialog is opened first and then reshaped by the two flags from sendRequestHttp:
        // isPopup is popup_type "1" and isJinyong is is_interdict "1".
        DialogUtils().apply{
                show(data?.interdict_content,this@MainActivity)!!
                    .setTitleText(data?.interdict_title)
                    .setTitleVisibility(View.VISIBLE)
                if (isJinyong){
                    setImgEnabled(false)
                    // In popup mode the text area is hidden and only the image from
                    // interdict_image is shown.
                    if (isPopup){
                        setRlVisiblity(View.GONE)
                        setAcivBgVisiblity(View.VISIBLE)
                            .setAcivBgLoadImg(data?.interdict_image)
                    }else{
                        // With is_button "1", only the right-hand button is kept, labelled with
                        // button_content; any other value hides both buttons.
                        if (data?.is_button == "1") {
                            setCancelVisibility(View.GONE)
                                .setRightText(data.button_content)
                        }else{
                            setHeight(400,10)
                                .setCancelVisibility(View.GONE)
                                .setConfirmVisibility(View.GONE)
                        }
                    } 
                }else{
                    setImgEnabled(true)
                    // Example: with isPopup false and is_button "1", the height is 250 and one
                    // button shows button_content; "2" gives a height of 400 with no buttons; any
                    // other value keeps the dialog's default buttons.
                    if (isPopup){
                        setRlVisiblity(View.GONE)
                        setAcivBgVisiblity(View.VISIBLE)
                            .setAcivBgLoadImg(data?.interdict_image)
                    }else{
                        if (data?.is_button == "1"){
                            setHeight(250)
                                .setCancelVisibility(View.GONE)
                                .setRightText(data.button_content)
                        }else if (data?.is_button == "2"){
                            setHeight(400)
                                .setCancelVisibility(View.GONE)
                                .setConfirmVisibility(View.GONE)
                        }
                    }
                    // Both the confirm button and the image click lead to type, so either one
                    // opens the same target.
                    setExecute(object : DialogUtils.ExecuteImpl {
                        override fun onConfirm() {
                            type(data)
                        }

                        override fun onCancel() {
                        }
                    })
                    setExecuteImg(object : DialogUtils.ExecuteImgImpl {
                        override fun onClickImg() {
                            type(data)
                        }
                    })
                }
                    
            }

    }

    /*
    *  @params 跳转点击
    *
    * */
    private fun type(data: HomedialogBean?) {
        if (data == null) return
        // The notice page opens without a login check, and the current token is appended to its
        // URL.
        if (data.interdict_page == "notice") {//跳转webview
            var url = IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=sgroup_know&token="+SharedPreferencesUtil.getToken()
            ServiceDescriptionH5Activity.getInstance(this,url,"征订须知")
        }else{
           //判断当前是否登录
            if (LoginActivity.start(this,0,STATE_MINE)) {
                // "shop" selects tab 1 with its listener, which runs replaceFragment for the mall
                // fragment; the other cases open separate activities, and an unlisted
                // interdict_page does nothing.
                when (data.interdict_page) {
                    "shop" -> navigation.selectTab(1,true) //   商城
                    "resource" -> StartsActivity.getInstance(this,"2","",NewHomeFragment.isShowYdtk)
                    "read" -> SmallBActivity.getInstance(this,"")
                    "student" ->MySchoolRollActivity.getInstance(this,100)
                    "collect" -> StudiesActivity.getInstance(this,"")
                    "h5" -> ServiceDescriptionH5Activity.getInstance(this,data.page_url,data.interdict_title) // h5 跳转
                    "package" -> StartsActivity.getInstance(this,"1","教材征订",false)  // 教材征订
                }
            }

        }
    }


    /**
     * Example: the first back press at 10000 ms, with mExitTime 0, differs by more than 2000, so
     * it shows the toast and records 10000. A second press at 11500 differs by 1500, so it sends
     * the user to the home screen instead of finishing this activity. A press after more than 2000
     * ms starts over.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode === KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.makeText(DeviceConfig.context, "再按一次回到桌面")
                mExitTime = System.currentTimeMillis()
            } else {
                val home = Intent(Intent.ACTION_MAIN)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                home.addCategory(Intent.CATEGORY_HOME)
                startActivity(home)
                // onResume reads these flags: "dialog" re-runs upData when the user comes back,
                // and "finish" stays set until a token exists.
                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"finish",true)
                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"dialog",true)
            }
            // Back is always consumed here, so it never finishes the activity.
            return true
        }

        // The menu key is consumed too; every other key goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_MENU) {

            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)   //取消注册
        // Cancels any OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this)
        // Stops the player together with the screen; its service was started in initData.
        MusicPlayerManager.get().stop()
    }

    override fun onPause() {
        // Cleared before super.onPause, so the flag is already false while the pause runs.
        isForeground = false
        super.onPause()
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
        // setHomeRefresh sets "isHome". It is not cleared here, so while it stays true every
        // resume calls onHiddenChanged(false) on the home fragment.
        if (homeFragment != null && SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance,"isHome",false)){
            homeFragment?.onHiddenChanged(false)
        }
        // The "finish" flag set by onKeyDown is cleared only once a non-empty token is stored.
        if (SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance,"finish",false)){
            if (SharedPreferencesUtil.getToken().isNotEmpty()){
                SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"finish",false)
            }
        }
        // Runs upData once after the user returns from the home screen, then clears the flag.
        if (SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance,"dialog",false)){
            var ups= UpPackage(this)
            ups.upData()
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance,"dialog",false)
        }
        // Unlike "dialog", "update" is not reset here, so upData runs on every resume while it
        // stays true.
        if (SharedPreferencesUtil.getBoolean(SampleApplicationLike.instance,"update",false)){
            var ups = UpPackage(this)
            ups.upData()
        }
    }


    //接收首页的新手引导事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThred(event: String) {
        // Only these two string events are handled; positions 2 and 4 are the solicit and my tabs.
        if (event == "guide_solicit_dialog") {
            showGuide(2, "IsGuideSolicit") // 征订
        } else if (event == "guide_login_dialog") {
            showGuide(4, "IsGuideLogin") // 我的
        }
    }

    // The guide points at the tab at this position; the flag keeps it from showing again.
    private fun showGuide(position: Int, flag: String) {
        // alwaysShow(true) makes the library show the guide on every call, so this method does not
        // check the flag itself; it only stores it as true after show.
        NewbieGuide.with(this)
            .setLabel(flag)
            .alwaysShow(true)//总是显示，开发者自己根据逻辑判断是否显示
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        navigation.findViewById<ViewGroup>(R.id.bottom_navigation_bar_item_container).getChildAt(position),
                        RelativeGuide(R.layout.guide_layout_top, Gravity.TOP)
                    )
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_layout, R.id.aciv_guide_bottom)
            )
            .show()
        SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, flag, true)
    }

    override fun sendRequestHttp(){
        val url = IOConstant.HOMEDIALOG
        // Requests the notice with empty params; a successful reply is stored in mData and passed
        // on to setContent.
        OkUtil.getRequets(url,this,
                HttpParams(),object : DialogCallback<ResponseBean<HomedialogBean>>(this){
            override fun onSuccess(response: Response<ResponseBean<HomedialogBean>>) {
                mData = response.body().data
                setContent(mData,mData?.popup_type == "1",mData?.is_interdict =="1")
            }
        })
    }




    companion object {
        /**
         * True between onResume and onPause.
         */
        var isForeground = false
        /**
         * Set in initData; reading it before any MainActivity has run initData throws.
         */
        lateinit var instance: MainActivity
        @JvmField
        var isSolicit = false
        @JvmField
        var isHomedialog = false

        /**
         * Flags the home tab to reload the next time it is shown (pref "isHome").
         */
        @JvmStatic
        fun setHomeRefresh(isRefresh: Boolean) {
            SharedPreferencesUtil.putBoolean(SampleApplicationLike.instance, "isHome", isRefresh)
        }
    }

    override fun initView() {

    }
}
