/*
 * Lets the user pick student or parent as their identity. On "next" it posts that choice with the
 * stored token to the member bind endpoint, saves it locally and opens
 * SchoolRollWriteSecondActivity to fill in details. The choice is held in member_user_bind: only
 * the two row taps change it, and it is read when "next" is pressed. The injector wires the four
 * clickable views to onClick. A result code of 1 from the follow-up screen closes this screen too,
 * and the static instance field lets other code reach the live activity.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.IdentityChooseInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 选择身份
 */
public class IdentityChoseActivity extends BaseActivity {
    private Context context;
    @InjectView(R.id.tv_identity)
    TextView tvIdentity;
    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.tv_identity_next)
    TextView tvIdentityNext;
    @InjectView(R.id.rl_identitybar_bg)
    RelativeLayout rlIdentityBarBg;
    @InjectView(R.id.iv_parents)
    ImageView ivParents;
    @InjectView(R.id.rv_parents)
    RelativeLayout rvParents;
    @InjectView(R.id.iv_student)
    ImageView ivStudent;
    @InjectView(R.id.rv_student)
    RelativeLayout rvStudent;
    /**
     * Holds the most recently created instance, set in onCreate; cleared in onDestroy if still this one.
     */
    public static IdentityChoseActivity instance = null;

    private String member_user_bind = "0";//所选身份：1 学生，3 家长，0 未选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        ButterKnife.inject(this);
        context = this;
        instance = this;
    }

    /**
     * Example: tapping the student row sets "1" and swaps the two icons, then tapping next sends
     * member_user_bind=1. Tapping next before either row leaves "0", so only a toast appears and
     * no request is made.
     */
    @OnClick({R.id.rv_student, R.id.iv_title_left, R.id.tv_identity_next, R.id.rv_parents})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_student://学生
                ivStudent.setImageResource(R.mipmap.student_selected);
                ivParents.setImageResource(R.mipmap.parents_normal);
                member_user_bind = "1";
                break;
            case R.id.rv_parents:
                ivStudent.setImageResource(R.mipmap.student_normal);
                ivParents.setImageResource(R.mipmap.parents_normal_selected);
                member_user_bind = "3";
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_identity_next:
                if (member_user_bind.equals("1") || member_user_bind.equals("3")) {
                    String token = SharedPreferencesUtil.getString(context, "token", "");
                    HttpParams params = new HttpParams();
                    params.put("token", token);
                    params.put("member_user_bind", member_user_bind);

                    OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=member_index&op=member_bind_edit", this, params, new DialogCallback<ResponseBean<IdentityChooseInfo>>(this, false, true) {
                        @Override
                        public void onSuccess(Response<ResponseBean<IdentityChooseInfo>> response) {
                            // The choice is saved only after the request succeeds. It is written
                            // before the next screen starts, and that screen also receives it as
                            // an extra.
                            SharedPreferencesUtil.putString(context, "member_user_bind", member_user_bind);
                            Intent intent = new Intent(context, SchoolRollWriteSecondActivity.class);
                            intent.putExtra("member_user_bind", member_user_bind);//跳转到填写的那个界面去
                            intent.putExtra("zm_id","");//zm_id 传空
                            // Request code 1 is what onActivityResult checks when deciding to
                            // close this screen after the next one returns result code 1.
                            startActivityForResult(intent, 1);
                        }
                    });

                } else {
                    ToastUtil.makeText(context, "请选择身份！");
                }
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消本页面的网络请求
        OkGo.getInstance().cancelTag(this);
        // This check stops the destruction of an older instance from wiping out a newer one that
        // has already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this screen open, so the user can choose again.
        if (requestCode == 1 && resultCode == 1) {
            setResult(RESULT_CANCELED);
            finish();//此activity销毁掉
        }

    }
}
