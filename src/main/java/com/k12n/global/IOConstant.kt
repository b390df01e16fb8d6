/*
 * Holds the app's server addresses as three kinds of field: a reassignable base host in DOMAIN,
 * relative endpoint paths kept as compile-time constants, and full endpoint URLs built by joining
 * DOMAIN with a path. The full URLs are computed once, top to bottom, when the object is first
 * used. After that, only init() recomputes them, so code that changes DOMAIN has to call init()
 * afterwards for those URLs to follow it. The relative constants carry no scheme or host, so a
 * base has to be put in front of them before they can be requested, and init() never changes them.
 * Every mutable field here is process-wide state shared by all readers.
 */
package com.k12n.global

object IOConstant {
    const val MONEY = "¥"

    /**
     * 主域名
     */
    @JvmField
    var DOMAIN: String? = "https://www.shop-portal.example/"

    /**
     * Starts with the same text as DOMAIN but is a separate field that init() never touches, so
     * assigning DOMAIN leaves this value as it was.
     */
    @JvmField
    var DOMAIN_H5: String? = "https://www.shop-portal.example/"

    /**
     * Another nullable, reassignable base address; no other field in this object is built from it,
     * and init() does not change it.
     */
    @JvmField
    var YDTK: String? = "https://app.yuel.net/"

    /**
     * 教辅宝答案接口
     */
    @JvmField
    val DOMAIN_JIAOFUBAO_DAAN: String = "https://m-smart.eyyb.vip/jfb_app/v1/module/dIndexNew.html"
    val JFB_MH_DETAILS: String = "https://m-smart.eyyb.vip"
    /**
     * Unlike DOMAIN, these pages are full addresses on a separate host, and as val they cannot be
     * reassigned, so neither DOMAIN nor init() affects them.
     */
    @JvmField
    val DOMAIN_JIAOFUBAO_MANHUA: String = "https://m-smart.eyyb.vip/jfb_app/v_old/module/index.html"
    /**
     * Ends with an empty isbn parameter, so a caller forms a complete address by appending the
     * ISBN text. For example, appending 9787000000000 ends the string with isbn=9787000000000.
     */
    const val DOMAIN_JIAOFUBAO_SCANRESULT = "https://webjfb.dinoenglish.com/JFB_APP/module/scanResult.html?isbn="
    /**
     * 结算页面的支付宝支付回调
     */
    const val ALIPAYHASSN_URL = "mobileapi2/index.php?act=order&op=pay_postorder";
    /**
     * 购物商城的支付宝支付回调
     */
    const val ALIPAYHASSN_GOODS_URL = "mobileapi2/index.php?act=order&op=i_pay_postorder"
    /**
     * 启动页广告
     */
    @JvmField
    var NEW_ADVERTISEMENT_URL: String = DOMAIN+"/mobileapi2/index.php?act=index&op=launchpage"
    /**
     * Is a relative path with no host, while NEW_ADVERTISEMENT_URL above is a full URL.
     * NEW_ADVERTISEMENT_URL can read DOMAIN only because Kotlin runs object property initializers
     * in declaration order and DOMAIN comes first. If DOMAIN were declared after it, the
     * String?.plus call would see null and produce text starting with "null".
     */
    const val ADVERTISEMENT_URL = "mobileapi2/index.php?act=index&op=advert"

