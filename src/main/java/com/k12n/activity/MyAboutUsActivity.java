/*
 * Shows the about screen: a title, the installed app's version name, and three rows that open the
 * user agreement page, the privacy page or the contact screen. onCreate inflates the layout,
 * injects the views and then calls init. init fills the texts and registers the activity as the
 * click listener on four views, and onClick then routes each tap by view id.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.allen.library.SuperTextView;
import com.k12n.R;
import com.k12n.global.IOConstant;

public class MyAboutUsActivity extends BaseActivity implements View.OnClickListener
{

    @InjectView(R.id.tv_titlebar_center)
    TextView       tvTitlebarCenter;
    @InjectView(R.id.iv_titlebar_center)
    ImageView      ivTitlebarCenter;
    @InjectView(R.id.iv_titlebar_left)
    ImageView      ivTitlebarLeft;
    @InjectView(R.id.iv_titlebar_right)
    ImageView      ivTitlebarRight;
    @InjectView(R.id.tv_titlebar_left)
    TextView       tvTitlebarLeft;
    @InjectView(R.id.tv_titlebar_right)
    TextView       tvTitlebarRight;
    @InjectView(R.id.titlebar)
    RelativeLayout titlebar;
    @InjectView(R.id.iv_logo)
    ImageView      ivLogo;
    @InjectView(R.id.tv_versioncode)
    TextView       tvVersioncode;
    @InjectView(R.id.stv_user)
    SuperTextView  mStvUser;
    @InjectView(R.id.stv_relation)
    SuperTextView  mStvRelation;
    @InjectView(R.id.stv_privacy)
    SuperTextView  mStvPrivacy;

    private Context context;

    /**
     * 获取versionName
     *
     * @return versionName
     */
    private String getVersionName()
    {
        // 包管理操作管理类
        PackageManager pm = this.getPackageManager();
        // 获取到包的信息
        try
        {
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            return packageInfo.versionName;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // When the package lookup throws, null is returned, and the label shows the prefix
        // followed by the text null.
        return null;
    }


    /**
     * 获取versionCode
     *
     * @return versionCode
     */
    private int getVersionCode()
    {
        // 包管理操作管理类
        PackageManager pm = this.getPackageManager();
        // 获取到包的信息
        try
        {
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // 0 is the fallback when the package lookup fails.
        return 0;
    }

    private void init()
    {
        tvTitlebarCenter.setVisibility(View.VISIBLE);
        ivTitlebarLeft.setVisibility(View.VISIBLE);
        tvTitlebarCenter.setText("关于我们");

        // The label is the fixed prefix joined with this package's versionName.
        tvVersioncode.setText("当前版本：" + getVersionName());

        ivTitlebarLeft.setOnClickListener(this);
        mStvUser.setOnClickListener(this);
        mStvRelation.setOnClickListener(this);
        mStvPrivacy.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);//必须在setContentView之前
        setContentView(R.layout.activity_my_about_us);
        // Must follow setContentView so the view ids resolve, and must come before init, which
        // reads those fields.
        ButterKnife.inject(this);
        context = this;

        init();

    }


    @Override
    public void onClick(View view)
    {
        // Only the four views registered in init reach this method, so the default branch does
        // nothing.
        switch(view.getId())
        {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.stv_user:
                // Both web pages open through ServiceDescriptionH5Activity.getInstance with a URL
                // under IOConstant.DOMAIN_H5 and a page title. The agreement uses the mobileapi
                // path and the privacy page uses the mobileapi2 path.
                ServiceDescriptionH5Activity.getInstance(this, IOConstant.DOMAIN_H5 + "mobileapi/index.php?act=index&op=document", "用户协议");
                break;

            case R.id.stv_privacy:
                ServiceDescriptionH5Activity.getInstance(this, IOConstant.DOMAIN_H5 + "mobileapi2/index.php?act=index&op=privacy", "隐私政策");
                break;
            case R.id.stv_relation:
                // The contact row opens a separate native screen instead of a web page.
                startActivity(new Intent(context, MyAboutUsContactUsActivity.class));
                break;
            default:
                break;
        }
    }

}
