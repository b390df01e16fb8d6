/*
 * Lists the user's saved delivery addresses and lets them be deleted, made the default, edited,
 * added or, when opened from order confirmation, picked. Each server call is a POST through OkUtil
 * that carries the stored token. A successful list reply goes to initListData, which shows either
 * the adapter's rows or an empty-state panel. Delete and set-default replies reload the list and
 * post "address_person" and "up_address" on EventBus, and this activity's own subscriber reloads
 * again on "address_person". The caller's "from" extra decides whether tapping a row returns it
 * and whether setting a default closes the screen.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.AdressListViewAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AddressDefaultInfo;
import com.k12n.presenter.net.bean.AddressDeleteInfo;
import com.k12n.presenter.net.bean.MyAdressListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseActivity {

    /**
     * from must be non-null, because onCreate and initListView call equals on it. "orderConfirm"
     * makes rows selectable, "select" closes the screen once a default is set, and any other value
     * only lists the addresses.
     */
    public static void start(Activity context, String from) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private Context context;
    private List<MyAdressListInfo.AddressListBean> server_datas;
    private AdressListViewAdapter adressListViewAdapter;
    private String fromType;

    @InjectView(R.id.iv_titlebar_center)
    ImageView ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @InjectView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.iv_nocontant)
    ImageView ivNocontant;
    @InjectView(R.id.tv_nocontant)
    TextView tvNocontant;
    @InjectView(R.id.rl_nocontant)
    RelativeLayout rlNocontant;
    @InjectView(R.id.actv_new_add_address)
    AppCompatTextView actv_new_add_address;

    /**
     * The view injector also routes both ids to this method. The right-hand title text and the
     * new-address button start the same add flow.
     */
    @OnClick({R.id.tv_titlebar_right, R.id.iv_titlebar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_titlebar_right:
                Intent intent = new Intent(context, AddressWriteActivity.class);
                // An empty address_id with from "add" marks a new address; the edit path passes
                // the row's id with "edit" instead.
                intent.putExtra("address_id", "");
                intent.putExtra("from", "add");
                // Add and edit share request code 1, and onActivityResult does no more than call
                // super.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddress);
        ButterKnife.inject(this);
        // Registered before any request is sent and unregistered in onDestroy. onEventMainThred
        // therefore receives strings posted while the screen exists, including the ones this
        // activity posts itself.
        EventBus.getDefault().register(this);
        context = this;
        // Must be read before initUI, because initListView branches on it.
        fromType = (String) getIntent().getExtras().get("from");

        initUI();
        actv_new_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressWriteActivity.class);
                intent.putExtra("address_id", "");
                intent.putExtra("from", "add");
                startActivityForResult(intent, 1);
            }
        });
        initRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void initUI() {
        initTitleBar();
        initListView();
    }

    private void initListView() {
        adressListViewAdapter = new AdressListViewAdapter(context);// 构造适配器对象
        lv.setAdapter(adressListViewAdapter);
        // Only orderConfirm callers get a row listener. The chosen row goes back as the "address"
        // extra with result code 100, and the screen closes.
        if (fromType.equals("orderConfirm")) {
            adressListViewAdapter.setItemClickListener(new AdressListViewAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(MyAdressListInfo.AddressListBean addressListBean) {
                    Intent intent = new Intent();
                    intent.putExtra("address", addressListBean);
                    setResult(100, intent);
                    finish();
                }
            });
        }
        // The adapter hands back address ids: delete and default are sent to the server here,
        // while edit opens the editor with that id.
        adressListViewAdapter.setOnDeleteListener(new AdressListViewAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(String delete) {
                deleteAddress(delete);
            }
        });
        adressListViewAdapter.setOnDefaultListener(new AdressListViewAdapter.OnDefaultListener() {
            @Override
            public void OnDefault(String defaultitem) {
                setDefaultAddress(defaultitem);
            }
        });
        adressListViewAdapter.setOnEditListener(new AdressListViewAdapter.OnEditListener() {
            @Override
            public void OnEdit(String edit) {
                Intent intent = new Intent(context, AddressWriteActivity.class);
                intent.putExtra("address_id", edit);
                intent.putExtra("from", "edit");
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initRequest() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        // onReLoading sends the same request again, so a retry started by the callback repeats
        // this method with a freshly read token.
        OkUtil.postRequest((IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=index"), MyAddressActivity.this, params, new DialogCallback<ResponseBean<MyAdressListInfo>>(MyAddressActivity.this, true) {
            @Override
            public void onReLoading() {
                super.onReLoading();
                initRequest();
            }

            @Override
            public void onSuccess(Response<ResponseBean<MyAdressListInfo>> response) {
                // A null or empty list in the reply falls through to showError in initListData.
                server_datas = response.body().data.getAddress_list();
                initListData(server_datas);
            }
        });
    }

    private void initTitleBar() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarRight.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("我的收货地址");
        tvTitlebarRight.setTextColor(Color.parseColor("#ee1d23"));

    }

    private void deleteAddress(String address_id) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("address_id", address_id);
        OkUtil.postRequest((IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=address_del"), MyAddressActivity.this, params, new DialogCallback<ResponseBean<AddressDeleteInfo>>(MyAddressActivity.this, false,false) {
            @Override
            public void onSuccess(Response<ResponseBean<AddressDeleteInfo>> response) {
                String msg = response.body().data.getMsg();
                ToastUtil.makeText(context,msg);
                // The list is reloaded directly here and again by this activity's own subscriber
                // when "address_person" arrives, so one delete sends two list requests.
                initRequest();
                EventBus.getDefault().post("address_person");
                // "up_address" has no handler in this class.
                EventBus.getDefault().post("up_address");
            }
        });
    }

    private void setDefaultAddress(String address_id) {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("address_id", address_id);
        OkUtil.postRequest((IOConstant.DOMAIN + "mobileapi2/index.php?act=member_address&op=address_default"), MyAddressActivity.this, params, new DialogCallback<ResponseBean<AddressDefaultInfo>>(MyAddressActivity.this, false,false) {
            @Override
            public void onSuccess(Response<ResponseBean<AddressDefaultInfo>> response) {
                String msg = response.body().data.getMsg();
                ToastUtil.makeText(context,msg);
                 initRequest();
                EventBus.getDefault().post("address_person");
                EventBus.getDefault().post("up_address");
                // Only callers that passed "select" leave the screen once a default is chosen; all
                // other callers stay on the refreshed list.
                if (fromType.equals("select")) {
                    finish();
                }
            }
        });
    }

    /**
     * Undoes onCreate's setup: the injector's reset nulls the view fields, requests tagged with
     * this activity are cancelled, and the EventBus registration is removed so the bus stops
     * delivering to this instance.
     */
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted. Only "address_person"
     * triggers a reload; other strings such as "up_address" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String type) {
        if (TextUtils.equals(type, "address_person")) {
            initRequest();
        }
    }

    /**
     * For example, a reply with two addresses fills the adapter and shows the list. A null or
     * zero-size list hides the list and shows the empty panel with its prompt.
     */
    private void initListData(List<MyAdressListInfo.AddressListBean> data) {
        //没有地址数据时显示空提示
        if (data != null && data.size() > 0) {
            adressListViewAdapter.setData(data);
            rlNocontant.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            showError();
        }
    }

    /**
     * Also hides the list, so rows from an earlier reply disappear when the last address has been
     * deleted.
     */
    private void showError() {
        lv.setVisibility(View.GONE);
        tvNocontant.setText("还没有地址，快去添加吧！");
        rlNocontant.setVisibility(View.VISIBLE);
    }
}