    /**
     * These alternative base hosts each end in a slash, as DOMAIN does, so joining any of them to
     * a relative path below gives a single separator. Nothing in this object assigns them to
     * DOMAIN, and they are const, so reading them never triggers a rebuild.
     */
    const val DOMAIN_HUNAN_FIRST="https://www.shop-portal.example/"
    const val DOMAIN_HUNANALIYUN="https://new.shop-portal.example/"
    const val DOMAIN_HUNAN_SECOND="http://shop-portal-backup.example/"
    const val DOMAIN_IP="http://203.0.113.76/"
    const val DOMAIN_ALIYUN="http://hunan.mirror-host.example/"
    /**版本更新*/
    const val VERSION_UPDATE_URL = "mobileapi2/index.php?act=index&op=apk_version"
    /**登陆接口*/
    const val LOGIN_URL="mobileapi2/index.php?act=login&op=index"
    /**忘记密码*/
    const val FORGET_PASSWORD_URL="mobileapi2/index.php?act=login&op=forget_password"
    /**忘记密码第二步*/
    const val FORGET_PASSWORD_SECOND_URL="mobileapi2/index.php?act=login&op=save_password"
    /**account activate*/
    const val ACCOUNT_ACTIVATE_URL="mobileapi2/index.php?act=login&op=restart"
    /**account cancel*/
    const val ACCOUNT_CANCEL_URL="mobileapi2/index.php?act=logout&op=index_logout"
    /**account verify*/
    const val ACCOUNT_VERIFY_URL="mobileapi2/index.php?act=login&op=check_restart"
    /**手机号验证*/
    const val AUTHENTICATION_PHONE_URL="mobileapi2/index.php?act=login&op=mobile"
    /**注册接口 */
    const val REGISTER_RUL="mobileapi2/index.php?act=login&op=register"
    /**每日推荐 */
    const val MY_RECOMMEND_URL="mobileapi2/index.php?act=goods&op=goods_list"
    /**广告列表*/
    const val HOME_URL="mobileapi2/index.php?act=index"
    /**课本教辅列表公共部分
     *  grade (没传的话,2年级-6年级)
     *  type   prescribedTTextbooks planBooks(没传的话,两个都有)
     * */
    const val CLASSFICATIONINFO_URL="mobileapi2/index.php?act=goods&op=goods_list"

    /**课本教辅热门搜索，或者搜索资源，或者其它搜索
     * 教辅搜索type-->prescribedTTextbooks required
     * */
    const val SEARCHINFO_URL="mobileapi2/index.php?act=goods&op=goods_list"

    /**热门搜索列表
     *  type required
     *  1  课本教辅热门搜索
     *  2 公开课热门搜索
     *
     * */
    const val POPULARITYSEARCH_URL="mobileapi2/index.php?act=index&op=search_key_list"
    /**
     * Shares act=index with POPULARITYSEARCH_URL and differs only in its op value. Choosing
     * between the two is done by picking the constant, not by the type parameter described above.
     */
    const val POPULARITYSEARCH_URL_SOUNDS="mobileapi2/index.php?act=index&op=search_key_resources_list"
    /**课程详情*/
    const val GOODSDETIAL_URL="mobileapi2/index.php?act=goods&op=goods_detail"

    /**  资源模块的详情和评价  */
    const val RESOURCESINFO_URL="mobileapi2/index.php?act=resources"


    /**任教年级和版本*/
    const val SOUNDSCLASSTYPE_URL="mobileapi2/index.php?act=index&op=get_grade_edition"
    /**公开课推荐------我的公开课 */
    const val MY_SOUNDSRECOMMEND_URL="mobileapi2/index.php?act=index&op=resources_recommend"
    /**同步电子教材------我的电子教材*/
    const val MY_STUDYRECOMMEND_URL="mobileapi2/index.php?act=index&op=resources_recommend"
    /** 我的资源列表 */
    const val MYRECOURSESLIST_URL="mobileapi2/index.php?act=member_resources&op=resources_list"
    /**删除我的资源 */
    const val MYRECOURSESDEL_URL="mobileapi2/index.php?act=member_resources&op=member_resources_del"
    /** 反馈接口*/
    const val FEEDBACK_URL="mobileapi2/index.php?act=member_feedback&op=feedback_add"
    /**教辅在校内--->没有登陆*/
    const val SCHOOL_ROLL_URL="mobileapi2/index.php?act=member_index&op=member_student_list"
    /** 根据学生姓名获取信息 */
    const val SCHOOL_ROLL_NAME_GET_INFO="mobileapi2/index.php?act=member_index&op=new_get_student_name"

