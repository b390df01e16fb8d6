/*
 * Shows an order confirmation for a package of books, lets the user pick a payment option and
 * contact details, and then either opens the payment-choice screen or posts the order directly.
 * onCreate reads the BookGoodInfo, package id, name, phone and zm id from the Intent. It then
 * requests the package details (sendHttp), which fill the delivery, freight and address rows.
 * After that, initUI requests the student record, whose reply enables the order button and
 * prefills the contacts. The package_payway code ("1" to "4") decides which payment rows show,
 * which one starts checked, the order button's text and the order_type sent. That button text is
 * later read by pay() to choose between its two paths. String events on EventBus and every
 * PlayingUpdateEvent on RxBus can close the screen or reload the package details.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.k12n.R;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.pay.PayCallBack;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.OrderBookInfo;
import com.k12n.presenter.net.bean.PackageDetialInfo;
import com.k12n.presenter.net.bean.PayConfirmInfo;
import com.k12n.presenter.net.bean.SchoolRollWriteInfoInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.service.PlayingUpdateEvent;
import com.k12n.tinker.app.SampleApplicationLike;
import com.k12n.util.ActivityManagerUtils;
import com.k12n.util.DialogUtils;
import com.k12n.util.Glideutils;
import com.k12n.util.KotlinUtilsKt;
import com.k12n.util.LogUtil;
import com.k12n.util.RxBus;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.TextColorUtils;
import com.k12n.util.TextIsEmptyUtils;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscriptions and requests made here are released in onDestroy. The static instance gives other
 * code a handle to the live screen.
 */
public class StudentOrderConfirmActivity extends BaseActivity {

