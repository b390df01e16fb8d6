/*
 * Declares the Retrofit contract for the app's shop backend. Each request goes to the single
 * mobileapi2/index.php script, and the act and op query parameters pick the server handler. POST
 * methods send form-url-encoded bodies built from their @Field parameters, and almost every
 * member-specific call sends the login token as a field. Some methods return a Retrofit Call,
 * which the caller runs with execute or enqueue. Others return an RxJava Observable, which works
 * only if the Retrofit instance has an RxJava2 call adapter. The paths are relative, so they
 * resolve against the base URL given to the Retrofit builder.
 */
package com.k12n.presenter.net;

import com.k12n.presenter.net.bean.AboutUsContactUsInfo;
import com.k12n.presenter.net.bean.AddressDefaultInfo;
import com.k12n.presenter.net.bean.AddressDeleteInfo;
import com.k12n.presenter.net.bean.AddressDetailInfo;
import com.k12n.presenter.net.bean.AddressWriteAddInfo;
import com.k12n.presenter.net.bean.AddressWriteAreaListInfo;
import com.k12n.presenter.net.bean.AdvertisementInfo;
import com.k12n.presenter.net.bean.AfterSaleGoodsListInfo;
import com.k12n.presenter.net.bean.AuthenticationPhoneInfo;
import com.k12n.presenter.net.bean.BookDetialInfo;
import com.k12n.presenter.net.bean.CartListInfo;
import com.k12n.presenter.net.bean.ChoseStudentInfo;
import com.k12n.presenter.net.bean.ClassficationInfo;
import com.k12n.presenter.net.bean.ClassficationOneInfo;
import com.k12n.presenter.net.bean.CommentListInfo;
import com.k12n.presenter.net.bean.DefaultSchoolRollInfo;
import com.k12n.presenter.net.bean.DeleteCartInfo;
import com.k12n.presenter.net.bean.EditCartInfo;
import com.k12n.presenter.net.bean.EditMyHeadInfo;
import com.k12n.presenter.net.bean.EditMyInfo;
import com.k12n.presenter.net.bean.FavoriteInfo;
import com.k12n.presenter.net.bean.FavoriteListInfo;
import com.k12n.presenter.net.bean.FeedBackInfo;
import com.k12n.presenter.net.bean.ForgetPasswordInfo;
import com.k12n.presenter.net.bean.ForgetPasswordSecondInfo;
import com.k12n.presenter.net.bean.GoodOrderListInfo;
import com.k12n.presenter.net.bean.GoodsDetialInfo;
import com.k12n.presenter.net.bean.GoodsOrderConfirmInfo;
import com.k12n.presenter.net.bean.GoodsOrdersDetialInfo;
import com.k12n.presenter.net.bean.GoodsPayOnlineInfo;
import com.k12n.presenter.net.bean.HomeInfo;
import com.k12n.presenter.net.bean.LoginInfo;
import com.k12n.presenter.net.bean.MessageInfo;
import com.k12n.presenter.net.bean.MessageNotificationInfo;
import com.k12n.presenter.net.bean.MyAdressListInfo;
import com.k12n.presenter.net.bean.MyCompleteOrderInfo;
import com.k12n.presenter.net.bean.MyDefaultSchoolRollInfo;
import com.k12n.presenter.net.bean.MyDeliveredOrderInfo;
import com.k12n.presenter.net.bean.MyInfo;
import com.k12n.presenter.net.bean.MyNeedPayOrderInfo;
import com.k12n.presenter.net.bean.MyOrderDetialInfo;
import com.k12n.presenter.net.bean.MyOrderInfo;
import com.k12n.presenter.net.bean.MyUnCompleteOrderInfo;
import com.k12n.presenter.net.bean.OrderAfterSaleInfo;
import com.k12n.presenter.net.bean.OrderCancleInfo;
import com.k12n.presenter.net.bean.OrderChangeAddressInfo;
import com.k12n.presenter.net.bean.OrderDeleteInfo;
import com.k12n.presenter.net.bean.PackageAllowInfo;
import com.k12n.presenter.net.bean.PackageDetialInfo;
import com.k12n.presenter.net.bean.PackageDetialInfoB;
import com.k12n.presenter.net.bean.PackageNamesListInfo;
import com.k12n.presenter.net.bean.PayConfirmGoodsInfo;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.PayDisOnlineInfo;
import com.k12n.presenter.net.bean.PayOnlineInfo;
import com.k12n.presenter.net.bean.PopularSearchInfo;
import com.k12n.presenter.net.bean.RecommendInfo;
import com.k12n.presenter.net.bean.RegisterInfo;
import com.k12n.presenter.net.bean.ResourcesInfo;
import com.k12n.presenter.net.bean.SchoolRollInfo;
import com.k12n.presenter.net.bean.SchoolRollNameGetSecondInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteAddInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteAreaListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteClassListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteDefaultInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteDeleteInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeAndClassListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteGradeListInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteSchoolListInfo;
import com.k12n.presenter.net.bean.SetNotificationInfo;
import com.k12n.presenter.net.bean.StudentHelpInfo;
import com.k12n.presenter.net.bean.SubAfterMarketListInfo;
import com.k12n.presenter.net.bean.SubAfterSaleDetialInfo;
import com.k12n.presenter.net.bean.VersionUpdateInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit.create turns this interface into a working object, and each method becomes one HTTP
 * request. Several methods hit the same act/op and differ only in the bean the JSON is parsed
 * into. For example, new_order_list backs five order methods and goods_list backs four listing
 * methods. A change to one shared endpoint's response therefore affects every bean mapped to it.
 * Fields go into the body in the order the parameters are declared, but the server reads them by
 * name. Callers must follow each signature's order, since some methods put order_sn before token.
 * Retrofit converts int and boolean fields with toString, so quantity 3 is sent as quantity=3 and
 * true as true.
 */