    /** 默认学生 */
    const val DEFAULT_SCHOOLROLL_URL="mobileapi2/index.php?act=member_index&op=member_student_address"
    /**编辑候的学生信息 */
    const val SCHOOL_ROLL_WRITE_INFO_URL="mobileapi2/index.php?act=member_index&op=member_student_Info"
    /**区域列表*/
    const val SCHOOL_ROLL_WRITE_AREA_LIST_URL="mobileapi2/index.php?act=index&op=area_list"
    /**学校列表*/
    const val SCHOOL_ROLL_WRITE_SCHOOL_LIST_URL="mobileapi2/index.php?act=school&op=school_list"
    /**班级列表*/
    const val SCHOOL_ROLL_WRITE_CLASS_LIST_URL="mobileapi2/index.php?act=school&op=class_list"
    /**年级列表*/
    const val SCHOOL_ROLL_WRITE_GRADE_LIST_URL="mobileapi2/index.php?act=school&op=grade_list"
    /**年级班级列表*/
    const val SCHOOL_ROLL_WRITE_GRADE_AND_CLASS_LIST_URL="mobileapi2/index.php?act=school&op=get_grade_class"

    /**编辑候的学生信息编辑 */
    const val SCHOOL_ROLL_WRITE_EDIT_URL="mobileapi2/index.php?act=member_index&op=member_student_edit"
    /** 设置默认学生 */
    const val SCHOOL_ROLL_WRITE_DEFAULT_URL="mobileapi2/index.php?act=member_index&op=member_student_default"
    /**删除入班学生 == student_id  */
    const val SCHOOL_ROLL_WRITE_DELETE_URL="mobileapi2/index.php?act=member_index&op=member_student_del"
    /**新增学生信息 */
    const val SCHOOL_ROLL_WRITE_ADD_URL="mobileapi2/index.php?act=member_index&op=member_student_save"

    /** 添加到购物车 */
    const val ADDTOCART_URL ="mobileapi2/index.php?act=member_cart&op=cart_add"
    /** 购物车列表*/
    const val CART_LIST_URL="mobileapi2/index.php?act=member_cart&op=cart_list"
    /** 修改购物车数量*/
    const val CART_EDIT_URL="mobileapi2/index.php?act=member_cart&op=cart_edit_quantity"
    /** 删除购物车*/
    const val CART_DELETE_URL="mobileapi2/index.php?act=member_cart&op=cart_del"
    /** 课本教辅 订单 选择到校内按钮，展示入班的班级 */
    const val CHOSESTUDNTS_URL ="mobileapi2/index.php?act=sgroup_activity&op=agent_student_list"
    /** 课本教辅 活动列表 */
    const val STUDENTHELP_URL ="mobileapi2/index.php?act=sgroup_activity&op=activity_list"

    /** 课本教辅 套餐活动名称列表 */
    const val PACKAGENAMESLIST_URL ="mobileapi2/index.php?act=sgroup_activity&op=package_list"
    /** 课本教辅 非套餐详情获取信息*/
    const val BOOKDETIAL_URL ="mobileapi2/index.php?act=sgroup_activity&op=goods_info"
    /** 课本教辅 套餐活动详情*/
    const val PACKAGEDETIAL_URL ="mobileapi2/index.php?act=sgroup_activity&op=package_goods_list"
    /**
     * Both are relative paths on act=index that differ only in op. Unlike HOMEONE and HOMETWO
     * further down, they carry no host and init() leaves them alone.
     */
    const val HOME_STUDY="mobileapi2/index.php?act=index&op=study_index"
    const val HOME_SOUNDS="mobileapi2/index.php?act=index&op=sound_index"

    /** 教辅订单中心 非套餐创建订单列表页*/
    const val GOODS_ORDERCONFIRM_URL ="mobileapi2/index.php?act=member_buy&op=buy_step1"
    /** 校园展所有套餐列表 */
    const val PACKAGENAMESLIST_URL_V2 ="mobileapi2/index.php?act=sgroup_activity&op=package_lists"
    /** 查看是否配置了套餐活动 */
    const val PACKAGE_ALLOW ="mobileapi2/index.php?act=sgroup_activity&op=getpackage"

