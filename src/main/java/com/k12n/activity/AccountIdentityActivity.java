/*
 * Verifies a user's identity before the account is restarted. On load it posts the mobile number
 * and password from the starting Intent to the restart endpoint. It then shows the returned
 * question and lists the returned student entries in a RecyclerView. On commit, the zm_id of every
 * checked entry is joined into a comma string and posted with the same credentials to
 * check_restart. Success stores the returned token and member id and opens MainActivity. Failure
 * sends the user back to the login screen.
 */
package com.k12n.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12n.R;
import com.k12n.adapter.AccountIdentityAdapter;
import com.k12n.global.IOConstant;
import com.k12n.newbase.BaseTitleActivity;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.exception.MyException;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.net.bean.datainfobean.ActiveInfo;
import com.k12n.presenter.net.bean.datainfobean.BaseMsgInfo;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.k12n.util.ToastUtil;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AccountIdentityActivity extends BaseTitleActivity {
    /**
     * Shared by three parts: the restart response fills it, the adapter displays it, and the
     * commit handler reads each entry's check flag.
     */
    private List<ActiveInfo.StudentListBean> list=new ArrayList<>();
    private ImageView imageHook;
    private String et_phone;
    private String et_password;
    private TextView textQuestion;
    @Override
    public void initData() {
        setTitle("身份验证");
        sendRequestHttp();

    }

    @Override
    public int aGetLayoutView() {
        return R.layout.activity_identity_account;
    }

    @Override
    public void initView() {
        super.initView();
        textQuestion = findViewById(R.id.textQuestion);
        imageHook = findViewById(R.id.imageHook);
    }

    public void makeSureCommitClick(View view) {
        // Both handlers read the credentials straight from the Intent extras, so the commit does
        // not depend on sendRequestHttp having run first.
        et_phone = getIntent().getStringExtra("mobile");
        et_password = getIntent().getStringExtra("password");
        // Every checked entry adds its id followed by a comma, so checking ids 3 and 7 sends
        // "3,7," with a trailing comma.
        String checkSting="";
        for(ActiveInfo.StudentListBean listBean:list){
            if(listBean.isCheckImageView()){
                checkSting=checkSting.concat(listBean.getZm_id() + ",");
            }
        }
        // An empty string means nothing was checked, so only a toast is shown and no request is
        // sent.
        if(checkSting.isEmpty()){
            ToastUtil.makeText(this, "请至少勾选一个选项");
        }else{
            HttpParams params = new HttpParams();
            params.put("mobile", et_phone);
            params.put("password", et_password);
            params.put("zm_id", checkSting);
            params.put("client_type", "Android");
            OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=check_restart", this, params,
                    new DialogCallback<ResponseBean<BaseMsgInfo>>(AccountIdentityActivity.this, true, false) {
                        @Override
                        public void onError(Response<ResponseBean<BaseMsgInfo>> response) {
                            // On failure the server's error text is shown when the exception is a
                            // MyException, and the user is sent back to the login screen.
                            Throwable exception = response.getException();
                            if (exception instanceof MyException) {
                                ToastUtil.makeText(((MyException) exception).getResponseBean().error);
                            }
                            // Login is reopened whatever the error type, even when the exception
                            // is not a MyException and no message was shown.
                            LoginActivity.startActivitys(AccountIdentityActivity.this);
                        }
                        @Override
                        public void onSuccess(Response<ResponseBean<BaseMsgInfo>> response) {
                            // The token and member id go under the same keys that
                            // BaseActivity.logOut checks and that the cancel and logout flows
                            // remove.
                            SharedPreferencesUtil.putString(AccountIdentityActivity.this, "token", response.body().data.getToken());
                            SharedPreferencesUtil.putString(AccountIdentityActivity.this, "yd_user_id", response.body().data.getMember_id());
                            startActivity(new Intent(AccountIdentityActivity.this, MainActivity.class));

                        }
                    });
        }

    }
    /**
     * Builds a new layout manager and adapter over the shared list each time it is called. It runs
     * only after the response has appended entries.
     */
    public void requestRecyclerViewData(){
        RecyclerView rl_view=findViewById(R.id.rlView);
        rl_view.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.Adapter adapter=new AccountIdentityAdapter(list);
        rl_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendRequestHttp() {
        et_phone = getIntent().getStringExtra("mobile");
        et_password = getIntent().getStringExtra("password");
        HttpParams httpParams=new HttpParams();
        httpParams.put("mobile", et_phone);
        httpParams.put("is_not", "1");
        httpParams.put("password", et_password);
        OkUtil.postRequest(IOConstant.DOMAIN + "mobileapi2/index.php?act=login&op=restart", this, httpParams,
                new DialogCallback<ResponseBean<ActiveInfo>>(AccountIdentityActivity.this, true, false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ActiveInfo>> response) {
                        // The question and the student list are each optional. A null field leaves
                        // the matching view as it was.
                        if (response.body().data.getQuestion()!=null){
                            String question=response.body().data.getQuestion();
                            textQuestion.setText(question);
                        }

                        if(response.body().data.getStudentList()!=null){
                            // Entries are appended, so they keep their server order after anything
                            // already in the list.
                            list.addAll(response.body().data.getStudentList());
                            requestRecyclerViewData();
                        }
                    }

                });
    }
}
