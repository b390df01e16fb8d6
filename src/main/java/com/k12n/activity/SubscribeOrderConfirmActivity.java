/*
 * Shows an order confirmation for a package of books and hands the order to a payment screen or a
 * completion screen. onCreate reads the package from the intent, binds views, registers with
 * EventBus and calls initUI. initUI prices the order, fixes or opens the payment choice and fills
 * the horizontal strip of goods. Student selection happens on another screen, and the result
 * arrives as a StudentsInfo event that rebuilds the selected IDs and multiplies the price by the
 * number of students. The order button's label carries the chosen payment mode, and onClick reads
 * it back to pick the next screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.k12n.R;
import com.k12n.adapter.PackageDetialListViewAdapter;
import com.k12n.presenter.net.bean.BookGoodInfo;
import com.k12n.presenter.net.bean.StudentIDInfo;
import com.k12n.presenter.net.bean.StudentsInfo;
import com.k12n.util.List2StringUtils;
import com.k12n.util.LogUtil;
import com.k12n.util.MyBigDecimal;
import com.k12n.util.RegisterUtil;
import com.k12n.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：确定订单
 **/

public class SubscribeOrderConfirmActivity extends BaseActivity {
    /**
     * Points at the most recently created screen. It is assigned in onCreate and cleared in
     * onDestroy while it still points at the screen being destroyed.
     */
    public static final String TAG = "SubscribeOrderConfirmActivity";
    public static SubscribeOrderConfirmActivity instance = null;
    @InjectView(R.id.tv_confirm_packagename)
    TextView tvConfirmPackagename;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_confirmbar_bg)
    RelativeLayout rlConfirmBarBg;
    @InjectView(R.id.tv_order)
    TextView tvOrder;
    @InjectView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @InjectView(R.id.tv_chosestudent)
    TextView tvChosestudent;
    @InjectView(R.id.iv_add)
    ImageView ivAdd;
    @InjectView(R.id.tv_studentnamelist)
    TextView tvStudentnamelist;
    @InjectView(R.id.tv_totalstudents)
    TextView tvTotalstudents;
    @InjectView(R.id.ll_students)
    LinearLayout llStudents;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.rl_chosestudents)
    RelativeLayout rlChosestudents;
    @InjectView(R.id.ll_odrerconfirmgoods)
    LinearLayout llOdrerconfirmgoods;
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
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Goods of the package, replaced in onCreate by the list carried in the intent; initHSView
     * builds one thumbnail per entry.
     */
    private ArrayList<BookGoodInfo.BookOrderInfo> goods = new ArrayList<>();
    private BookGoodInfo bookGoodInfo;
    /**
     * Tracks whether the payment option list is expanded; only the rl_paywaymore click changes it.
     */
    private boolean isVisible = false;
    private PackageDetialListViewAdapter packageDetialListViewAdapter;
    /**
     * Package id from the intent, passed through to each book detail screen opened from the goods
     * strip.
     */
    private String packageid;
    /**
     * IDs of the currently selected students, refilled on each StudentsInfo event. Placing an
     * order requires it to be non-empty.
     */
    private ArrayList<StudentIDInfo> studentID = new ArrayList<>();
    private ArrayList<String> studentNames = new ArrayList<>();
    /**
     * Price for one student, parsed from the package total. The displayed total is always derived
     * from this value rather than from the previous total, so repeated selections do not compound.
     */
    private double pertotalprice;
    /**
     * Displayed total, sent as a string to the payment screen; it starts as the single-student
     * price.
     */
    private BigDecimal alltotalprice;
    /**
     * Payment mode taken from the package; it selects the branch in initUI, and null is treated
     * like the let-the-user-choose case.
     */
    private String package_payway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirm);
        // Injection must come before initUI, because the views are dereferenced there. Setting the
        // click listeners also marks rows clickable, which initUI then overrides for fixed payment
        // modes.
        ButterKnife.inject(this);
        context = this;
        instance = this;
        mInflater = LayoutInflater.from(this);
        // The intent must carry a serialized BookGoodInfo under "books" and a String under
        // "packageid". bookGoodInfo is dereferenced right away, so a missing "books" extra stops
        // the screen from starting.
        bookGoodInfo = (BookGoodInfo) getIntent().getSerializableExtra("books");
        packageid = (String) getIntent().getExtras().get("packageid");
        goods = (ArrayList<BookGoodInfo.BookOrderInfo>) bookGoodInfo.getGoods_info();
        package_payway = bookGoodInfo.getPackage_payway();
        // Registered before any selection can happen, so StudentsInfo and "finish" events posted
        // while this screen exists reach it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initUI();
    }

    /**
     * Inflates one item per good with attachToRoot false and then adds it explicitly, so the
     * parent's layout params apply without the view being added twice. An empty goods list leaves
     * the strip empty.
     */
    private void initHSView() {
        int size = goods.size();
        for (int i = 0; i < size; i++) {
            View view = mInflater.inflate(R.layout.item_order_image_good, llOdrerconfirmgoods, false);
            RelativeLayout rl_views = (RelativeLayout) view.findViewById(R.id.rl_goods);
            ImageView iv_file_head = (ImageView) view.findViewById(R.id.iv_file_head);
            TextView tv_cjs = (TextView) view.findViewById(R.id.tv_cjs);
            // Final so the anonymous click listener below can capture this iteration's item and
            // open the detail screen for the right good.
            final BookGoodInfo.BookOrderInfo bookOrderInfo = goods.get(i);
            // The same default image shows while loading and when the load fails.
            Glide.with(context)
                    .load(bookOrderInfo.getBook_image()).apply(new RequestOptions()
                    .dontAnimate().placeholder(R.mipmap.default_square).error(R.mipmap.default_square)
                    .centerCrop()).into(iv_file_head);
            tv_cjs.setText(bookOrderInfo.getBook_name());
            llOdrerconfirmgoods.addView(view);
            rl_views.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BookDetialActivity.class);
                    intent.putExtra("goodid", bookOrderInfo.getGoods_id());
                    intent.putExtra("packageid", packageid);
                    context.startActivity(intent);
                }
            });
        }
    }

    private void initUI() {
        // Example: a totalprice of "25" gives pertotalprice 25.0, and both price labels show ¥
        // followed by MyBigDecimal's formatting of it until students are chosen. A non-numeric or
        // null total makes parseDouble throw.
        pertotalprice = Double.parseDouble(bookGoodInfo.getTotalprice());
        alltotalprice = MyBigDecimal.format(pertotalprice);
        tvPrice.setText("¥" + alltotalprice);
        tvTotal.setText("¥" + alltotalprice);
        tvPackagename.setText(bookGoodInfo.getPackagename());
        // With a fixed mode the row is made non-clickable, its arrow is hidden and the order
        // button label is set to match, because onClick later compares that label to decide where
        // to go. In the choose case neither label is set here, so the button text comes from the
        // layout until the user taps one of the options.
        if (package_payway != null) {
            if (package_payway.equals("1")) {//表示在线支付
                rlPaywaymore.setClickable(false);
                ivPaywaymore.setVisibility(View.GONE);
                tvPayway.setText("在线支付");
                tvOrder.setText("去支付");
            } else if (package_payway.equals("2")) {//表示线下支付
                rlPaywaymore.setClickable(false);
                ivPaywaymore.setVisibility(View.GONE);
                tvPayway.setText("货到付款");
                tvOrder.setText("生成订单");
            } else {//表示两种都支持
                ivPaywaymore.setVisibility(View.VISIBLE);
                rlPaywaymore.setClickable(true);
            }
        } else {
            ivPaywaymore.setVisibility(View.VISIBLE);
            rlPaywaymore.setClickable(true);
        }
        // Goods are added last, after the price and payment state are set.
        initHSView();
    }

    /**
     * Every case is keyed by a view id that inject wires to this method.
     */
    @OnClick({R.id.iv_title_left, R.id.rl_chosestudents, R.id.rl_paywaymore, R.id.rv_paydisonline, R.id.rv_payonline, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            //顶部导航菜单
            case R.id.iv_title_left://左边返回键
                finish();
                break;
            //学生信息栏
            case R.id.rl_chosestudents:
                //选择学生页面
                Intent intent = new Intent(context, ChoseStudentActivity.class);
                // The chooser gets the package's zsp_id under "packageid", not the packageid extra
                // this screen received.
                intent.putExtra("packageid", bookGoodInfo.getZsp_id());
                context.startActivity(intent);
                break;
            case R.id.rv_payonline://支付方式：在线支付
                // The chosen option's text gets the highlight color and the other option the plain
                // one. The order button label is switched so tv_order takes the matching branch.
                tvPayonline.setTextColor(0xffee1d23);
                tvPaydisonline.setTextColor(0xff4c4c4c);
                tvPayway.setText("在线支付");
                tvOrder.setText("去支付");
                break;
            case R.id.rv_paydisonline://支付方式：货到付款
                tvPayonline.setTextColor(0xff4c4c4c);
                tvPaydisonline.setTextColor(0xffee1d23);
                tvPayway.setText("货到付款");
                tvOrder.setText("生成订单");
                break;
            case R.id.rl_paywaymore://点击查看更多选项
                // Toggles the option list and swaps the arrow icon. The row is only clickable in
                // the choose mode, so taps on it do nothing when the mode is fixed.
                if (isVisible == true) {
                    llPayways.setVisibility(View.GONE);
                    isVisible = false;
                    ivPaywaymore.setImageResource(R.mipmap.down);
                } else {
                    llPayways.setVisibility(View.VISIBLE);
                    isVisible = true;
                    ivPaywaymore.setImageResource(R.mipmap.up);
                }
                break;
            //按钮功能
            case R.id.tv_order://功能按钮
                //去支付或者生成订单
                if (studentID.size()>0) {
                    String inputname = etName.getText().toString().trim();
                    String inputphone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(inputname)) {
                        ToastUtil.makeText(context, "请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(inputphone)) {
                        ToastUtil.makeText(context, "请输入手机号");
                        return;
                    }
                    if (!RegisterUtil.isPhoneNumber(inputphone)) {
                        ToastUtil.makeText(context, "请输入正确的手机号！");
                        return;
                    }
                    // Compares the label set by initUI or by the option clicks. If the label
                    // matches neither string, nothing is started.
                    if (tvOrder.getText().equals("去支付")) {//去支付
                        Intent intentPay = new Intent(context, ChosePayActivity.class);
                        Bundle orderbundle = new Bundle();
                        // The total is passed in string form, so a multi-student order carries the
                        // multiplied value from the last StudentsInfo event.
                        orderbundle.putSerializable("ordertotalprice", alltotalprice + "");
                        orderbundle.putSerializable("ordergoodsinfo", bookGoodInfo);
                        orderbundle.putSerializable("studentsInfo", studentID);
                        intentPay.putExtras(orderbundle);
                        intentPay.putExtra("input_name", inputname);
                        intentPay.putExtra("input_phone", inputphone);
                        context.startActivity(intentPay);
                    } else if (tvOrder.getText().equals("生成订单")) {//生成订单
                        Intent intentOrder = new Intent(context, PayCompleteActivity.class);
                        // Cash on delivery skips payment and goes straight to the completion
                        // screen with a "disonline" status.
                        intentOrder.putExtra("paystatus", "disonline");
                        intentOrder.putExtra("order_type", "study");
                        Bundle ordergoodsbundle = new Bundle();
                        ordergoodsbundle.putSerializable("ordergoodsinfo", bookGoodInfo);
                        ordergoodsbundle.putSerializable("studentsInfo", studentID);
                        intentOrder.putExtras(ordergoodsbundle);
                        intentOrder.putExtra("input_name", inputname);
                        intentOrder.putExtra("input_phone", inputphone);
                        context.startActivity(intentOrder);
                    }

                }else {
                    Toast.makeText(context, "收件人信息不能为空", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only clears the shared reference if a newer screen has not already replaced it, so
        // destroying an older instance leaves the current one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(StudentsInfo studentsInfo) {
        LogUtil.e("StudentsInfo", studentsInfo.getData().size() + "");
        // Clearing first makes each event replace the previous selection instead of appending to
        // it.
        studentID.clear();
        studentNames.clear();
        if (studentsInfo.getData().size() > 0) {
            int totaistudents = studentsInfo.getData().size();
            alltotalprice = MyBigDecimal.format(pertotalprice).multiply(new BigDecimal(totaistudents));
            tvPrice.setText("¥" + alltotalprice);
            tvTotal.setText("¥" + alltotalprice);
            for (int i = 0; i < studentsInfo.getData().size(); i++) {
                String student_id = studentsInfo.getData().get(i).getMember_id();
                StudentIDInfo studentIDInfo = new StudentIDInfo(student_id);
                studentID.add(studentIDInfo);
                String student_name = studentsInfo.getData().get(i).getMember_truename();
                studentNames.add(student_name);
            }
            List2StringUtils.listToString(studentID);
            String names = List2StringUtils.listToString(studentNames);
            tvStudentnamelist.setText(names);
            tvStudentnamelist.setVisibility(View.VISIBLE);
            tvTotalstudents.setText("(共" + totaistudents + "人)");
            tvTotalstudents.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);

        } else {
            // With no students the name list is hidden and the add icon shown again. Because
            // studentID was cleared above, tv_order will reject the order until a non-empty
            // selection arrives.
            tvStudentnamelist.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String finish) {
        if (finish.equals("finish")) {
            finish();
        }
    }

}