    /** 提交订单 */
    const val GOODS_PAYONLINE_URL ="mobileapi2/index.php?act=member_buy&op=buy_step2"

    /**结算  */
    const val PAYCONFIRM_URL ="mobileapi2/index.php?act=order&op=pay_confirm"
    /**商城页面:  支付结算支付  */
    const val PAYCONFIRM_GOODS_URL ="mobileapi2/index.php?act=order&op=i_pay_confirm"
    /** 生成订单 */
    const val PAYDISONLINE_URL ="mobileapi2/index.php?act=order&op=add_order"
    /** 关于我们*/
    const val ABOUTUS_CONTACTUS_URL="mobileapi2/index.php?act=index&op=about"
    /** 我的 */
    const val MY_URL="mobileapi2/index.php?act=member_index&op=index"
    /**  修改个人信息 */
    const val EDIT_MY_URL="mobileapi2/index.php?act=member_index&op=member_edit"
    /**  修改个人信息 ,修改头像*/
    const val EDIT_MY_HEAD_URL="mobileapi2/index.php?act=member_index&op=cavatar"
    /** 修改绑定信息 */
    const val IDENTIFY_URL="mobileapi2/index.php?act=member_index&op=member_bind_edit"
    /**  我的订单列表   */
    const val MYORDERS_URL="mobileapi2/index.php?act=member_order&op=new_order_list"
    /**我的订单详情*/
    const val MYORDERDETIAL_URL="mobileapi2/index.php?act=member_order&op=new_order_info"

    /**取消订单*/
    const val ORDERCANCLE_URL="mobileapi2/index.php?act=member_order&op=order_cancel"
    /**删除订单*/
    const val ORDERDELETE_URL="mobileapi2/index.php?act=member_order&op=order_del"
    /**退款  */
    const val ORDERREFUND_URL="mobileapi2/index.php?act=member_order&op=order_refund"
    /**退货退款  */
    const val ORDERAFTERSALE_URL="mobileapi2/index.php?act=member_order&op=order_sale"
    /**售后 */
    const val ORDER_AFTER_SALE_URL="mobileapi2/index.php?act=index&op=after_sales"
    /**退款详情*/
    const val SUB_AFTERSALE_DETAIL_URL ="mobileapi2/index.php?act=member_order&op=refund_info"
    /**退款的商品列表*/
    const val SUB_AFTERSALE_GOODSLIST ="mobileapi2/index.php?act=member_order&op=get_order_goods_list"
    /**退款列表*/
    const val SUB_AFTERSALE_URL ="mobileapi2/index.php?act=member_order&op=refund_list"

    /** 购物商城相关Url*/
    /** 购物商城一级分类 */
    const val GOODS_CLASS_ONE_URL="mobileapi2/index.php?act=goods_class"

    /** 商城首页*/
    const val SHOPCENTER_URL="mobileapi2/index.php?act=shopping&op=index"
    /** 本校分馆*/
    const val LOCAL_STORE_URL="mobileapi2/index.php?act=shopping&op=store"

    /* 学校分馆商品分类 */
    const val LOCALSTORE_CLASSFICATIONINFO_URL="mobileapi2/index.php?act=shopping&op=store_goods_class"

    /* 学校分馆商品列表 */
    const val LOCALSTORE_GOODSLIST_URL="mobileapi2/index.php?act=shopping&op=store_goods_list"

    /** 购物商城二级列表 */
    const val GOODS_DETIAL_NOT_INFO= "mobileapi2/index.php?act=sgroup_market_activity&op=goods_info"

