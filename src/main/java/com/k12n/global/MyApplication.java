/*
 * Sets up app-wide services when the process starts and keeps a static handle to the running
 * application. The static block runs when the class loads and registers default pull-to-refresh
 * header and footer factories. onCreate first records the singleton and creates a shared
 * RegisterUtil, then starts the X5 web core. It goes on to set up push, social-share keys, the
 * stored version name, the OkGo HTTP client, the book library and the customer-service SDK. The
 * outcome of the X5 start is reported later through preferences and a broadcast.
 */
package com.k12n.global;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.k12n.presenter.net.bean.AdvertisementInfo;
import com.k12n.util.DemoCache;
import com.k12n.util.GlideGifImagerLoader;
import com.k12n.util.GlideImageLoader;
import com.k12n.util.RegisterUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.msg.OnPushMessageListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.valviria.zdbooklibrary.sdk.Global;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate only while still null, so the first application object wins; it stays
     * null before onCreate runs, so getInstance and getVersionName return or use null until then.
     */
    public static MyApplication instance;

    public static RegisterUtil registerUtil;

    private static final String TAG = "MyApplication";

    /**
     * Held only in memory on the application object; null until some caller passes a value to
     * setData.
     */
    private AdvertisementInfo data;

    public static MyApplication getInstance() {
        return instance;
    }

    private String getVersionName() {
        // Reads through the static instance rather than this, so it only works after onCreate has
        // assigned instance; if the lookup throws, the result is null and that null is what
        // onCreate stores in preferences.
        PackageManager packageManager = instance.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(instance.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initMyOkGo() {
        //1、创建OkHttpClient.Builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //2、添加OkGo的日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OKGO");
        // With print level NONE the interceptor stays in the chain but writes no request or
        // response logs; raise this level to see traffic.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);           //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);             //添加OkGo默认debug日志
        //3、配置okgo
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build());
    }

    /**
     * 七鱼客服系统初始化
     */

    private void initService() {
        // The options passed here are the same object ysfOptions leaves in DemoCache.ysfOptions,
        // so other code can reach the settings the SDK was started with.
        Unicorn.init(MyApplication.this, "YOUR_QIYU_APP_KEY", ysfOptions(), new GlideImageLoader(MyApplication.this));
    }


    private void initX5() {
        // Lets the X5 core be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Intent intent = new Intent();
                // The result is saved under "hasLoad" as 1 on success or 2 on failure and sent as
                // an implicit broadcast with action "success" or "failed". Receivers must register
                // for exactly these action strings.
                if (b) {
                    SharedPreferencesUtil.putInt(getApplicationContext(), "hasLoad", 1);
                    intent.setAction("success");
                } else {
                    SharedPreferencesUtil.putInt(getApplicationContext(), "hasLoad", 2);
                    intent.setAction("failed");
                }
                sendBroadcast(intent);
            }
        });
    }


    static {//实例化顶部刷新头
        // This runs once at class load, before any Activity exists. Every SmartRefreshLayout
        // created later without its own header or footer then gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // With translation off, the page content stays in place while the 25-size Material
                // header is pulled down.
                layout.setEnableHeaderTranslationContent(false);//下拉的时候，背景是否上滑
                return new MaterialHeader(context).setShowBezierWave(false).setSize(25);
            }
        });
//实例化刷新的底部
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Translate style moves the footer together with the content when loading more.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The null check means a second application object, if one were created, would not replace
        // the stored instance.
        if (instance == null) {
            instance = this;
        }
        newSadvertising();
        registerUtil = new RegisterUtil();

        /**
         * 初始化腾讯X5内核
         */
        initX5();
        //极光推送
        JPushInterface.setDebugMode(false);    //关闭推送DEBUG模式
        JPushInterface.init(this);

        /**
         * 初始化Umeng 分享

         */
        Config.DEBUG = true;
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig
                .setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ和Qzone appid appkey
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");// 新浪微博 appkey appsecret

        /*
         *初始化app当前的版本名，保存在偏好设置里面
         */
        String versionName = getVersionName();
        // Stored under "current_version_name"; the value may be null when the package lookup
        // fails.
        SharedPreferencesUtil.putString(instance, "current_version_name", versionName);

        initMyOkGo();

        Global.init(this);

        // 初始化七鱼客服
        initService();

        // 注册接收消息的監听事件
        registerMsgViewholder();

    }

    private void registerMsgViewholder() {
        addPushMessageListener();
    }

    private OnPushMessageListener qiyuPushMessageListener;


    private void newSadvertising() {

        HttpParams httpParams = new HttpParams();


    }

    public AdvertisementInfo getData() {
        return data;
    }

    public void setData(AdvertisementInfo data) {
        this.data = data;
    }

    private void addPushMessageListener() {
    }

    /**
     * Each call builds a new YSFOptions and overwrites DemoCache.ysfOptions, so the last caller's
     * object is the cached one. The URL-click listener has an empty body, so this code takes no
     * action when a link in a customer-service message is tapped.
     */
    private YSFOptions ysfOptions() {
        DemoCache.ysfOptions = new YSFOptions();
        DemoCache.ysfOptions.gifImageLoader = new GlideGifImagerLoader(this);
        DemoCache.ysfOptions.sdkEvents = new SDKEvents();
        DemoCache.ysfOptions.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
            }
        };
        return DemoCache.ysfOptions;
    }

}
