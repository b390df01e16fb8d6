/*
 * Shows the QR code of a library's WeChat official account and lets the user save it. onCreate
 * reads the library id and name from the arguments and builds the presenter, so the presenter
 * already exists when onCreateView runs initView. initView wires the views and asks the presenter
 * for the code image. The presenter answers through onSuccess, which parses the JSON into qrCode
 * and loads its url into the image view; the save button later reuses that same object.
 */
package com.valviria.zdbooklibrary.ui.fragment.enter.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.valviria.booklibrarymvp.model.bean.QRCode;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.WechatFansPresenter;

public class WechatFansFragment extends BaseFragment implements BaseView {

    private Toolbar toolbar;
    private TextView toolbarTitleTV;

    private TextView nameTV;

    private ImageView qrCodeIV;


    private TextView saveTV;

    private int libraryId;
    private String libraryName;



    /**
     * Null until onSuccess runs; the save button checks it, so a tap before the response arrives
     * does nothing.
     */
    private QRCode qrCode;

    private WechatFansPresenter presenter;
    private void initView(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarTitleTV = (TextView) view.findViewById(R.id.title_tv);
        nameTV = (TextView)view.findViewById(R.id.name_tv);
        qrCodeIV = (ImageView)view.findViewById(R.id.qr_code_iv);
        saveTV = (TextView)view.findViewById(R.id.save_tv);


        // Runs before setNavigationIcon, so any icon this helper sets is replaced by the tinted
        // white arrow.
        initToolbarNav(toolbar);

        toolbar.setNavigationIcon(ImageUtil.tintDrawable(_mActivity, R.drawable.ic_arrow_back_white_24dp, R.color.white));
        toolbarTitleTV.setText("如何获得微信粉丝号？");
        toolbarTitleTV.setTextColor(getResources().getColor(R.color.white));
        nameTV.setText(libraryName+"微信公众号");


        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads only when a parsed code with a non-empty url is present; otherwise the
                // tap is ignored.
                if(qrCode != null && qrCode.url != null && !qrCode.url.isEmpty()) {
                    ImageLoaderUtil.DownloadImage(_mActivity,qrCode.url);
                }
            }
        });

        // Issued on every view creation, so coming back to this fragment fetches the code again.
        presenter.getQRCodeImage(libraryId);
    }

    /**
     * libraryId is stored as an int and read back with getInt, which yields 0 when the key is
     * absent.
     */
    public static WechatFansFragment newInstance(int libraryId,String libraryName) {
        WechatFansFragment fragment = new WechatFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("libraryId",libraryId);
        bundle.putString("libraryName",libraryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         Bundle bundle = getArguments();
         if(bundle != null) {
             libraryId = bundle.getInt("libraryId");
             libraryName = bundle.getString("libraryName");
         }
         presenter = new WechatFansPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wechat_fans, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onSuccess(String json) {
        // Replaces any earlier code, so the save button downloads the most recently loaded url.
        qrCode = JsonUtil.fromJson(json, QRCode.class);
        ImageLoaderUtil.ImageLoader(qrCodeIV,qrCode.url);
    }

    @Override
    public void onFail(int errorCode, String errorInfo) {

    }
}