    /** 商城订单列表 */
    const val GOODS_ORDER_LIST="mobileapi2/index.php?act=member_retail_order&op=new_order_list"
    /** 商城订单详情 */
    const val GOODS_ORDERS_DETAIL_URL="mobileapi2/index.php?act=member_retail_order&op=order_info"
    /** 商城订单取消 */
    const val GOODS_ORDER_CANCLE="mobileapi2/index.php?act=member_retail_order&op=order_cancel"
    /** 商城订单删除 */
    const val GOODS_ORDER_DELETE="mobileapi2/index.php?act=member_retail_order&op=order_del"
    /** 商城订单确认收货 */
    const val GOODS_ORDER_RECEIVE="mobileapi2/index.php?act=member_retail_order&op=order_receive"
    /** 商城订单待评价商品列表 */
    const val GOODS_ORDER_COMMENTLIST="mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_list"
    /** 商城订单提交评价 */
    const val GOODS_ORDER_TOCOMMENT="mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_save"

    /** 消息通知列表 */
    const val MY_MESSAGENOTIFICATION_URL="mobileapi2/index.php?act=member_index&op=news_list"

    /** 消息通知开关*/
    const val MY_SETNOTIFICATION_URL="mobileapi2/index.php?act=setting&op=news_switch"
    /** 我的收藏*/

    const val FAVORITES_ADD_URL="mobileapi2/index.php?act=member_favorites&op=favorites_add"
    /** 我的收藏删除*/
    const val FAVORITES_DEL_URL="mobileapi2/index.php?act=member_favorites&op=favorites_del"
    /** 我的收藏列表*/
    const val FAVORITES_LIST_URL="mobileapi2/index.php?act=member_favorites&op=favorites_list"

    /** 地址管理*/
    /**列表  */
    const val MY_ADRRESSLIST_URL="mobileapi2/index.php?act=member_address&op=index"
    /**详情  */
    const val MY_ADRRESSDETAIL_URL="mobileapi2/index.php?act=member_address&op=address_info"
    /**设为默认 */
    const val MY_ADRRESSDEFAULT_URL="mobileapi2/index.php?act=member_address&op=address_default"
    /**删除  */
    const val MY_ADRRESSDELETE_URL="mobileapi2/index.php?act=member_address&op=address_del"
    /**修改  */
    const val MY_ADRRESSEDIT_URL="mobileapi2/index.php?act=member_address&op=address_edit"
    /**新增  */
    const val MY_ADRRESSADD_URL="mobileapi2/index.php?act=member_address&op=address_add"
    /**  订单修改地址 */
    const val ORDER_CHANGEADDRESS_URL="mobileapi2/index.php?act=member_buy&op=change_address"
    /** 添加到我的资源 */
    const val SAVEVIEWCOUNT_URL="mobileapi2/index.php?act=member_resources&op=member_resources_add"

    /**
     * From here on, most fields are full URLs evaluated when IOConstant is first touched, so they
     * capture whatever DOMAIN holds at that moment and go stale if DOMAIN is reassigned before
     * init() runs. DOMAIN is a String?, and Kotlin's String?.plus turns null into the text "null".
     * A null DOMAIN therefore gives strings that start with "null" rather than throwing. With the
     * default DOMAIN, which ends in a slash, ORDER_STORE becomes that host immediately followed by
     * the member_order path.
     */
    @JvmField var ORDER_STORE= DOMAIN + "mobileapi2/index.php?act=member_order&op=new_refund_list"//商城订单列表
    @JvmField var ORDER_STORE_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_refund&op=get_refund_info"//商城订单退款详情
    /**
     * ORDER_ALTER and the three fields after it all use act=member_return and differ only in op.
     * init() rebuilds each of them from DOMAIN.
     */
    @JvmField var ORDER_ALTER = DOMAIN + "mobileapi2/index.php?act=member_return&op=get_return_list" //商城订单退货列表
    var ORDER_ALTER_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_return&op=get_return_info"//商城订单退货详情
    @JvmField var ORDER_STORE_MATERIAL= DOMAIN + "mobileapi2/index.php?act=member_return&op=ship_form"//获取物流信息列表
    @JvmField var ORDER_STORE_MATERIAL_COMMIT= DOMAIN + "mobileapi2/index.php?act=member_return&op=ship_post"//申请退货物流提交
    /*售后列表*/
    @JvmField var GOODS_ORDER_REFUND="mobileapi2/index.php?act=member_refund&op=refund_all_post"//订单申请退款
    /**
     * Together with GOODS_ORDER_REFUND above, these four fields hold relative paths even though
     * they are var. init() does not touch them, so they need a base prepended before use, but they
     * can still be reassigned at run time.
     */
    @JvmField var GOODS_ORDER_AFTERSLAE_GOODSLIST="mobileapi2/index.php?act=member_refund&op=goods_refund_list"//退货/款商品集合
    @JvmField var GOODS_ORDER_APPLY_AFTER_SALES_COMMIT="mobileapi2/index.php?act=member_refund&op=refund_post"//申请退款接口
    @JvmField var GOODS_ORDER_APPLY_AFTER_SALES_REASONLIST="mobileapi2/index.php?act=member_refund&op=refund_form"//申请退款理由字典

