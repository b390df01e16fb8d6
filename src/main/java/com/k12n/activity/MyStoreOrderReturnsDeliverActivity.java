/*
 * Drives a screen for shipping a returned order back. It shows the return address and lets the
 * user either pick a courier and enter a tracking number, or choose the cb_shop option instead.
 * onCreate reads refund_id, order_list_type and address from the intent and binds the views.
 * requestCompany then fetches the courier list into datas, and tapping the company row opens a
 * picker over it that sets finally_id and finally_info. The commit button sends these with the
 * tracking number and refund_type. A successful commit posts "returnlistchanged" on EventBus and
 * closes the screen.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MyStoreOrderReturnListDeliverCompanyInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.k12n.wheelpicker.OptionPicker;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class MyStoreOrderReturnsDeliverActivity extends BaseActivity {


    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.tv_company)
    TextView tvCompany;
    @InjectView(R.id.rl_company)
    RelativeLayout rlCompany;
    @InjectView(R.id.et_odd_number)
    EditText etOddNumber;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    private Context context;
    private String finally_info;
    /**
     * Courier list filled by requestCompany. It stays null until that request returns code 200,
     * and while it is null the company row does nothing.
     */
    public MyStoreOrderReturnListDeliverCompanyInfo datas;
    /**
     * Express id of the courier chosen in the picker, sent as express_id. It is null until a pick
     * is made.
     */
    private String finally_id;
    private String refund_id;
    /**
     * Holds "1" while the logistics box is checked and "2" after cb_shop is checked. It is sent as
     * refund_type on commit.
     */
    private String refund_type;
    /**
     * These three views are found with findViewById in initView rather than injected, so they are
     * null until initView runs.
     */
    private CheckBox mCbShop;
    private CheckBox mCbLogistics;
    private LinearLayout mLlLogistics;
    private int mOrder_list_type;
    private String mAddress;
    @InjectView(R.id.tv_return_address)
    AppCompatTextView mTvReturnAddress;

    /**
     * A blank tracking number blocks submission only while the logistics box is checked. With the
     * cb_shop option, an empty invoice_no is sent.
     */
    private void initCommit() {
        String num = etOddNumber.getText().toString().trim();
        if (TextUtils.isEmpty(num) && mCbLogistics.isChecked()) {
            ToastUtil.makeText(this, "请填写物流单号");
        } else {
            String token = SharedPreferencesUtil.getString(context, "token", "");
            if (!mCbLogistics.isChecked() || token != null || refund_id != null || finally_id != null) {
                // return_id carries the refund_id read from the intent. express_id is whatever the
                // picker last set, and invoice_no is the trimmed field text.
                HttpParams params = new HttpParams();
                params.put("token", token);
                params.put("return_id", refund_id);
                params.put("express_id", finally_id);
                params.put("invoice_no", num);
                params.put("order_list_type", mOrder_list_type);
                params.put("refund_type", refund_type);
                OkUtil.postRequest(IOConstant.ORDER_STORE_MATERIAL_COMMIT, this, params, new DialogCallback<ResponseBean<BaseMsgInfo>>(this, true, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {

                        // Only a 200 status shows the server message and closes the screen. Other
                        // codes leave it open with nothing shown here.
                        if (response.code() == 200) {
                            BaseMsgInfo baseMsgInfo = response.body().data;
                            String msg = baseMsgInfo.getMsg();
                            ToastUtil.makeText(context, msg);
                            // Any object registered for String events on EventBus receives this
                            // value as the signal that the return list changed. It is posted
                            // before finish is called.
                            EventBus.getDefault().post("returnlistchanged");
                            finish();
                        }

                    }
                });

            }

        }
    }

    /**
     * Builds the picker from the courier names in datas, in list order, so the picked index maps
     * straight back to the same ExpressListBean. For example, with couriers [A, B], picking index
     * 1 sets finally_id to B's id and shows B's name. With datas null or an empty list, no picker
     * appears.
     */
    private void initCompany() {
        if (datas != null && datas.getExpress_list().size() > 0) {
            String[] mData = new String[this.datas.getExpress_list().size()];
            for (int i = 0; i < this.datas.getExpress_list().size(); i++) {
                MyStoreOrderReturnListDeliverCompanyInfo.ExpressListBean expressListBean = this.datas.getExpress_list().get(i);
                String express_id = expressListBean.getExpress_id();
                String express_name = expressListBean.getExpress_name();
                mData[i] = express_name;
            }
            OptionPicker picker = new OptionPicker(this, mData);
            picker.setTextSize(20);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    MyStoreOrderReturnListDeliverCompanyInfo.ExpressListBean expressListBean = datas.getExpress_list().get(index);
                    finally_id = expressListBean.getExpress_id();
                    finally_info = expressListBean.getExpress_name();
                    if (finally_info != null) {
                        tvCompany.setText(finally_info);
                    }
                }
            });
            picker.show();

        }

    }

    /**
     * Needs the injected views and mAddress, so it must run after ButterKnife.inject and after the
     * extras are read. A null address shows the placeholder text instead.
     */
    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("退货发货");
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        if (mAddress != null){
            mTvReturnAddress.setText(mAddress);
        }else {
            mTvReturnAddress.setText("暂无");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store_order_returns_deliver);
        // Injection must follow setContentView so the views can be found.
        ButterKnife.inject(this);
        // context must be set before requestCompany, which reads the token through it.
        context = this;
        Bundle extras = getIntent().getExtras();
        // Expects the launching intent to carry refund_id as a String in its extras.
        // order_list_type falls back to 0, and address may be absent.
        refund_id = (String) extras.get("refund_id");
        mOrder_list_type = getIntent().getIntExtra("order_list_type", 0);
        mAddress = getIntent().getStringExtra("address");

        initUI();
        requestCompany();
        // initView sets up the checkboxes that initCommit reads, so a commit works only after it
        // has run.
        initView();
    }

    /**
     * Makes the two checkboxes behave as a pair: checking one clears the other. The logistics
     * state also shows or hides the company row and the logistics section. The screen starts on
     * logistics with refund_type "1".
     */
    private void initView() {
        mCbShop = (CheckBox) findViewById(R.id.cb_shop);
        mCbLogistics = (CheckBox) findViewById(R.id.cb_logistics);
        mLlLogistics = (LinearLayout) findViewById(R.id.ll_logistics);
        mCbLogistics.setChecked(true);
        refund_type = "1";

        mCbShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the checked state acts here. Switching to cb_shop hides the courier inputs
                // and sets refund_type to "2".
                if (mCbShop.isChecked()) {
                    mCbLogistics.setChecked(false);
                    rlCompany.setVisibility(View.GONE);
                    mLlLogistics.setVisibility(View.GONE);
                    refund_type = "2";
                }
            }
        });

        mCbLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbLogistics.isChecked()) {
                    mCbShop.setChecked(false);
                    rlCompany.setVisibility(View.VISIBLE);
                    mLlLogistics.setVisibility(View.VISIBLE);
                    refund_type = "1";
                } else {
                    // Unchecking logistics directly is undone, so it stays checked until cb_shop
                    // is chosen.
                    mCbLogistics.setChecked(true);
                }
            }
        });

    }

    /**
     * Fetches the courier list for this refund, and is skipped when no token is stored, which
     * leaves datas null. The result reaches datas only on code 200, and an error shows the
     * response message as a toast.
     */
    private void requestCompany() {
        final String token = SharedPreferencesUtil.getString(context, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("refund_id", refund_id);
            params.put("order_list_type", mOrder_list_type);
            OkUtil.postRequest(IOConstant.ORDER_STORE_MATERIAL, MyStoreOrderReturnsDeliverActivity.this, params, new DialogCallback<ResponseBean<MyStoreOrderReturnListDeliverCompanyInfo>>(MyStoreOrderReturnsDeliverActivity.this, false, false) {
                @Override
                public void onError(Response<ResponseBean<MyStoreOrderReturnListDeliverCompanyInfo>> response) {
                    super.onError(response);
                    ToastUtil.makeText(MyStoreOrderReturnsDeliverActivity.this, response.message().toString());
                }

                @Override
                public void onSuccess(Response<ResponseBean<MyStoreOrderReturnListDeliverCompanyInfo>> response) {
                    if (response.code() == 200) {
                        datas = response.body().data;
                    }

                }
            });


        }

    }

    /**
     * A single handler serves the three bound views. The back arrow closes the screen, the company
     * row opens the picker, and the button submits.
     */
    @OnClick({R.id.iv_titlebar_left, R.id.rl_company, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.rl_company:
                initCompany();
                break;
            case R.id.btn_commit:
                initCommit();
                break;
        }
    }
}
