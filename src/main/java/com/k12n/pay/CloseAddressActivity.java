/*
 * Screen that lists address records from the CLOSADDRESS request, ticks the one whose zm_id
 * matches the id it was started with, and lets the user tick another. It returns the ticked record
 * to the caller. getInstance starts it for a result. Back, from the toolbar or the system, goes
 * through finishs, which puts the record at positions into a bundle under result code CLOSE. The
 * list is cleared and refetched on every onResume. positions is written both by the match in
 * showData and by taps from the adapter.
 */
package com.k12n.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.SchoolRollWriteSecondActivity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.LinkedList;
import java.util.List;

public class CloseAddressActivity extends BaseQuickActivity {

    private ToolBarView mTbv;
    private AppCompatTextView mActvAddress;
    private MyRecyclervVew mMrv;
    /**
     * Initial empty list handed to the adapter; rows are later cleared and appended on the adapter
     * itself.
     */
    private List<CloseAddressBean.AddressListBean> mAddressListBeans = new LinkedList<>();
    private CloseAddressAdapter mCloseAddressAdapter;
    private CloseAddressBean mData;
    private String mId;
    /**
     * Index of the ticked record. It defaults to 0, so if no zm_id matches and nothing is tapped,
     * the first record is returned.
     */
    private int positions;
    private AppCompatTextView mActvAdd;
    public static final int CLOSE = 102;

    /**
     * Finishes only when at least one record is loaded. With null data or an empty list nothing
     * happens and the screen stays open. The returned bean is the same object the adapter shows,
     * so its is flag reflects the latest tap.
     */
    private void finishs() {
        if (mData != null && mData.getAddress_list() != null && mData.getAddress_list().size() > 0) {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", mData.getAddress_list().get(positions));
            bundle.putInt("position", positions);
            intent.putExtra("bundle", bundle);
            setResult(CLOSE, intent);
            finish();
        }

    }

    /**
     * Starts this screen with the id extra via startActivityForResult, using CLOSE as the request
     * code; it does not return an instance.
     */
    public static void getInstance(Activity activity, String id) {
     Intent intent = new Intent(activity, CloseAddressActivity.class);
     intent.putExtra("id",id);
     activity.startActivityForResult(intent,CLOSE);
    }

    private void showData(CloseAddressBean closeAddressBean) {
       // getArea() must be non-null, since concat throws NullPointerException on null.
       mActvAddress.setText(String.valueOf("已为您匹配学籍信息为".concat(closeAddressBean.getArea()).concat("的学校地址")));
        // Every record whose zm_id equals mId is ticked, and positions ends at the last match. For
        // example, ids [a, b, a] with mId a tick rows 0 and 2 and leave positions 2. A null zm_id
        // throws.
        for (int i = 0; i < closeAddressBean.getAddress_list().size(); i++) {
            if (closeAddressBean.getAddress_list().get(i).getZm_id().equals(mId)) {
                positions = i;
                closeAddressBean.getAddress_list().get(i).setIs(true);
            }
        }
        // addData adds the same bean objects that mData holds, so ticks later set through the
        // adapter are seen when finishs reads mData.
        mCloseAddressAdapter.addData(closeAddressBean.getAddress_list());

    }

    @Override
    public int getLayout() {
        return R.layout.activity_closeaddress;
    }

    @Override
    public void initData() {
        // Read before the adapter is built, because the adapter constructor takes it.
        mId = getIntent().getStringExtra("id");
        mTbv.setCenterText("收货地址");
        mMrv.setLayoutManager(new LinearLayoutManager(CloseAddressActivity.this));
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finishs();
            }

            @Override
            public void OnclickRight() {

            }
        });
        mCloseAddressAdapter = new CloseAddressAdapter(mId);
        mCloseAddressAdapter.setNewData(mAddressListBeans);
        mMrv.setAdapter(mCloseAddressAdapter);
        mCloseAddressAdapter.setOnItemChildClickListeners(new CloseAddressAdapter.OnItemChildClickListeners() {
            @Override
            public void onItemChildClicks(int position) {
                // Makes the tapped row the only ticked one and records its index for finishs. For
                // example, tapping row 1 of 3 sets flags false, true, false and positions 1.
                positions = position;
                for (int i = 0; i < mCloseAddressAdapter.getData().size(); i++) {
                    if (i == position) {
                        mCloseAddressAdapter.getData().get(i).setIs(true);
                    } else {
                        mCloseAddressAdapter.getData().get(i).setIs(false);
                    }
                }
                // A full refresh is needed because the previously ticked row, anywhere in the
                // list, must redraw without its tick.
                mCloseAddressAdapter.notifyDataSetChanged();
            }
        });

        mActvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the record entry screen with empty member_user_bind and zm_id extras. A
                // record added there shows up on return because onResume refetches.
                Intent mIntent = new Intent(CloseAddressActivity.this, SchoolRollWriteSecondActivity.class);
                mIntent.putExtra("member_user_bind","");
                mIntent.putExtra("zm_id","");
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void initView() {
        mTbv = findViewById(R.id.tbv);
        mActvAddress = findViewById(R.id.actv_address);
        mMrv = findViewById(R.id.mrv);
        mActvAdd = findViewById(R.id.actv_add);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only leaves through finishs and does nothing
        // until data has loaded.
        finishs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCloseAddressAdapter != null) {
            // showData appends rows, so clearing before each request stops rows doubling on every
            // resume.
            mCloseAddressAdapter.getData().clear();
        }
        sendRequestHttp();
    }

    @Override
    public void sendRequestHttp() {
        HttpParams httpParams = new HttpParams();
        // The stored token is the only request parameter.
        httpParams.put("token", SharedPreferencesUtil.getToken());
        OkUtil.postRequest(IOConstant.CLOSADDRESS, 2, httpParams, new DialogCallback<ResponseBean<CloseAddressBean>>(this, true) {
            @Override
            public void onSuccess(Response<ResponseBean<CloseAddressBean>> response) {
                mData = response.body().data;
                // With a null payload the list stays empty as cleared in onResume, and back will
                // not finish.
                if (mData != null) {
                    showData(mData);
                }
            }
        });
    }
}