    /**
     * Built from DOMAIN when the object is created and rebuilt by init(). A reader that runs
     * before DOMAIN is assigned and init() is called gets the default host.
     */
    @JvmField var UPDATA = DOMAIN + "mobileapi2/index.php?act=index&op=check_version";//检测更新
    //小专题报名
    @JvmField var SMALL = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_list"//获取活动馆列表
    //新商店的报名
    @JvmField var NEWSHOPPING = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=add_cart"//添加到商城
    /**
     * These three sgroup_market_order endpoints differ only in op. Like the rest of this block,
     * they keep the host they were built with until init() runs again.
     */
    @JvmField var CLOSEPAY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=confirm_order"//确认订单确认后跳转到入班
    @JvmField var CLOSADDRESS = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=address_list"//校园大集选择地址
    @JvmField var CLOSEPAYNEW= DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=add_order2"//生成订单支付
    //首页
    var HOMEONE = DOMAIN + "mobileapi2/index.php?act=index"
    @JvmField var HOMEONE_STUDIES = DOMAIN + "mobileapi2/index.php?act=collect"
    var HOMETWO = DOMAIN + "mobileapi2/index.php?act=index&op=shop"
    @JvmField var SHOP_PAY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=pay"
    /**
     * Each field from here to PATCH is also assigned in init(), with the same path text, so its
     * value after init() differs only in the host.
     */
    @JvmField var HOMEDIALOG = DOMAIN + "mobileapi2/index.php?act=index&op=interdict"//首页退市弹框 ；
    @JvmField var QUIT = DOMAIN + "mobileapi2/index.php?act=logout&op=index"//退出登录
    @JvmField var AFTER = DOMAIN + "mobileapi2/index.php?act=member_order&op=cancel_refund"//取消退款返回
    @JvmField var READ = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_goods_list"
    var LIST = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_package_list"
    var SCHOOL_ADDRESS = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=address_list2"
    var SCHOOL_AFTER_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=get_refund_info"//申请退款详情
    var ADDRESS = DOMAIN + "mobileapi2/index.php?act=area&op=area_list"//地区列表
    var BOOK_CLASS = DOMAIN + "mobileapi2/index.php?act=goods_class&op=get_class"//图书分类
    var STUDENT_CODE = DOMAIN + "mobileapi2/index.php?act=index&op=get_popup" //弹框接口
    var NEW_STUDY = DOMAIN + "mobileapi2/index.php?act=index&op=new_study_index" //第一版数字资源
    /**
     * Exposed as a static field to Java. Because it is a var, any caller can overwrite it, and
     * init() will later overwrite that value again with DOMAIN plus this path.
     */
    @JvmField var PAY_LIST = DOMAIN + "mobileapi2/index.php?act=setting&op=getPaymentList" //获取支付方式
    var MY_BACK = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=my_feedback" //反馈列表
    /**
     * COMMON_PROPLEM and the three fields after it share act=member_feedback and differ only in
     * op. All four are rebuilt together by init().
     */
    @JvmField var COMMON_PROPLEM = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=usual_feedback";
    var COMMON_PROPLEM_DETAILS =  DOMAIN + "mobileapi2/index.php?act=member_feedback&op=usual_feedback_info"//反馈详情
    var COMMON_PROPLEM_DETAILS_YES =  DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_useful"//反馈-有用
    var COMMON_PROPLEM_DETAILS_NO = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_useless"//反馈--没用
    var RECOMMEND = DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=get_recommend"
    /**
     * The refund and return detail endpoints use different act values, member_refund and
     * member_return, even though their op names follow the same pattern.
     */
    var REFUND_SALE= DOMAIN+"mobileapi2/index.php?act=member_refund&op=get_new_refund_info"//商城申请退款详情
    var RETURN_SALE= DOMAIN+"mobileapi2/index.php?act=member_return&op=get_new_return_info"//商城申请退货详情
    var NEW_GOODS_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=new_order_info"//商城订单详情
    var ET_PACKAGE_ACTIVITY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=get_package_activity"
    /**
     * Is a static field for Java and is rebuilt by init() like its neighbours.
     */
    @JvmField var CHECK_MEMBER_IDCARD = DOMAIN + "mobileapi2/index.php?act=member_index&op=check_member_idCard"//校验会员身份证
    var UPDATE_MEMBER = DOMAIN + "mobileapi2/index.php?act=member_index&op=update_member"//设置密码
    var GUIDE_IMG = DOMAIN + "mobileapi2/index.php?act=index&op=first_launchpage";//启动页
    @JvmField var GET_MEMBER_IS_EXIST = DOMAIN + "mobileapi2/index.php?act=home_page&op=get_member_is_exist";//检查该会员是否存在
    /**
     * Is the last DOMAIN-derived field. A new field added below it also needs a matching
     * assignment in init(), or it keeps the host it got at object creation.
     */
    @JvmField var PATCH  = DOMAIN + "mobileapi2/index.php?act=index&op=hot_fix";//热更新

