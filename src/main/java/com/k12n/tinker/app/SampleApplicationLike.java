/*
 * Serves as the application entry in a Tinker hot-patch setup, so lifecycle calls arrive on this
 * delegate instead of on a plain Application. onBaseContextAttached installs MultiDex, stores the
 * Application in SampleApplicationContext, and configures and installs Tinker through
 * TinkerManager. onCreate then fills the static instance context and starts the advertisement
 * request. It also sets up the X5 web core, push and share, the OkGo client, the Global library
 * and the Unicorn customer-service SDK. The static fields instance, data and registerUtil are
 * shared app-wide. A static block sets the default SmartRefreshLayout header and footer when the
 * class loads.
 */
package com.k12n.tinker.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.k12n.global.IOConstant;
import com.k12n.presenter.callbck.DialogCallback;
import com.k12n.presenter.net.bean.AdvertisementInfo;
import com.k12n.presenter.net.bean.basebean.ResponseBean;
import com.k12n.presenter.netUtil.OkUtil;
import com.k12n.tinker.app.Log.MyLogImp;
import com.k12n.tinker.app.util.SampleApplicationContext;
import com.k12n.tinker.app.util.TinkerManager;
import com.k12n.util.DemoCache;
import com.k12n.util.GlideGifImagerLoader;
import com.k12n.util.GlideImageLoader;
import com.k12n.util.RegisterUtil;
import com.k12n.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;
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
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.valviria.zdbooklibrary.sdk.Global;

import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 自定义ApplicationLike类，类似以前Application类的写法
 *
 */
public class SampleApplicationLike extends DefaultApplicationLike {
    private static final String TAG = "SampleApplicationLike";
    /**
     * Application context set in onCreate. initX5, initService and ysfOptions all read it, so they
     * must run after that assignment.
     */
    public static Context instance;
    /**
     * Last advertisement payload. It stays null until the request started in onCreate succeeds,
     * and stays null if that request fails.
     */
    public static AdvertisementInfo data;
    public static RegisterUtil registerUtil;

    static {

        /**
         * 设置全局的Header构建器
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Keeps the list content still while the header is pulled, so only the material
                // spinner moves.
                layout.setEnableHeaderTranslationContent(false);
                return new MaterialHeader(context).setShowBezierWave(false).setSize(25);
            }
        });
        /**
         * 设置全局的Footer构建器
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillis, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillis, tinkerResultIntent);
    }

    /**
     * A logging interceptor is added, but with print level NONE, so requests pass through it
     * without producing log output.
     */
    private void initMyOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OKGO");     //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);            //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

        //自定义OkHttpClient
        OkGo.getInstance().init(getApplication())                         //必须调用初始化
                .setOkHttpClient(builder.build());
    }

    private void initService() {
        // Passes the options built by ysfOptions, which also stores them in DemoCache.ysfOptions
        // for later reads.
        Unicorn.init(instance, "YOUR_QIYU_APP_KEY", ysfOptions(), new GlideImageLoader(instance));
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        //you must install multiDex whatever tinker is installed!
        MultiDex.install(base);

        // Both fields receive the same Application object.
        SampleApplicationContext.application = getApplication();
        SampleApplicationContext.context = getApplication();
        TinkerManager.setTinkerApplicationLike(this);

        // Per the existing note, the retry setting must be applied before installTinker, so these
        // calls keep this order.
        TinkerManager.initFastCrashProtect();
        //should set before tinker is installed
        TinkerManager.setUpgradeRetryEnable(true);

        //optional set logIml, or you can use default debug log
        TinkerInstaller.setLogIml(new MyLogImp());

        //installTinker after load event and listener
        TinkerManager.installTinker(this);
        Tinker.with(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            // instance is static, so it is filled only once. It must be set here, before initX5
            // and initService below pass it to their SDKs.
            instance = getApplication().getApplicationContext();
        }
        registerUtil = new RegisterUtil();
        // Sends the advertisement request asynchronously; its result reaches the static data field
        // only in the success callback.
        newSadvertising();
        initX5();
        initPushAndShare();
        initMyOkGo();
        Global.init(getApplication());

        initService();
    }

    /**
     * 极光推送与友盟分享的初始化，登录、注册会上报推送 id，多个页面用到分享
     */
    private void initPushAndShare() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplication());
        UMShareAPI.get(getApplication());
        // Each share platform is registered with its app id and key. The Weibo call also takes a
        // redirect address as its third argument.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    private void initX5() {
        // Lets the X5 core download on mobile data as well as on Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(instance, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Intent intent = new Intent();
                if (isSuccess) {
                    SharedPreferencesUtil.putInt(instance, "hasLoad", 1);
                    intent.setAction("success");
                } else {
                    SharedPreferencesUtil.putInt(instance, "hasLoad", 2);
                    intent.setAction("failed");
                }
                // The broadcast carries only the action string: no extras and no explicit target.
                getApplication().sendBroadcast(intent);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    /**
     * Forwards to the real Application, because this delegate is not an Application itself.
     */
    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    private void registerMsgViewholder() {
        addPushMessageListener();
    }

    private void addPushMessageListener() {
    }
    /**
     * 七鱼客服配置
     */
    private YSFOptions ysfOptions() {
        // Builds a new options object on each call and publishes it through DemoCache.ysfOptions
        // before returning it.
        DemoCache.ysfOptions = new YSFOptions();
        DemoCache.ysfOptions.gifImageLoader = new GlideGifImagerLoader(instance);
        DemoCache.ysfOptions.sdkEvents = new SDKEvents();
        DemoCache.ysfOptions.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {

            }
        };
        return DemoCache.ysfOptions;
    }

    //获取广告
    private void newSadvertising() {
        HttpParams params = new HttpParams();

        // Posts empty params to the advertisement endpoint, and DialogCallback receives null as
        // its constructor argument.
        OkUtil.postRequest(IOConstant.NEW_ADVERTISEMENT_URL, 1, params, new DialogCallback<ResponseBean<AdvertisementInfo>>(null) {

            @Override
            public void onError(Response<ResponseBean<AdvertisementInfo>> response) {
                super.onError(response);
            }


            @Override
            public void onSuccess(Response<ResponseBean<AdvertisementInfo>> response) {
                // Overwrites the static data with the response's data field. Until this runs,
                // readers of SampleApplicationLike.data see null.
                data = response.body().data;

            }
        });
    }


}