public interface ResponseInfoAPI {
    /**
     * 根据账号和密码 登录的接口
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=login&op=index")
    Call<LoginInfo> getLogin(@Field("username") String userNme, @Field("password") String pwd
            , @Field("client") String client, @Field("registration_id") String registrationId);

    /**
     * 根据手机号获取验证码
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=login&op=mobile")
    Call<AuthenticationPhoneInfo> getAuthenticationPhone(@Field("mobile") String phoneNum, @Field("sms_type") String type,
                                                         @Field("log_type") String logType);
    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=login&op=register")
    Call<RegisterInfo> getRegister(@Field("mobile") String phoneNum, @Field("captcha") String authentication,
                                   @Field("password") String pwd, @Field("sms_type") String smsType,
                                   @Field("registration_id") String registrationId);

    /**
     * 登录后 获取我的 接口
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=index")
    Call<MyInfo> getMy(@Field("token") String token);

    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_edit")
    Call<EditMyInfo> getEditMy(@Field("token") String token, @Field("username") String userName);

    /**
     * The avatar value goes out as a plain text form field named file, holding whatever string the
     * caller passes as picUrl. It is not a multipart file part. Because the body is
     * form-url-encoded, the string is percent-encoded, so no raw image bytes are sent by this
     * method.
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=cavatar")
    Call<EditMyHeadInfo> getEditMyHead(@Field("token") String token, @Field("file") String picUrl);

    @GET("mobileapi2/index.php?act=index&op=about")
    Call<AboutUsContactUsInfo> getAboutUsContactUs();

    /**
     * 关于我们中检查更新
     */
    @GET("mobileapi2/index.php?act=index&op=apk_version")
    Call<VersionUpdateInfo> getVersionUpdate();

