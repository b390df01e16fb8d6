/*
 * Shows the CommentListInfo items the server returns for one order, identified by the order_id
 * intent extra, with a placeholder panel when nothing comes back. onCreate inflates the layout,
 * binds views, registers with EventBus and installs an empty adapter. Each onResume then posts the
 * stored token and order_id, and the success callback hands the list to initListView, which fills
 * the adapter and switches between list and placeholder. EventBus string messages only update the
 * ORDER_CHANGED flag.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.adapter.MyCommentsListAdapter;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.CommentListInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentsListActivity extends BaseActivity {
    private static final String TAG = "MyCommentsListActivity";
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
    private Context context;
    private String order_id;
    private ArrayList<CommentListInfo> order_goodslist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comments_list);
        // Must follow setContentView, because the injected lookups search the inflated content.
        ButterKnife.inject(this);
        context = this;
        order_id = getIntent().getStringExtra("order_id");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);   //订阅消息


        initUI();

    }

    private void initUI() {
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("评论晒单");
        // The adapter is created once here; every later load replaces its contents through
        // setData.
        mAdapter = new MyCommentsListAdapter(context);
        lv.setAdapter(mAdapter);

    }

    private MyCommentsListAdapter mAdapter;
    @InjectView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @InjectView(R.id.iv_no_data)
    ImageView ivNoData;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Set by onEventMainThred: 1 after an "orderchanged" message and 0 after any other string, so
     * it reflects only the latest message.
     */
    private int ORDER_CHANGED = 0; //1表示收到订单状态变化的消息，0表示没有


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, then ends the EventBus subscription
        // opened in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus订阅:主线程
     *
     * @param msg 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThred(String msg) {

        if (msg.equals("orderchanged")) {
            ORDER_CHANGED = 1;
        } else {
            ORDER_CHANGED = 0;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list current again when the user comes back from
        // another screen.
        initData();
    }

    private void initData() {
        String token = SharedPreferencesUtil.getString(context, "token", "");
        // Without a stored token no request is made, and the views keep whatever they last showed.
        if (TextUtils.isEmpty(token))
            return;
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("order_id", order_id);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_retail_order" + "&op=evaluate_goods_list", this,
                params, new DialogCallback<ResponseBean<List<CommentListInfo>>>(this, true, true) {

                    @Override
                    public void onReLoading() {
                        super.onReLoading();
                        // Retry re-runs initData, so the token is read again before the new
                        // request.
                        initData();
                    }

                    @Override
                    public void onSuccess(Response<ResponseBean<List<CommentListInfo>>> response) {
                        order_goodslist = (ArrayList<CommentListInfo>) response.body().data;
                        // A null or empty data list is handled in initListView by showing the
                        // no-data panel.
                        initListView(order_goodslist);
                    }

                });
    }


    private void initListView(ArrayList<CommentListInfo> order_goodslist) {
        // For example, 3 items go to the adapter and the list is shown. 0 items or null hide the
        // list and show rlNoData, leaving the adapter's previous items unchanged.
        if (null != order_goodslist && order_goodslist.size() > 0) {

            mAdapter.setData(order_goodslist);
            lv.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);

        } else {
            lv.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        }


    }


    private void refreshData() {
        //以下是加载网络数据
        initData();
    }


    /**
     * Bound to the left title-bar icon by the injector; closes the screen.
     */
    @OnClick(R.id.iv_titlebar_left)
    public void onViewClicked() {
        finish();
    }
}
