/*
 * Shows the contact-us screen: a title bar with a back arrow, and three text views filled from a
 * server reply. onCreate sets the layout, injects the views, sends the POST request and then sets
 * up the title bar. The request is asynchronous, so the three texts are written later, in its
 * callback, on the injected views. onDestroy cancels OkGo requests tagged with this activity.
 */
package com.k12n.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AboutUsContactUsInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * @ClassName: MyAboutUsContactUsActivity
 * @Description: 联系我们
 */
public class MyAboutUsContactUsActivity extends BaseActivity implements View.OnClickListener {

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
    @InjectView(R.id.tv_wechat_official_account)
    TextView tvWechatOfficialAccount;
    @InjectView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @InjectView(R.id.tv_business_cooperation)
    TextView tvBusinessCooperation;

    private Context context;
    private static final String TAG = "MyAboutUsContactUsActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_about_us_contact_us);
        // Must follow setContentView, since the injector looks up required views in the layout
        // just set. Every view field is null until this runs.
        ButterKnife.inject(this);

        context = this;
        // Called before init, but its view updates happen only when the reply arrives.
        getAboutUsInfo();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests whose tag is this activity; getAboutUsInfo passes this
        // activity to OkUtil.postRequest.
        OkGo.getInstance().cancelTag(this);
    }

    private void getAboutUsInfo() {
        HttpParams params = new HttpParams();
        // The request carries no parameters; the data object in the reply supplies all three
        // texts.
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=index&op=about", this, params, new DialogCallback<ResponseBean<AboutUsContactUsInfo>>(this, true, true) {
            @Override
            public void onSuccess(Response<ResponseBean<AboutUsContactUsInfo>> response) {
                String mobile_api_version = response.body().data.getMobile_api_version();
                String mobile_apk_version = response.body().data.getMobile_apk_version();
                String phone = response.body().data.getPhone();
                String site_name = response.body().data.getSite_name();
                String wxgzh = response.body().data.getWxgzh();
                // Each text is set only when its value is non-null, so a missing value leaves the
                // layout's own text in place. An empty string still overwrites it.
                if (wxgzh != null) {
                    tvWechatOfficialAccount.setText(wxgzh);
                }
                if (phone != null) {
                    tvContactNumber.setText(phone);
                }
                if (site_name != null) {
                    tvBusinessCooperation.setText(site_name);
                }
            }
        });
    }

    private void init() {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("联系我们");
        // Back-arrow clicks reach onClick, which finishes the activity for this id.
        ivTitlebarLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back arrow is registered with this listener, so any other id is ignored.
        if (id == R.id.iv_titlebar_left) {
            finish();
        }
    }
}
