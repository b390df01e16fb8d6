/*
 * Lets the user change the password of the fans account identified by userId, with the fans label
 * and id taken from the arguments. The confirm button validates the three password fields and then
 * calls UserModel.changeFansPassword. The request runs on the io scheduler and its result is
 * delivered on the main thread. Success shows a toast and goes back; failure toasts the error
 * message and stays. Each subscription is added to compositeDisposable, which onDestroyView clears
 * so no callback touches the views after they are gone.
 */
package com.valviria.zdbooklibrary.ui.fragment.enter.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.model.UserModel;
import com.valviria.booklibrarymvp.model.bean.ApiResponseBean;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangeWeChatPasswordFragment extends BaseFragment {

    private ImageView backIV;
    private TextView wechatFansTV;
    private TextView okTV;
    private EditText olderPasswordET;
    private EditText newPasswordET;
    private EditText newPassword2ET;

    private String olderPassword;
    private String newPassword;
    private String newPassword2;
    /**
     * Defaults to 0 when no arguments are set, because onCreate reads the bundle only if it
     * exists.
     */
    private int userId;
    private String wechatFans;
    /**
     * Final and only ever cleared, never disposed, so it keeps accepting new subscriptions if the
     * view is created again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private void initView(View view){
        backIV = view.findViewById(R.id.back_iv);
        olderPasswordET = view.findViewById(R.id.older_password_et);
        newPasswordET = view.findViewById(R.id.new_password_et);
        newPassword2ET = view.findViewById(R.id.new_password2_et);
        wechatFansTV = view.findViewById(R.id.wechat_fans_tv);
        okTV = view.findViewById(R.id.ok_tv);
        // String concatenation turns a missing wechatFans into the text "null" rather than
        // throwing.
        wechatFansTV.setText(wechatFans + "");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read on every click, so validation always sees the latest input.
                olderPassword = olderPasswordET.getText().toString();
                newPassword = newPasswordET.getText().toString();
                newPassword2 = newPassword2ET.getText().toString();
                if(olderPassword.isEmpty()){
                    ToastUtil.showToast("请输入原密码");
                    return;
                }
                if(newPassword.isEmpty()){
                    ToastUtil.showToast("请输入新密码");
                    return;
                }
                // The checks run in order and stop at the first failure. An empty confirmation
                // fails here because the new password is already known to be non-empty. For
                // example, "abc" and "abd" toast the mismatch and send nothing.
                if(!newPassword.equals(newPassword2)){
                    ToastUtil.showToast("两次输入密码不一致");
                    return;
                }
                // 修改粉丝密码
                UserModel userModel = new UserModel(_mActivity);
                // Both the new password and its confirmation are sent; they are equal at this
                // point.
                compositeDisposable.add(userModel.changeFansPassword(userId,olderPassword,newPassword,newPassword2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ApiResponseBean<Void>>() {
                            @Override
                            public void accept(ApiResponseBean<Void> resultBean) throws Exception {
                                ToastUtil.showToast("修改成功");
                                _mActivity.onBackPressed();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the page stays open with the typed values, so the
                                // user can correct them and confirm again.
                                ToastUtil.showToast(throwable.getMessage());
                            }
                        }));
            }
        });

    }

    /**
     * The arguments bundle keeps userId and wechatFans across fragment recreation; onCreate reads
     * them back under the same keys.
     */
    public static ChangeWeChatPasswordFragment newInstance(int userId, String wechatFans){
        ChangeWeChatPasswordFragment changeWeChatPasswordFragment = new ChangeWeChatPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putString("wechatFans", wechatFans);
        changeWeChatPasswordFragment.setArguments(bundle);
        return changeWeChatPasswordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            userId = bundle.getInt("userId");
            wechatFans = bundle.getString("wechatFans");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_wechat_password, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that pending requests are dropped while the views still exist.
        compositeDisposable.clear();
        super.onDestroyView();
    }

}