    /**
     * Rebuilds every DOMAIN-prefixed `var` from the current DOMAIN. Call it after assigning
     * DOMAIN, because the fields are only built once at object init. It does not refresh the
     * relative-path `var`s or DOMAIN_H5.
     */
    fun init(){
        // Each assignment reads DOMAIN afresh and none depends on another, so the order of these
        // lines does not matter. Each string must match its declaration exactly, though, or a
        // field's path would change depending on whether init() has run. For example, with DOMAIN
        // set to a base B ending in a slash, ORDER_STORE becomes B followed directly by the
        // member_order path.
        NEW_ADVERTISEMENT_URL = DOMAIN+"/mobileapi2/index.php?act=index&op=launchpage"
        ORDER_STORE = DOMAIN + "mobileapi2/index.php?act=member_order&op=new_refund_list"//商城订单列表
        ORDER_STORE_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_refund&op=get_refund_info"//商城订单退款详情
        ORDER_ALTER = DOMAIN + "mobileapi2/index.php?act=member_return&op=get_return_list" //商城订单退货列表
        ORDER_ALTER_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_return&op=get_return_info"//商城订单退货详情
        ORDER_STORE_MATERIAL=DOMAIN + "mobileapi2/index.php?act=member_return&op=ship_form"//获取物流信息列表
        ORDER_STORE_MATERIAL_COMMIT=DOMAIN + "mobileapi2/index.php?act=member_return&op=ship_post"//申请退货物流提交
        // Rebuilds UPDATA in the same way as at declaration, so the version check follows the new
        // host once init() has run.
        UPDATA = DOMAIN + "mobileapi2/index.php?act=index&op=check_version";//检测更新
        SMALL = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_list"//获取活动馆列表
        NEWSHOPPING = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=add_cart"//添加到商城
        CLOSEPAY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=confirm_order"//确认订单确认后跳转到入班
        CLOSADDRESS = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=address_list"//校园大集选择地址
        CLOSEPAYNEW= DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=add_order2"//生成订单支付
        // HOMEONE, HOMEONE_STUDIES and HOMETWO are rebuilt here whether or not they carry
        // @JvmField. The annotation changes only how Java reaches them, not their values.
        HOMEONE = DOMAIN + "mobileapi2/index.php?act=index"
        HOMEONE_STUDIES = DOMAIN + "mobileapi2/index.php?act=collect"
        HOMETWO = DOMAIN + "mobileapi2/index.php?act=index&op=shop"
        SHOP_PAY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=pay"
        HOMEDIALOG = DOMAIN + "mobileapi2/index.php?act=index&op=interdict"//首页退市弹框 ；
        QUIT = DOMAIN + "mobileapi2/index.php?act=logout&op=index"//退出登录
        AFTER = DOMAIN + "mobileapi2/index.php?act=member_order&op=cancel_refund"//取消退款返回
        READ = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_goods_list"
        LIST = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=activity_package_list"
        SCHOOL_ADDRESS = DOMAIN + "mobileapi2/index.php?act=sgroup_market_order&op=address_list2"
        SCHOOL_AFTER_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=get_refund_info"//申请退款详情
        ADDRESS = DOMAIN + "mobileapi2/index.php?act=area&op=area_list"//地区列表
        BOOK_CLASS = DOMAIN + "mobileapi2/index.php?act=goods_class&op=get_class"//图书分类
        STUDENT_CODE = DOMAIN + "mobileapi2/index.php?act=index&op=get_popup" //弹框接口
        NEW_STUDY = DOMAIN + "mobileapi2/index.php?act=index&op=new_study_index" //第一版数字资源
        // Replaces any value a caller assigned to PAY_LIST since the last init(), because the
        // field is rebuilt unconditionally from DOMAIN.
        PAY_LIST = DOMAIN + "mobileapi2/index.php?act=setting&op=getPaymentList" //获取支付方式
        MY_BACK = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=my_feedback" //反馈列表
        COMMON_PROPLEM = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=usual_feedback";
        COMMON_PROPLEM_DETAILS =  DOMAIN + "mobileapi2/index.php?act=member_feedback&op=usual_feedback_info"//反馈详情
        COMMON_PROPLEM_DETAILS_YES =  DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_useful"//反馈-有用
        COMMON_PROPLEM_DETAILS_NO = DOMAIN + "mobileapi2/index.php?act=member_feedback&op=feedback_useless"//反馈--没用
        RECOMMEND = DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=get_recommend"
        // Mirrors the declarations with no space around the plus sign. Spacing does not change the
        // resulting string.
        REFUND_SALE= DOMAIN+"mobileapi2/index.php?act=member_refund&op=get_new_refund_info"//商城申请退款详情
        RETURN_SALE= DOMAIN+"mobileapi2/index.php?act=member_return&op=get_new_return_info"//商城申请退货详情
        NEW_GOODS_DETAILS = DOMAIN + "mobileapi2/index.php?act=member_retail_order&op=new_order_info"//商城订单详情
        ET_PACKAGE_ACTIVITY = DOMAIN + "mobileapi2/index.php?act=sgroup_market_activity&op=get_package_activity"
        CHECK_MEMBER_IDCARD = DOMAIN + "mobileapi2/index.php?act=member_index&op=check_member_idCard"//校验会员身份证
        UPDATE_MEMBER = DOMAIN + "mobileapi2/index.php?act=member_index&op=update_member"//设置密码
        GUIDE_IMG = DOMAIN + "mobileapi2/index.php?act=index&op=first_launchpage";//启动页
        GET_MEMBER_IS_EXIST = DOMAIN + "mobileapi2/index.php?act=home_page&op=get_member_is_exist";//检查该会员是否存在
        // Is the final assignment. After this line, every DOMAIN-derived field in the object
        // reflects the current DOMAIN, while DOMAIN_H5, YDTK and the relative-path fields are
        // unchanged.
        PATCH  = DOMAIN + "mobileapi2/index.php?act=index&op=hot_fix";//热更新
    }
}