    public static final String TAG = "StudentOrderConfirmActivity";
    @InjectView(R.id.tv_confirm_packagename)
    TextView tvConfirmPackagename;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_stuconfirmbar_bg)
    RelativeLayout rlStuconfirmBarBg;
    @InjectView(R.id.tv_order)
    TextView tvOrder;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.tv_studentname)
    TextView tvStudentname;
    @InjectView(R.id.tv_class)
    TextView tvClass;
    @InjectView(R.id.ll_students)
    LinearLayout llStudents;
    @InjectView(R.id.hs_goods)
    HorizontalScrollView hsGoods;
    @InjectView(R.id.ll_required)
    LinearLayout llRequired;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.ll_add_subtract)
    RelativeLayout llAddSubtract;
    @InjectView(R.id.iv_paywaymore)
    ImageView ivPaywaymore;
    @InjectView(R.id.tv_payway)
    TextView tvPayway;
    @InjectView(R.id.rl_paywaymore)
    RelativeLayout rlPaywaymore;
    @InjectView(R.id.tv_payonline)
    TextView tvPayonline;
    @InjectView(R.id.tv_paydisonline)
    TextView tvPaydisonline;
    @InjectView(R.id.ll_payways)
    LinearLayout llPayways;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.sv_packagedetial)
    ScrollView svPackagedetial;
    @InjectView(R.id.rv_payonline)
    RelativeLayout rvPayonline;
    @InjectView(R.id.rv_paydisonline)
    RelativeLayout rvPaydisonline;
    @InjectView(R.id.tv_packagename)
    TextView tvPackagename;
    @InjectView(R.id.tv_total)
    TextView tvTotal;
    @InjectView(R.id.rl_totalprice)
    RelativeLayout rlTotalprice;
    @InjectView(R.id.ll_odrerconfirmgoods)
    LinearLayout llOdrerconfirmgoods;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.acet_link_person)
    AppCompatEditText acet_link_person;
    @InjectView(R.id.acet_phone_person)
    AppCompatEditText acet_phone_person;
    @InjectView(R.id.actv_name)
    AppCompatTextView actv_name;
    @InjectView(R.id.actv_address)
    AppCompatTextView actv_address;
    @InjectView(R.id.tbv)
    ToolBarView tbv;
    @InjectView(R.id.mv)
    MyRecyclervVew mv;
    @InjectView(R.id.stv_number)
    SuperTextView stv_number;
    @InjectView(R.id.actv_activity_name)
    AppCompatTextView actv_activity_name;
    @InjectView(R.id.stv_pay)
    SuperTextView mStvPay;
    @InjectView(R.id.stv_pay_delivery)
    SuperTextView mStvPayDelivery;
    @InjectView(R.id.stv_pay_free)
    SuperTextView mStvPayFree;
    @InjectView(R.id.actv_cost)
    AppCompatTextView actv_cost;
    @InjectView(R.id.stv_address)
    SuperTextView stv_address;
    @InjectView(R.id.actv_add_address)
    AppCompatTextView actv_add_address;
    @InjectView(R.id.rl_people_address)
    LinearLayout rl_people_address;
    @InjectView(R.id.stv_distribution_name)
    SuperTextView stv_distribution_name;
    @InjectView(R.id.stv_distribution_txt)
    SuperTextView stv_distribution_txt;
    @InjectView(R.id.st_freight)
    SuperTextView st_freight;

    /**
     * Replaced in onCreate by the goods list from the Intent's BookGoodInfo. The adapter and the
     * item click both index into this same list.
     */
    private ArrayList<BookGoodInfo.BookOrderInfo> goods = new ArrayList<>();
    /**
     * Serialized to JSON as agent_student for direct orders, and passed as studentsInfo to the
     * payment screen.
     */
    private ArrayList<String> studentID=new ArrayList<>();
    private ArrayList<String> studentNames=new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Tracks whether llPayways is expanded. The rl_paywaymore click flips it together with the
     * arrow image.
     */
    private boolean isVisible;
    private Context context;
    /**
     * Becomes true only when the student record reply contains a member. Until then, tapping the
     * order button only shows a toast.
     */
    private Boolean tvOrderClickable=false;
    /**
     * Payment code from BookGoodInfo: "1" online, "2" offline, "3" both, "4" free, as the branches
     * in initUI treat them. Null shows the expandable payment list instead.
     */
    private String package_payway;
    /**
     * Read from the "books" extra. onCreate and initUI dereference it without a check, so the
     * extra must be present.
     */
    private BookGoodInfo bookGoodInfo;
    /**
     * Static handle to the current screen, set in onCreate and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static StudentOrderConfirmActivity instance;
    private boolean mIsShow;
    /**
     * Sent as zsp_id to package_goods_list, and passed on to the book detail screen.
     */
    private String packageid;
    private PackageDetialListViewAdapter packageDetialListViewAdapter;
    /**
     * Stays null until the package_goods_list reply arrives, and is replaced on each reload. pay()
     * and getDisOnlineOrder add address data only when it is set.
     */
    private PackageDetialInfo mPackageDetialInfo;
    /**
     * Overwritten in onCreate by the "zmId" extra; getStringExtra gives null if that extra is
     * missing.
     */
    private String mZmId="";
    private String mName="";
    private String mPhone="";
    /**
     * Student record from getDefaultSchoolRoll. The order-button dialogs read its member for the
     * school, grade, class and name text.
     */
    private SchoolRollWriteInfoInfo data;
    /**
     * Sent as pay_type. It becomes "free" only when payway is "1" and the parsed total is zero;
     * otherwise it stays "".
     */
    private String free="";
    private String token;
    private PackageDetialInfo.DeliverAddress deliverAddress;
    /**
     * Subscription to RxBus, disposed in onDestroy so the listener cannot outlive the screen.
     */
    private Disposable mPlayingUpdateDisposable;

    /**
     * @method 获取在校状态学员信息接口
     * @param token 登录token
     */
    private void getDefaultSchoolRoll(String token) {
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("zm_id", mZmId);
        params.put("edition", "20180920");
        // The reply is stored in the data field before rendering, because the order-button click
        // reads it later.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_student_Info", this, params, new DialogCallback<ResponseBean<SchoolRollWriteInfoInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<SchoolRollWriteInfoInfo>> response) {
                data = response.body().data;
                handleSchoolRollWriteInfoInfoData(data);
            }
        });
    }

    /**
     * @method 提交订单
     */
    private void getDisOnlineOrder(String orderType, String truename, String phone, String token, String zsa_id, String zsp_id, String goods_info, String agentStudent) {
        // Posts the order directly, skipping the payment-choice screen. goods_info and
        // agentStudent arrive as JSON strings built in pay().
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("zsa_id", zsa_id);
        params.put("zsp_id", zsp_id);
        params.put("order_type", orderType);
        params.put("goods_info", goods_info);
        params.put("agent_student", agentStudent);
        params.put("contacts_name", truename);
        params.put("contacts_phone", phone);
        // Receiver fields are added only when the package details have loaded, the package is
        // delivered and an address exists.
        if (mPackageDetialInfo!=null && mPackageDetialInfo.deliver_address!=null && mPackageDetialInfo.sgroup_deliver){
            params.put("true_name", mPackageDetialInfo.deliver_address.getTrue_name());
            params.put("mob_phone", mPackageDetialInfo.deliver_address.getMob_phone());
            params.put("complete_address", mPackageDetialInfo.deliver_address.getComplete_address());
        }
        // Carries the free field, which is "free" for a zero-price online package and empty
        // otherwise.
        params.put("pay_type", free);
        params.put("order_from", "2");
        params.put("edition","20180920");
        // Both the success and error replies are handed to PayCallBack together with
        // PayCompleteActivity.solicitOne, so what happens after submitting is decided there.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=order&op=add_order", this, params, new DialogCallback<ResponseBean<PayConfirmInfo>>(this, true,false) {
            @Override
            public void onError(Response<ResponseBean<PayConfirmInfo>> response) {
                new PayCallBack().handleErrorData(response, StudentOrderConfirmActivity.this,PayCompleteActivity.solicitOne);
            }

            @Override
            public void onSuccess(Response<ResponseBean<PayConfirmInfo>> response) {
                new PayCallBack().payCallBack(response, StudentOrderConfirmActivity.this,PayCompleteActivity.solicitOne);
            }
        });
    }

    /**
     * @method 得到个人信息的一些数据
     * @param infoBean 个人信息实体
     */
    private void handleSchoolRollWriteInfoInfoData(SchoolRollWriteInfoInfo infoBean) {
        // On a null record or a null member the method returns before setting tvOrderClickable, so
        // the order button keeps showing the recipient toast.
        if (infoBean == null) {
            return;
        }
        SchoolRollWriteInfoInfo.MemberBean memberBean = infoBean.getMember();
        if (memberBean==null){
            return;
        }
        actv_name.setText(memberBean.getMember_truename());
        // School, grade and class are joined with single spaces, e.g. "North School" + "Grade 3" +
        // "Class 2" gives "North School Grade 3 Class 2".
        String address = memberBean.getMember_school_name() + " " + memberBean.getMember_grade_name() + " " + memberBean.getMember_class_name();
        actv_address.setText(address);
        tvOrderClickable=true;
        String name = memberBean.getContacts_name();
        String phone = memberBean.getContacts_phone();
        // The contact fields are prefilled from the Intent's name and phone extras. The user can
        // still edit them before pay() reads them.
        acet_link_person.setText(mName);
        acet_phone_person.setText(mPhone);
    }

    /**
     * @method 初始化图书滑动View, 展示这次订单购买的书
     */
    private void initHSView() {
        // The adapter wraps the goods list itself, so the positions in the click below match goods
        // indexes.
        ItmeAdapter adapter = new ItmeAdapter(goods);
        mv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail of the tapped book within this package, using the package id
                // saved in onCreate.
                BookDetialActivity.getInstance(StudentOrderConfirmActivity.this, goods.get(position).getGoods_id(),packageid,"",null,null);
            }
        });
    }

    /**
     * @method 初始化UI
     */
    private void initUI() {
        // Without a saved token the student record is never requested, and the order button stays
        // disabled.
        String token = SharedPreferencesUtil.getString(context, "token", "");
        if (token != null && !token.isEmpty()) {
            getDefaultSchoolRoll(token);
        }
        // The total string is cut from the "¥" sign onward. For "Total ¥12.50", startIndex is 6
        // and tvTotal shows "¥12.50".
        int startIndex = bookGoodInfo.getTotalprice().indexOf("¥");
        tvTotal.setText("" + bookGoodInfo.getTotalprice().substring(startIndex, bookGoodInfo.getTotalprice().length()));
        actv_cost.setText(bookGoodInfo.getClose());
        tvPackagename.setText(bookGoodInfo.getPackagename());
        if (package_payway!=null){
            // The initial checkbox states set here do not run the change listeners, because
            // onCreate attaches those listeners only after calling initUI.
            if (package_payway.equals("1")){//在线支付
                mStvPayDelivery.setVisibility(View.GONE);
                mStvPayFree.setVisibility(View.GONE);
                mStvPay.setCbChecked(true);
                tvOrder.setText("去支付");
                // The digits after "¥" are parsed. For "¥0.00" this gives 0.0, so the button reads
                // create-order instead of go-to-pay, and the order is sent with pay_type "free".
                if (Double.valueOf(bookGoodInfo.getTotalprice().substring(startIndex + 1, bookGoodInfo.getTotalprice().length())) == 0d) {
                    tvOrder.setText("生成订单");
                    free="free";
                }
            } else if (package_payway.equals("2")) {//线下支付
                mStvPay.setVisibility(View.GONE);
                mStvPayFree.setVisibility(View.GONE);
                mStvPayDelivery.setCbChecked(true);
                tvOrder.setText("生成订单");

            } else if (package_payway.equals("4")) {//免费
                mStvPay.setVisibility(View.GONE);
                mStvPayDelivery.setVisibility(View.GONE);
                tvOrder.setText("立即下单");
                mStvPayFree.setCbChecked(true);
                // A free package always shows ¥0.00, whatever total was written above.
                tvTotal.setText("¥" + "0.00");
            } else if (package_payway.equals("3")) {//两者都支持
                // Both online and delivery rows stay visible with online preselected; order_type
                // then follows whichever row the user checks.
                mStvPayFree.setVisibility(View.GONE);
                mStvPay.setCbChecked(true);
                tvOrder.setText("去支付");
            }
        }else {
            // With no payway code, the expandable payment list is offered instead of the checkbox
            // rows.
            ivPaywaymore.setVisibility(View.VISIBLE);
            rlPaywaymore.setClickable(true);
        }

        initHSView();
    }

    /**
     * Set by the checkbox and row handlers when payway is "3", and by pay() for the other codes.
     * pay() leaves it unchanged for "3", so the last user choice is sent.
     */
    String order_type="";

    /**
     * @method 确定订单支付
     */
    private void pay() {
        String truename = acet_link_person.getText().toString().trim();
        String phone = acet_phone_person.getText().toString().trim();
        // The button's current text selects the path: the go-to-pay label opens ChosePayActivity,
        // and any other label posts add_order directly.
        if (tvOrder.getText().equals("去支付")) {
            Intent intent = new Intent(context, ChosePayActivity.class);
            Bundle bundle = new Bundle();
            int startIndex = bookGoodInfo.getTotalprice().indexOf("¥");
            // Only the digits after "¥" are passed, e.g. "¥12.50" becomes "12.50".
            bundle.putSerializable("ordertotalprice", bookGoodInfo.getTotalprice().substring(startIndex + 1));
            bundle.putSerializable("ordergoodsinfo", bookGoodInfo);
            bundle.putSerializable("studentsInfo",studentID);
            intent.putExtras(bundle);
            intent.putExtra("input_name", truename);
            intent.putExtra("input_phone", phone);
            // The address extra is added only under the same condition used for the receiver
            // fields of add_order.
            if (mPackageDetialInfo!=null && mPackageDetialInfo.deliver_address!=null && mPackageDetialInfo.sgroup_deliver){
                PackageDetialInfo.DeliverAddress  data= mPackageDetialInfo.deliver_address;
                intent.putExtra("address", data);
            }
            intent.putExtra("goods_type","2");
            context.startActivity(intent);
        } else {
            // Maps payway to order_type: "2" gives "2", "4" gives "3", "1" gives "1". For "3"
            // nothing is mapped here.
            if ("2".equals(package_payway)){
                order_type="2";
            }else if ("4".equals(package_payway)){
                order_type="3";
            }else if ("1".equals(package_payway)){
                order_type = "1";
            }
            String token = SharedPreferencesUtil.getString(context, "token", "");
            // Without a token nothing is sent and no message is shown.
            if (token != null && !token.isEmpty())
            {
                String zsa_id = bookGoodInfo.getZsa_id();
                String zsp_id = bookGoodInfo.getZsp_id();
                List<BookGoodInfo.BookOrderInfo> goods_info = bookGoodInfo.getGoods_info();
                List<OrderBookInfo> orderBookInfoList=new ArrayList<>();
                // Each good becomes an (id, num) pair, so the JSON carries only ids and
                // quantities.
                for (int i=0;i<goods_info.size();i++){
                    String goods_id = goods_info.get(i).getGoods_id();
                    String num = goods_info.get(i).getNum();
                    OrderBookInfo orderBookInfo=new OrderBookInfo(goods_id,num);
                    orderBookInfoList.add(orderBookInfo);
                }
                Gson gson=new Gson();
                String JsonGoodsInfo = gson.toJson(orderBookInfoList);
                String JsonStudentInfo = gson.toJson(studentID);
                LogUtil.e("goods_info",JsonGoodsInfo);
                LogUtil.e("agent_student",JsonStudentInfo);
                getDisOnlineOrder(order_type, truename, phone, token, zsa_id, zsp_id, JsonGoodsInfo, JsonStudentInfo);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentorderconfirm);
        ActivityManagerUtils.add(this);
        // Must run before anything reads the view fields; ButterKnife.inject fills them through
        // the generated injector.
        ButterKnife.inject(this);
        // Registers for the String events handled in onEventMainThred, and is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        this.context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        bookGoodInfo = (BookGoodInfo) getIntent().getSerializableExtra("books");
        packageid = (String) getIntent().getExtras().get("packageid");
        mName = getIntent().getStringExtra("name");
        mPhone = getIntent().getStringExtra("phone");
        mZmId = getIntent().getStringExtra("zmId");
        KotlinUtilsKt.setEditZ(acet_link_person);

        // Runs before initUI, so mPackageDetialInfo stays null until this reply arrives. Paths
        // that read it sooner skip the delivery address.
        sendHttp();
        // Every object on the bus is cast to PlayingUpdateEvent, and each non-null event reloads
        // the package details through sendHttp.
        mPlayingUpdateDisposable = RxBus.getDefault().toObservable().map(new Function<Object, PlayingUpdateEvent>() {
            @Override
            public PlayingUpdateEvent apply(Object o) throws Exception {

                return (PlayingUpdateEvent) o;
            }
        }).subscribe(new Consumer<PlayingUpdateEvent>() {
            @Override
            public void accept(PlayingUpdateEvent playingUpdateEvent) throws Exception {
                if (playingUpdateEvent != null) {
                    String solicitation = playingUpdateEvent.solicitation_one;
                    if (TextUtils.equals(solicitation, solicitation)) {
                        sendHttp();
                    }
                }
            }
        });
        // Opens the address form in add mode with an empty address id.
        actv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StudentOrderConfirmActivity.this,AddressWriteActivity.class);
                intent.putExtra("address_id","");
                intent.putExtra("from","add");
                startActivity(intent);
            }
        });
        // Opens the address list in "select" mode, so the user can choose another delivery
        // address.
        stv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAddressActivity.start(StudentOrderConfirmActivity.this,"select");
            }
        });
        // These lines read goods and package_payway from BookGoodInfo. They must come before
        // initUI, which uses both. The count counts entries, not quantities: three goods show
        // "x3".
        goods = (ArrayList<BookGoodInfo.BookOrderInfo>) bookGoodInfo.getGoods_info();
        stv_number.setRightString("x".concat(goods.size() + ""));
        package_payway = bookGoodInfo.getPackage_payway();
        actv_activity_name.setText(bookGoodInfo.getPackagename());
        tbv.setCenterText("确认订单");
        tbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {

            }
        });
        // The goods list scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mv.setLayoutManager(manager);
        initUI();
        // A click toggles the checkbox, and the change listener then applies the rules. Under
        // payway "1" this row cannot be unchecked, because it is set back to checked at once.
        mStvPay.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.setCbChecked(!superTextView.getCbisChecked());
            }
        }).setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ("1".equals(package_payway)){
                    mStvPay.setCbChecked(true);
                    return;
                }
                // Checking online clears the other two boxes and restores the go-to-pay text.
                // Unchecking changes nothing else, so it can leave no box checked, which the order
                // button then rejects.
                if (isChecked){
                    mStvPayDelivery.setCbChecked(false);
                    mStvPayFree.setCbChecked(false);
                    tvPayway.setText("在线支付");
                    tvOrder.setText("去支付");
                    if ("3".equals(package_payway)){
                        order_type = "1";
                    }
                }
            }
        });
        mStvPayDelivery.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.setCbChecked(!superTextView.getCbisChecked());
            }
        }).setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Under payway "2" the delivery row stays checked. Otherwise checking it clears
                // the others and switches the button to create-order.
                if ("2".equals(package_payway)){
                    mStvPayDelivery.setCbChecked(true);
                    return;
                }
                if (isChecked){
                    mStvPay.setCbChecked(false);
                    mStvPayFree.setCbChecked(false);
                    tvPayway.setText("货到付款");
                    tvOrder.setText("生成订单");
                    if ("3".equals(package_payway)){
                        order_type = "2";
                    }
                }
            }
        });
        mStvPayFree.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                //点击时切换checkbox的选中状态
                superTextView.setCbChecked(!superTextView.getCbisChecked());
            }
        }).setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Under payway "4" the free row stays checked. Otherwise checking it clears the
                // others and shows ¥0.00, but leaves the button text as it was.
                if ("4".equals(package_payway)){
                    mStvPayFree.setCbChecked(true);
                    return;
                }
                if (isChecked){
                    mStvPayDelivery.setCbChecked(false);
                    mStvPay.setCbChecked(false);
                    tvTotal.setText("¥"+"0.00");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels OkGo requests tagged with this activity, so their callbacks cannot touch the
        // released views.
        OkGo.getInstance().cancelTag(this);
        ActivityManagerUtils.remove(this);
        if (mPlayingUpdateDisposable != null) {
            mPlayingUpdateDisposable.dispose();
        }
        // The check keeps a newer screen's handle from being cleared when an older instance is
        // destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String msgEvent) {
        // "finish" closes the screen, "up_address" reloads the package details, and any other
        // string is ignored.
        if (msgEvent.equals("finish")) {
            finish();
        }else if (msgEvent.equals("up_address")){
            sendHttp();
        }
    }

    private void sendHttp() {
        HttpParams params = new HttpParams();
        // Unlike the other requests, the token comes from SharedPreferencesUtil.getToken, and the
        // request is sent even when that token is empty.
        params.put("token", SharedPreferencesUtil.getToken());
        params.put("zsp_id", packageid);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=sgroup_activity&op=package_goods_list", this, params, new DialogCallback<ResponseBean<PackageDetialInfo>>(this, false,true) {

            @Override
            public void onSuccess(Response<ResponseBean<PackageDetialInfo>> response) {
                mPackageDetialInfo = response.body().data;
                // The distribution name and hint are updated only when a send type is returned;
                // otherwise earlier values remain.
                if (mPackageDetialInfo.getSend_type()!=null) {
                    stv_distribution_name.setRightString(mPackageDetialInfo.getSend_type());
                    stv_distribution_txt.setLeftString(mPackageDetialInfo.getTishi_text());
                }
                // Null freight hides the row. Empty freight shows "¥0.0", and a value like "8"
                // shows "¥8".
                if (mPackageDetialInfo.getFreight()!=null){
                    if (!mPackageDetialInfo.getFreight().isEmpty()){
                        st_freight.setRightString("¥"+mPackageDetialInfo.getFreight());
                    }else {
                        st_freight.setRightString("¥"+"0.0");
                    }
                }else {
                    st_freight.setVisibility(View.GONE);
                }
                // The address block is shown only for delivered packages. When no address exists,
                // the add button is shown instead; the order button checks that button's
                // visibility and refuses to continue.
                if (mPackageDetialInfo.sgroup_deliver){
                    rl_people_address.setVisibility(View.VISIBLE);
                    if (mPackageDetialInfo.deliver_address!=null){
                        actv_add_address.setVisibility(View.GONE);
                        stv_address.setVisibility(View.VISIBLE);
                        // The top line is the name, four spaces and the phone, e.g. "Ann
                        // 13800000000". A missing phone leaves just the name and the spaces.
                        String strPhone = mPackageDetialInfo.deliver_address.getTrue_name().concat("    ").concat(mPackageDetialInfo.deliver_address.getMob_phone()!=null? mPackageDetialInfo.deliver_address.getMob_phone():"");
                        stv_address.setLeftTopString(strPhone).setLeftBottomString(mPackageDetialInfo.deliver_address.getComplete_address());
                    }else {
                        actv_add_address.setVisibility(View.VISIBLE);
                        stv_address.setVisibility(View.GONE);
                    }
                }else {
                    rl_people_address.setVisibility(View.GONE);
                }
            }

            // On error nothing changes, so the rows keep their layout defaults or the last
            // successful reply.
            @Override
            public void onError(Response<ResponseBean<PackageDetialInfo>> response) {
            }
        });
    }


    /**
     * Binds each good to item_order_image_good, showing its image and book name.
     */
    private class ItmeAdapter extends BaseQuickAdapter<BookGoodInfo.BookOrderInfo, BaseViewHolder> {
        /**
         * These view fields are overwritten on every bind and only refer to the row currently
         * being bound.
         */
        private ImageView imageGood;
        private TextView tvGoodname;
        private RelativeLayout rlGoods;

        public ItmeAdapter(@Nullable List<BookGoodInfo.BookOrderInfo> data) {
            super(R.layout.item_order_image_good, data);
        }

        private void initView(BaseViewHolder helper) {
            imageGood = helper.getView(R.id.image_good);
            tvGoodname = helper.getView(R.id.tv_goodname);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BookGoodInfo.BookOrderInfo item) {
            // initView has to run first so the fields point at this row's views.
            initView(helper);
            Glideutils.loadImg(item.getBook_image(), imageGood);
            tvGoodname.setText(item.getBook_name());
        }
    }


    /**
     * @method 点击事件
     */
    @OnClick({R.id.rl_paywaymore, R.id.rv_paydisonline, R.id.rv_payonline, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_paywaymore:
                // Each tap flips the payment list between shown and hidden and swaps the arrow
                // image to match.
                if (isVisible) {
                    llPayways.setVisibility(View.GONE);
                    isVisible = false;
                    ivPaywaymore.setImageResource(R.mipmap.down);
                } else {
                    llPayways.setVisibility(View.VISIBLE);
                    isVisible = true;
                    ivPaywaymore.setImageResource(R.mipmap.up);
                }
                break;
            case R.id.rv_paydisonline://货到付款
                // Colours are ARGB: the chosen row turns red and the other grey. order_type
                // changes only for payway "3".
                tvPayonline.setTextColor(0xFF4C4C4C);
                tvPaydisonline.setTextColor(0xFFEE1D23);
                tvPayway.setText("货到付款");
                tvOrder.setText("生成订单");
                if ("3".equals(package_payway)){
                    order_type = "2";
                }
                break;
            case R.id.rv_payonline://在线支付
                tvPayonline.setTextColor(0xFFEE1D23);
                tvPaydisonline.setTextColor(0xFF4C4C4C);
                tvPayway.setText("在线支付");
                tvOrder.setText("去支付");
                if ("3".equals(package_payway)){
                    order_type = "1";
                }
                break;
            case R.id.tv_order://点击生成订单
                // The checks run in order: at least one payment box checked, student record
                // loaded, address present if required, contact name not empty, then a valid phone.
                // Each failed check shows a message and stops.
                if (!mStvPay.getCbisChecked()&&!mStvPayFree.getCbisChecked()&&!mStvPayDelivery.getCbisChecked()){
                    ToastUtil.makeText("请选择支付方式");
                    return;
                }
                if (tvOrderClickable) {
                    if (actv_add_address.getVisibility()==View.VISIBLE){
                        ToastUtil.makeText("请填写收货地址");
                        return;
                    }
                    // TextIsEmptyUtils is passed its own prompt text, and the flow goes on only
                    // when it returns true.
                    boolean isEmpty = TextIsEmptyUtils.getIsEmpty(acet_link_person.getText().toString(), "请输入联系人姓名");
                    if (!isEmpty ) {
                        return;
                    }else if (!SampleApplicationLike.registerUtil.isPhoneNumber(acet_phone_person.getText().toString().trim())){
                        ToastUtil.makeText("请输入正确的联系人手机号！", Gravity.CENTER);
                        return;
                    }
                    else {
                        // A visible address block means a delivered package, which gets either the
                        // student-record dialog or the courier address dialog. Otherwise there is
                        // either the student dialog or a direct pay.
                        if (rl_people_address.getVisibility() == View.VISIBLE) {
                            SchoolRollWriteInfoInfo.MemberBean memeber = data.getMember();
                            // The string is compared with the distribution name filled from
                            // send_type in sendHttp. For school pickup, a dialog shows the
                            // student's school, grade, class and name, and lets the user confirm
                            // or go back and edit.
                            if ("到校领取".equals(stv_distribution_name.getRightString())){
                                new DialogUtils().show("", this).setContenSpannable(TextColorUtils.setTextColor("<br>您正在进行教材征订:\n",memeber.getMember_school_name()+"<br>"+memeber.getMember_grade_name()+memeber.getMember_class_name()+"<br>"+memeber.getMember_truename(),"如需修改请返回管理学籍,<br>无误请继续支付"))
                                        .setDeleteImgTAGisiblity(View.VISIBLE,R.mipmap.delete)
                                        .setLeftText("管理学籍")
                                        .setRightText("去支付").setHeight(500).setContentGrivate()
                                        .setExecute(new DialogUtils.ExecuteImpl() {
                                            @Override
                                            public void onConfirm() {
                                                pay();
                                            }

                                            @Override
                                            public void onCancel() {
                                                // The flag is set before opening the student record
                                                // screen so other code can tell the visit came from
                                                // this order flow.
                                                MainActivity.isSolicit = true;
                                                startActivity(new Intent(StudentOrderConfirmActivity.this,MySchoolRollActivity.class));
                                            }
                                        });
                            }else{
                                int height = 300;
                                // The dialog grows for long addresses: an address of 20 characters
                                // gives height 400, and one of 15 or fewer keeps 300.
                                if (stv_address.getLeftBottomString().length()>15){
                                    height = 400;
                                }
                                new DialogUtils().show("", this).setContenSpannable(TextColorUtils.setTextColor("您的商品将通过快递配送到:\n",stv_address.getLeftBottomString(),"如需修改请返回修改地址,<br>无误请继续支付"))
                                        .setDeleteImgTAGisiblity(View.VISIBLE,R.mipmap.delete).setLeftText("修改地址")
                                        .setRightText("去支付").setHeight(height).setContentGrivate()
                                        .setExecute(new DialogUtils.ExecuteImpl() {
                                            @Override
                                            public void onConfirm() {
                                                pay();
                                            }

                                            @Override
                                            public void onCancel() {
                                                // Declining returns to the address list in select
                                                // mode, where a new address can be chosen.
                                                MyAddressActivity.start(StudentOrderConfirmActivity.this,"select");
                                            }
                                        });
                            }
                        } else {
                            SchoolRollWriteInfoInfo.MemberBean memeber = data.getMember();
                            if ("到校领取".equals(stv_distribution_name.getRightString())){
                                new DialogUtils().show("", this).setContenSpannable(TextColorUtils.setTextColor("<br>您正在进行教材征订:\n",memeber.getMember_school_name()+"<br>"+memeber.getMember_grade_name()+memeber.getMember_class_name()+"<br>"+memeber.getMember_truename(),"如需修改请返回管理学籍,<br>无误请继续支付"))
                                        .setDeleteImgTAGisiblity(View.VISIBLE,R.mipmap.delete)
                                        .setLeftText("管理学籍")
                                        .setRightText("去支付").setHeight(500).setContentGrivate()
                                        .setExecute(new DialogUtils.ExecuteImpl() {
                                            @Override
                                            public void onConfirm() {
                                                pay();
                                            }

                                            @Override
                                            public void onCancel() {
                                                MainActivity.isSolicit = true;
                                                startActivity(new Intent(StudentOrderConfirmActivity.this,MySchoolRollActivity.class));
                                            }
                                        });
                            }else{
                                // Neither delivered nor school pickup, so no confirmation is shown
                                // and the order goes straight to pay().
                                pay();
                            }
                        }
                    }
                }else {
                    // Reached while tvOrderClickable is still false, i.e. before the student
                    // record has loaded a member.
                    Toast.makeText(context, "收件人信息不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
