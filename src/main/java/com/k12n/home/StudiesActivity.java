/*
 * Shows a list of image tiles fetched from the server and opens a web page for tiles whose link
 * type is "1". initView must run before initData, because initData attaches the adapter and
 * listeners to the views found there. Each pull-to-refresh, including the automatic first one,
 * posts the saved token to HOMEONE_STUDIES; on success the response is kept in mData and shown,
 * replacing the toolbar title and all rows. Tap handling reads mData, so taps do nothing until the
 * first successful load.
 */
package com.k12n.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.k12n.R;
import com.k12n.activity.BaseQuickActivity;
import com.k12n.activity.ServiceDescriptionH5Activity;
import com.k12n.customview.MyRecyclervVew;
import com.k12n.customview.ToolBarView;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

public class StudiesActivity extends BaseQuickActivity {
    private ToolBarView mTbv;
    private MyRecyclervVew mMv;
    private SmartRefreshLayout mSrl;
    private ImgAdapter mImgAdapter;
    private List<StudeisBean.ListBean> mStudeisBeanList;
    private StudeisBean mData;

    {
        // Created for every instance so ImgAdapter is given a non-null list to hold.
        mStudeisBeanList = new LinkedList<>();
    }

    /**
     * Puts the title under the key "title" and starts this screen from the given activity.
     */
    public static void getInstance(FragmentActivity context, String title) {
        Intent intent = new Intent(context, StudiesActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void showStudies(StudeisBean data) {
        // A null body leaves the current title and rows as they were.
        if (null == data) {
            return;
        }
        mTbv.setCenterText(data.getTitle());
        // Clearing first makes each refresh replace the rows instead of appending to them.
        mImgAdapter.getData().clear();
        mImgAdapter.addData(data.getList());
    }

    @Override
    public void initData() {
        mImgAdapter = new ImgAdapter(mStudeisBeanList);
        mMv.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != mData) {
                    // position indexes mData's list, which lines up with the adapter rows because
                    // showStudies fills the adapter from that same list; tapping the third row,
                    // for example, reads entry 2.
                    String value_url_type = mData.getList().get(position).getValue_url_type();
                    // A null value_url_type is ignored. Any type other than
                    // "1" makes the tap do nothing.
                    if ("1".equals(value_url_type)) {
                        ServiceDescriptionH5Activity.getInstance(
                                StudiesActivity.this,
                                mData.getList().get(position).getValue_url_content(),
                                mData.getList().get(position).getValue_name());
                    }

                }
            }
        });
        // The first load depends on the refresh callback arriving after the listener below is
        // registered, since only that listener sends the request.
        mSrl.autoRefresh();
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendRequestHttp();
            }
        });
        mTbv.setOnClick(new ToolBarView.OnClick() {
            @Override
            public void OnclickLeft() {
                finish();
            }

            @Override
            public void OnclickRight() {

            }
        });
    }

    @Override
    public void initView() {
        mTbv = findViewById(R.id.tbv);
        mMv = findViewById(R.id.mv);
        mMv.setLayoutManager(new LinearLayoutManager(this));
        mSrl = findViewById(R.id.srl);
    }

    @Override
    public void sendRequestHttp() {
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferencesUtil.getToken());
        // Only onSuccess is overridden here, so mData changes only when a request succeeds.
        OkUtil.postRequest(IOConstant.HOMEONE_STUDIES, this, params, new DialogCallback<ResponseBean<StudeisBean>>(this, mSrl) {
            @Override
            public void onSuccess(Response<ResponseBean<StudeisBean>> response) {
                mData = response.body().data;
                showStudies(mData);
            }
        });
    }

    @Override
    public int getLayout() {
        // The layout must contain tbv, mv and srl, which initView looks up by id.
        return R.layout.recy;
    }
}