    /**
     * 忘记密码 第一步 (向手机发送验证码)
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=login&op=forget_password")
    Call<ForgetPasswordInfo> getForgetPassword(@Field("mobile") String phoneNum);

    /**
     * 忘记密码 第二部 (输入验证码、新密码确认提交)
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=login&op=save_password")
    Call<ForgetPasswordSecondInfo> getForgetPasswordSecond(@Field("mobile") String phoneNum, @Field("captcha") String code,
                                                           @Field("sms_type") String type, @Field("password") String password);

    /**
     * 意见反馈
     */

    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_feedback&op=feedback_add")
    Call<FeedBackInfo> getFeedBack(@Field("token") String token, @Field("feedback") String feedback);
    /**
     * 查看我的订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_list")
    Call<MyOrderInfo> getMyOrderInfo(@Field("token") String token, @Field("order_type") String state_type);
    /**
     * 我的订单 - 待付款
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_list")
    Call<MyNeedPayOrderInfo> getMyNeedPayOrderInfo(@Field("token") String token, @Field("order_type") String state_type);
    /**
     * 我的订单 - 已发货
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_list")
    Call<MyDeliveredOrderInfo> getMyDeliveredOrderInfo(@Field("token") String token, @Field("order_type") String state_type);
    /**
     * 我的订单 - 已完成
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_list")
    Call<MyCompleteOrderInfo> getMyCompleteOrderInfo(@Field("token") String token, @Field("order_type") String state_type);
    /**
     * 我的订单 - 未完成
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_list")
    Call<MyUnCompleteOrderInfo> getMyUnCompleteOrderInfo(@Field("token") String token, @Field("order_type") String state_type);
    /**
     * 我的订单 - 订单详情
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=new_order_info")
    Observable<MyOrderDetialInfo> getMyOrderDetialInfo(@Field("token") String token, @Field("order_sn") String order_sn);

    /**
     * 学生档案 - 获取学生档案列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_list")
    Observable<SchoolRollInfo> getSchoolRoll(@Field("token") String token);
    /**
     * 学生档案 - 获取学生档案信息
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_Info")
    Call<DefaultSchoolRollInfo> getDefaultSchoolRoll(@Field("token") String token, @Field("zm_id") String zm_id);
    /**
     * 订单确认与取消
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_cancel")
    Call<OrderCancleInfo> getOrderCancleInfo(@Field("order_sn") String order_sn, @Field("token") String token);
    /**
     * 售后说明
     */
    @GET("mobileapi2/index.php?act=index&op=after_sales")
    Call<OrderAfterSaleInfo> getOrderAfterSale();
    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_del")
    Call<OrderDeleteInfo> getOrderDeleteInfo(@Field("token") String token, @Field("order_sn") String order_sn);

