/*
 * Fetches the logged-in user's message notifications and shows them in a list, or an empty-state
 * panel when there are none. onCreate injects views and then calls initUI before initData, because
 * initUI creates the adapter that initListView later fills. initData posts the stored token, and
 * its success callback hands the returned list to initListView, which switches visibility between
 * the list and the panel. onDestroy cancels pending requests by this activity's tag.
 */
package com.k12n.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.MyMessageNotificationAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.MessageNotificationInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

//个人中心——消息通知 二级
public class MyMessageNotificationActivity extends BaseActivity {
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
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.iv_noContant)
    ImageView ivNoContant;
    @InjectView(R.id.tv_noContant)
    TextView tvNoContant;
    @InjectView(R.id.rl_noContant)
    RelativeLayout rlNoContant;
    /**
     * Both context and activity hold this same instance; context is what the adapter and the token
     * lookup receive.
     */
    private Context context;
    private Activity activity;
    private String token;
    private MyMessageNotificationAdapter myMessageNotificationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_notification);
        ButterKnife.inject(this);
        context = this;
        activity = this;
        initUI();
        initData();
    }

    private void initData() {
        // The token is read again on every call, so a reload sends whatever value is stored at
        // that moment.
        token = SharedPreferencesUtil.getString(context, "token", "");
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);

        // This activity is passed in the request call, and it is also the tag that onDestroy
        // cancels.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=news_list", MyMessageNotificationActivity.this, httpParams,
                new DialogCallback<ResponseBean<List<MessageNotificationInfo>>>(MyMessageNotificationActivity.this, true, true) {
                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        // A reload repeats the whole request with a fresh callback rather than
                        // retrying the old one.
                        initData();
                    }

                    @Override
                    public void onSuccess(final Response<ResponseBean<List<MessageNotificationInfo>>> response) {
                        // data may come back null; initListView treats null like an empty list.
                        ArrayList<MessageNotificationInfo> messageNotificationInfoArrayList = (ArrayList<MessageNotificationInfo>) response.body().data;
                        initListView(messageNotificationInfoArrayList);
                    }
                });
    }

    private void initListView(ArrayList<MessageNotificationInfo> messageNotificationInfoArrayList) {
        // Three items, for example, hide the panel, replace the adapter's data and show the list.
        // Null or zero items show the panel and hide the list, and the adapter keeps whatever it
        // held before.
        if (messageNotificationInfoArrayList != null && messageNotificationInfoArrayList.size() > 0) {
            rlNoContant.setVisibility(View.GONE);
            myMessageNotificationAdapter.setData(messageNotificationInfoArrayList);
            lv.setVisibility(View.VISIBLE);
        } else {
            rlNoContant.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("消息通知");
        // The adapter has to exist before any response arrives, since initListView calls setData
        // on it without a null check.
        myMessageNotificationAdapter = new MyMessageNotificationAdapter(this.context);
        lv.setAdapter(myMessageNotificationAdapter);
    }

    @OnClick(R.id.iv_titlebar_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by this tag stops requests that were started with this activity from
        // completing after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
