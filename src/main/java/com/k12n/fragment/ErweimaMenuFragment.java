/*
 * Bottom-anchored dialog with Save and Cancel buttons for an image whose URL arrives through
 * newInstance. newInstance stores the URL in the fragment arguments, and onCreate reads it back
 * and applies a frameless style. onCreateView sets up the dialog window before inflating and
 * binding the buttons, and onStart stretches the window to full width. Save checks the storage
 * write permission through EasyPermissions and, once it is held, saves the image with ImgUtils and
 * closes the dialog. Cancel just closes it.
 */
package com.k12n.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.k12n.R;
import com.k12n.util.ImgUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Use the {@link ErweimaMenuFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ErweimaMenuFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "imageUrl";
    @InjectView(R.id.bt_save)
    Button btSave;
    @InjectView(R.id.bt_cancel)
    Button btCancel;

    /**
     * Null when the fragment was created without arguments, for instance through the empty
     * constructor instead of newInstance.
     */
    private String imageUrl;
    private Context mContext;

    public ErweimaMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param imageUrl 图片url.
     * @return A new instance of fragment ErweimaMenuFragment.
     */
    public static ErweimaMenuFragment newInstance(String imageUrl) {
        // Keeping the URL in the arguments bundle lets onCreate read it back when the system
        // recreates the fragment.
        ErweimaMenuFragment fragment = new ErweimaMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Code 109 ties this method to its own permission request, so after the user grants storage
     * access EasyPermissions calls it again and the save and dismiss happen then.
     */
    @AfterPermissionGranted(109)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImgUtils.saveBitMap(getActivity(), imageUrl);
            dismiss();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "需要访问设备存储权限！",
                    109, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString(ARG_PARAM1);
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //请求去掉DialogFragment自带的onCreateView()的title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The gravity set on lp takes effect on the window through the setAttributes call after
        // the feature request.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        //背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        //底部显示
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        //去掉Dialog的Title，需要在setContentView()之前
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().getWindow().setAttributes(lp);
        View root = inflater.inflate(R.layout.fragment_erweimamenu, container);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start: the window spans the screen width and is only as tall as its
        // content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*
     －－－－－－－－－点击事件监听区－－－－－－－－－－
    */
    @OnClick({R.id.bt_save, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                checkPermission();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handle permission denials here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only a permanent denial opens the settings dialog; otherwise the next Save tap asks
            // again.
            new AppSettingsDialog.Builder(this)
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .setTitle("设置权限")
                    .setRationale("您需要在设置中打开存储权限！")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