    /**
     * 已支付的订单确认
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=pay_confirm")
    Call<PayConfirmInfo> getPayConfirmInfo(@Field("token") String token, @Field("order_sn") String order_sn);
    /**
     * 商品单的已支付的订单确认
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=i_pay_confirm")
    Call<PayConfirmGoodsInfo> getPayConfirmGoodsInfo(@Field("token") String token, @Field("order_sn") String order_sn);
    /**
     * 学生档案 - 添加地址 - 获取省市区列表
     */
    @GET("mobileapi2/index.php?act=index&op=area_list")
    Call<SchoolRollWriteAreaListInfo> getSchoolRollWriteAreaList();
    /**
     * 学生档案 - 添加地址 - 学校列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=school&op=school_list")
    Call<SchoolRollWriteSchoolListInfo> getSchoolRollWriteSchoolList(@Field("area_id") String areaId, @Field("type") String type);
    /**
     * 获取学校列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=school&op=school_list")
    Observable<SchoolRollWriteSchoolListInfo> getSchoolList(@Field("area_id") String areaId, @Field("type") String type);
    /**
     * 学生档案 - 添加地址 - 学校清单点击后获取年级列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=school&op=grade_list")
    Call<SchoolRollWriteGradeListInfo> getSchoolRollWriteGradeList(@Field("school_id") String schoolId);
    /**
     * 同时获取年级和班级列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=school&op=get_grade_class")
    Observable<SchoolRollWriteGradeAndClassListInfo> getSchoolRollWriteGradeAndClassList(@Field("school_id") String schoolId);
    /**
     * 学生档案 - 添加地址 - 学校和年级点击后在获取班级列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=school&op=class_list")
    Call<SchoolRollWriteClassListInfo> getSchoolRollWriteClassList(@Field("school_id") String schoolId, @Field("grade_id") String gradeId);
    /**
     * 编辑学生列表 - 通过档案id获取学生信息
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_Info")
    Call<SchoolRollWriteInfoInfo> getSchoolRollWriteInfo(@Field("token") String token, @Field("zm_id") String zm_id);
    /**
     * 编辑学生列表 - 删除某行
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_del")
    Call<SchoolRollWriteDeleteInfo> getSchoolRollWriteDelete(@Field("token") String token, @Field("zm_id") String zm_id);
    /**
     * 编辑学生列表 - 设置默认学生
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_default")
    Call<SchoolRollWriteDefaultInfo> getSchoolRollWriteDefault(@Field("token") String token, @Field("zm_id") String zm_id);
    /**
     * 编辑学生列表 - 获取学生姓名
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=new_get_student_name")
    Call<SchoolRollNameGetSecondInfo> getSchoolRollNameGetInfo(@Field("token") String token, @Field("member_school_id") String member_school_id,
                                                               @Field("member_grade") String member_grade, @Field("member_class") String member_class,
                                                               @Field("member_truename") String member_truename);
    /**
     * 新增档案
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_save")
    Call<SchoolRollWriteAddInfo> getSchoolRollWriteAdd(@Field("token") String token, @Field("zm_id") String zm_id,
                                                       @Field("member_id") String member_id, @Field("member_truename") String member_truename,
                                                       @Field("member_mobile") String member_mobile,
                                                       @Field("member_areaid") String member_areaid, @Field("member_cityid") String member_cityid,
                                                       @Field("member_areainfo") String member_areainfo,
                                                       @Field("member_school_id") String member_school_id,
                                                       @Field("member_grade") String member_grade, @Field("member_class") String member_class,
                                                       @Field("member_parent_type") String member_parent_type,
                                                       @Field("member_parent_phone") String member_parent_phone,
                                                       @Field("member_parent_name") String member_parent_name,
                                                       @Field("member_user_bind") String member_user_bind,
                                                       @Field("member_school_name") String member_school_name,
                                                       @Field("member_grade_name") String member_grade_name,
                                                       @Field("member_class_name") String member_class_name,
                                                       @Field("member_enrollment_number") String member_enrollment_number,
                                                       @Field("member_student_number") String member_student_number,
                                                       @Field("member_native_place") String member_native_place,
                                                       @Field("member_id_card") String member_id_card, @Field("member_address") String member_address,
                                                       @Field("member_nation_id") String member_nation_id,
                                                       @Field("member_nation_name") String member_nation_name,
                                                       @Field("member_sex") String member_sex,
                                                       @Field("member_birth_time") String member_birth_time);
    /**
     * 我的地址 - 我的收货地址列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=index")
    Observable<MyAdressListInfo> getMyAdressListInfo(@Field("token") String token);
    /**
     * 我的地址 - 添加地址 - 获取省市区列表
     */
    @GET("mobileapi2/index.php?act=index&op=area_list")
    Call<AddressWriteAreaListInfo> getAddressWriteAreaList();
    /**
     * 我的地址 - 添加地址 - 添加
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=address_add")
    Call<AddressWriteAddInfo> getAddresslWriteAddInfo(@Field("token") String token, @Field("true_name") String true_name,
                                                      @Field("city_id") String city_id, @Field("area_id") String area_id,
                                                      @Field("area_info") String area_info, @Field("address") String address,
                                                      @Field("tel_phone") String tel_phone, @Field("mob_phone") String mob_phone);
    /**
     * 我的地址 - 修改地址 - 编辑
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=address_edit")
    Call<AddressWriteAddInfo> getAddresslWriteEditInfo(@Field("token") String token, @Field("address_id") String address_id,
                                                       @Field("true_name") String true_name, @Field("city_id") String city_id,
                                                       @Field("area_id") String area_id, @Field("area_info") String area_info,
                                                       @Field("address") String address, @Field("tel_phone") String tel_phone,
                                                       @Field("mob_phone") String mob_phone);
    /**
     * 我的地址 - 修改地址 - 获取地址信息
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=address_info")
    Call<AddressDetailInfo> getAddressDetailInfo(@Field("token") String token, @Field("address_id") String address_id);
    /**
     * 我的地址 - 设置默认地址
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=address_default")
    Call<AddressDefaultInfo> getAddressDefaultInfo(@Field("token") String token, @Field("address_id") String address_id);
    /**
     * 我的地址 - 删除地址
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_address&op=address_del")
    Call<AddressDeleteInfo> getAddressDeleteInfo(@Field("token") String token, @Field("address_id") String address_id);
    /**
     * 商城 - 门店电子资源 - 电子课本
     */
    @GET("mobileapi2/index.php?act=index&op=advert")
    Call<AdvertisementInfo> getAdvertisement();
    /**
     * 商城 - 门店电子资源 - 电子课本 - 分类列表
     */
    @GET("mobileapi2/index.php?act=goods_class")
    Observable<ClassficationOneInfo> getClassfication_One();
    /**
     * 商城 - 门店电子资源 - 电子课本 - 分类列表 - 二级分类
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_list")
    Observable<ClassficationInfo> getClassfication(@Field("token") String token, @Field("key") String key, @Field("order") String order,
                                         @Field("page") String page, @Field("curpage") String curpage, @Field("gc_id_1") String gc_id_1);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 商品详情
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=goods_info")
    Observable<BookDetialInfo> getBookDetialInfo(@Field("token") String token, @Field("goods_id") String goods_id, @Field("packageid") String packageid);
    /**
     * 商品详情 - 按商品id获取
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_detail")
    Observable<GoodsDetialInfo> getGoodsDetialInfoByID(@Field("token") String token, @Field("goods_id") String goods_id);
    /**
     * 商品详情 - 按ISBN获取
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_detail")
    Observable<GoodsDetialInfo> getGoodsDetialInfoByISBN(@Field("token") String token, @Field("isbn") String isbn);
    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=index")
    Observable<HomeInfo> getHomeInfo(@Field("token") String token);
    /**
     * 热门搜索 - 关键词列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=index&op=search_key_list")
    Observable<PopularSearchInfo> getPopularSearchInfo(@Field("token") String token);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 商品搜索列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_list")
    Observable<ClassficationInfo> getSearchInfo(@Field("keyword") String keyword, @Field("key") String key,
                                      @Field("order") String order);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 二级商品列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_list")
    Observable<ClassficationInfo> getSecondClassfication(@Field("token") String token, @Field("key") String key,
                                                   @Field("order") String order, @Field("page") String page,
                                                   @Field("curpage") String curpage, @Field("gc_id") String gc_id);
    /**
     * 推荐 - 商品列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=goods&op=goods_list")
    Observable<RecommendInfo> getRecommendInfo(@Field("token") String token,@Field("page") String page,
                                               @Field("curpage") String curpage);
    /**
     * 购物车 - 确认订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_buy&op=buy_step1")
    Observable<GoodsOrderConfirmInfo> getGoodsOrderConfirmInfo(@Field("token") String token, @Field("cart_id") String cart_id,
                                                               @Field("ifcart") String ifcart);
    /**
     * 确认订单 - 更换收货地址
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_buy&op=change_address")
    Observable<OrderChangeAddressInfo> getOrderChangeAddressInfo(@Field("token") String token, @Field("freight_hash") String freight_hash,
                                                                 @Field("city_id") String city_id, @Field("area_id") String area_id);
    /**
     * 购物车 - 添加到购物车
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_cart&op=cart_add")
    Observable<FavoriteInfo> getAddToCartInfo(@Field("token") String token, @Field("goods_id") String goods_id,
                                              @Field("quantity") String quantity);
    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_cart&op=cart_list")
    Observable<CartListInfo> getCartListInfo(@Field("token") String token);
    /**
     * 购物车 - 删除购物车内商品
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_cart&op=cart_del")
    Observable<DeleteCartInfo> getDeleteCartInfo(@Field("token") String token, @Field("cart_id") String cart_id);
    /**
     * 购物车 - 修改购物车内商品数量
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_cart&op=cart_edit_quantity")
    Observable<EditCartInfo> getEditCartInfo(@Field("token") String token, @Field("cart_id") String cart_id, @Field("quantity") int quantity);
    /**
     * 商城订单 - 订单列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=new_order_list")
    Observable<GoodOrderListInfo> getGoodsOrderList(@Field("token") String token, @Field("state_type") String state_type,
                                            @Field("page") String page, @Field("curpage") String curpage,
                                            @Field("order_key") String order_key);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 订单支付页 - 立即支付
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=i_pay_postorder")
    Observable<GoodsPayOnlineInfo> getGoodsPayHasSNInfo(@Field("token") String token, @Field("order_sn") String order_sn,
                                                        @Field("pay_type") String pay_type);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 支付订单详情页
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=order_info")
    Observable<GoodsOrdersDetialInfo> getGoodsOrdersDetail(@Field("token") String token, @Field("order_id") String order_id);
    /**
     * 商城 - 门店电子资源 - 电子课本 - 展示订单确认付款页详情
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_buy&op=buy_step2")
    Observable<GoodsPayOnlineInfo> getGoodsPayOnlineInfo(@Field("token") String token, @Field("address_id") String address_id,
                            @Field("cart_id") String cart_id, @Field("ifcart") String ifcart, @Field("offpay_hash") String offpay_hash,
   @Field("offpay_hash_batch") String offpay_hash_batch, @Field("vat_hash") String vat_hash, @Field("pay_name") String pay_name,
    @Field("order_from") String order_from);
    /**
     * 套餐包 - 商品列表info
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=package_goods_list")
    Observable<PackageDetialInfo> getPackageDetialInfo(@Field("token") String token, @Field("zsp_id") String zsp_id);
    /**
     * 套餐包 - 套餐详情info - B
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=package_goods_list")
    Call<PackageDetialInfoB> getPackageDetialInfoB(@Field("token") String token, @Field("zsp_id") String zsp_id,
                                                   @Field("is_mandatory") boolean is_mandatory);
    /**
     * 套餐包 - 订单结算页info
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=add_order")
    Call<PayDisOnlineInfo> getPayDisOnlineInfo(@Field("token") String token, @Field("zsa_id") String zsa_id,
                                               @Field("zsp_id") String zsp_id, @Field("order_type") String order_type,
                                               @Field("goods_info") String goods_info, @Field("agent_student") String agent_student,
                                               @Field("contacts_name") String contacts_name, @Field("contacts_phone") String contacts_phone,
                                               @Field("order_from") String order_from);
    /**
     * 套餐包 - 订单结算页info - 提交订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=add_order")
    Observable<PayOnlineInfo> getPayOnlineInfo(@Field("token") String token, @Field("zsa_id") String zsa_id,
                                               @Field("zsp_id") String zsp_id, @Field("order_type") String order_type,
                                               @Field("pay_type") String pay_type, @Field("goods_info") String goods_info,
                                               @Field("agent_student") String agent_student, @Field("contacts_name") String contacts_name,
                                               @Field("contacts_phone") String contacts_phone, @Field("order_from") String order_from);
    /**
     * 套餐包 - 订单已存在时需要调用此info
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=order&op=pay_postorder")
    Observable<PayOnlineInfo> getPayHasSNInfo(@Field("token") String token, @Field("order_sn") String order_sn,
                                        @Field("pay_type") String pay_type);

    /**
     * 套餐包 - 选择年级班级
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=agent_student_list")
    Call<ChoseStudentInfo> getChoseStudentInfo(@Field("token") String token, @Field("zsp_id") String zsp_id);

    /**
     * 购物车 - 商品收藏接口
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_favorites&op=favorites_add")
    Observable<FavoriteInfo> getfavoritesAddInfo(@Field("token") String token, @Field("goods_id") String goods_id);
    /**
     * 商品收藏 - 删除收藏的商品
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_favorites&op=favorites_del")
    Observable<FavoriteInfo> getfavoritesDelInfo(@Field("token") String token, @Field("fav_id") String fav_id);
    /**
     * 商城中的学部收藏 - 收藏夹列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_favorites&op=favorites_list")
    Observable<FavoriteListInfo> getfavoritesListInfo(@Field("token") String token, @Field("page") String page,
                                                      @Field("curpage") String curpage);
    /**
     * 订单 - 申请售后
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_sale")
    Observable<OrderCancleInfo> subscribeOrderAfterSale(@Field("order_sn") String order_sn, @Field("token") String token,
                    @Field("sale_text") String sale_text, @Field("goods_info") String goods_info,
                    @Field("isCheckedAll") boolean isCheckedAll);
    /**
     * 订单确认与取消 - 订单取消
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_cancel")
    Observable<OrderCancleInfo> subscribeOrderCancle(@Field("order_sn") String order_sn, @Field("token") String token);
    /**
     * 订单确认与取消 - 删除订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_del")
    Observable<OrderDeleteInfo> subscribeOrderDelete(@Field("order_sn") String order_sn, @Field("token") String token);
    /**
     * 订单确认与取消 - 申请退款
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=order_refund")
    Observable<OrderCancleInfo> subscribeOrderRefund(@Field("order_sn") String order_sn, @Field("token") String token, @Field("refund_state") String refund_state);
    /**
     * 消息通知 - 消息通知列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=news_list")
    Observable<MessageNotificationInfo> getMessageNotificationInfo(@Field("token") String token);
    /**
     * 消息通知 - 身份认证
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_bind_edit")
    Observable<MessageInfo> getIdentifyInfo(@Field("token") String token, @Field("member_user_bind") String member_user_bind);
    /**
     * 消息通知 - 接收通知开关
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=setting&op=news_switch")
    Observable<SetNotificationInfo> getSetNotificationInfo(@Field("token") String token, @Field("ison") String ison);
    /**
     * 套餐包 - 确认送取货地址
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=getpackage")
    Observable<PackageAllowInfo> getPackageAllow(@Field("token") String token, @Field("zsp_id") String zsp_id, @Field("zm_id") String zm_id);
    /**
     * 推荐 - 推荐商品详情
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=resources")
    Observable<ResourcesInfo> getResourcesInfo(@Field("token") String token, @Field("gc_id") String gc_id);
    /**
     * 我的推荐 - 推荐商品列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_resources&op=resources_list")
    Observable<ResourcesInfo> getRecoursesListInfo(@Field("token") String token);
    /**
     * 我的推荐 - 移除商品
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_resources&op=member_resources_del")
    Observable<SetNotificationInfo> getDeleteRecourseInfo(@Field("token") String token, @Field("res_id") String res_id);
    /**
     * 套餐包 - 确认套餐包
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=package_list")
    Observable<PackageNamesListInfo> getPackageNamesListInfo(@Field("token") String token, @Field("zsa_id") String zsa_id);
    /**
     * 学生助课 - 课时列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=sgroup_activity&op=activity_list")
    Observable<StudentHelpInfo> getStudentHelpInfo(@Field("token") String token);
    /**
     * 商城订单中 - 售后列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=refund_list")
    Observable<SubAfterMarketListInfo> getSubAfterMarketList(@Field("token") String token);
    /**
     * 商品订单 - 商品售后列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=get_order_goods_list")
    Observable<AfterSaleGoodsListInfo> getAfterSaleGoodsListInfo(@Field("token") String token, @Field("order_sn") String order_sn);
    /**
     * 商城订单中 - 售后详情
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_order&op=refund_info")
    Observable<SubAfterSaleDetialInfo> getSubAfterSaleDetialInfo(@Field("token") String token, @Field("order_sn") String order_sn,
                                                                 @Field("refund_sn") String refund_sn);
    /**
     * 商城订单中 - 取消订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=order_cancel")
    Observable<SetNotificationInfo> getCancelOrderInfo(@Field("token") String token, @Field("order_id") String order_id);
    /**
     * 商城订单中 - 删除订单
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=order_del")
    Observable<SetNotificationInfo> getDeleteOrderInfo(@Field("token") String token, @Field("order_id") String order_id);
    /**
     * 商城订单中 - 收货
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=order_receive")
    Observable<SetNotificationInfo> getReceiveOrderInfo(@Field("token") String token, @Field("order_id") String order_id);
    /**
     * 商城订单中 - 评价 - 展示商品列表
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_list")
    Observable<CommentListInfo> getCommentList(@Field("token") String token, @Field("order_id") String order_id);
    /**
     * 商城订单中 - 评价 - 提交按钮
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_retail_order&op=evaluate_goods_save")
    Observable<SetNotificationInfo> getCommentState(@Field("token") String token, @Field("order_id") String order_id,
                                                    @Field("score") String score, @Field("isanonymous") String isanonymous,
                                                    @Field("comment") String comment, @Field("goods_id") String goods_id);
    /**
     * 买过 - 点击图片，保存当前学部id和图片地址
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_resources&op=member_resources_add")
    Observable<MessageInfo> getSaveViewCountInfo(@Field("token") String token, @Field("res_id") String res_id);
    /**
     * 学生档案 - 获取默认学生档案信息
     */
    @FormUrlEncoded
    @POST("mobileapi2/index.php?act=member_index&op=member_student_address")
    Observable<MyDefaultSchoolRollInfo> getDefaultSchoolRollInfo(@Field("token") String token, @Field("type") String type);
}
