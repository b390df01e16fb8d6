/*
 * Builds share links for the app's content and posts them to WeChat as webpage messages, and opens
 * a share-choice dialog after a subscription lookup. Each share method assembles a URL under
 * SHARE_SERVER_URL with query parameters. It picks a title, takes a description from getShareDesc
 * and a thumbnail resource from getSharelogoRes, then hands all of it to shareWebViewToWX, which
 * re-registers the SDK client in iwxapi and sends the request. Each show*Dialog method first
 * queries CheckSubscribe asynchronously. On success it creates a ShareListDialogFragment and keeps
 * it in a static field, so dismissShareTextDialog can close it later.
 */
package com.valviria.booklibrarymvp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.RxRetrofitApp;
import com.valviria.booklibrarymvp.model.bean.AppInfo;
import com.valviria.booklibrarymvp.model.bean.WechatResponse;
import com.valviria.booklibrarymvp.model.service.Api;
import com.valviria.booklibrarymvp.model.service.ApiManager;
import com.valviria.zdbooklibrary.mvp.presenter.DefaultCallback;
import com.valviria.booklibrarymvp.ui.listener.ShareEventListener;
import com.valviria.booklibrarymvp.ui.myview.ShareListDialogFragment;
import com.valviria.booklibrarymvp.view.BaseView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds static state and helpers; checkSubscribe is the only member that needs an instance.
 */
public class ShareUtil {

    /**
     * These values go unchanged into SendMessageToWX.Req.scene, so every shareType
     * argument must be one of them.
     */
    public static final int WEIXIN_SHARE_TYPE_TALK = 0;//微信聊天界面
    public static final int WEIXIN_SHARE_TYPE_TIMELINE = 1;//微信朋友圈
    public static final int WEIXIN_SHARE_TYPE_FAVORITE = 2;//微信收藏

    /**
     * These public mutable statics are shared by the whole process; none of them is read by any
     * method in this class.
     */
    public static int libraryId = 0;
    public static String loginclass = "";//app分享进入的登录方式
    public static String provideuserid = "";//对接用户id
    public static String changeclass = "";
    public static String Region = "";
    public static String SchoolName = "";
    public static String Grade = "";
    public static String SiteKey = "";

    /**
     * Holds the most recent dialog opened by any show*Dialog method; each new one overwrites it,
     * so dismissShareTextDialog closes only the latest.
     */
    private static ShareListDialogFragment shareListDialogFragment;

    /**
     * Read by regToWX at every share, so a new value takes effect on the next share.
     */
    public static String APPID = "YOUR_WECHAT_APP_ID";//微信分享的appid

    /**
     * Evaluated once, when the class is first loaded: the stored server_url preference (or the
     * default) plus "/share/". A later change to the preference is not seen in the same process,
     * and the application object must already exist at that point.
     */
    public static String SHARE_SERVER_URL = BLUtils.getStringValue(RxRetrofitApp.getApplication(), "server_url", "http://library.example") + "/share/";

    /**
     * Replaced by regToWX at the start of each share and used right after for sendReq; it is null
     * until the first share.
     */
    public static IWXAPI iwxapi;

    /**
     * Queues the CheckSubscribe request for userId asynchronously through Retrofit; enqueue
     * returns at once and the callbacks run later.
     */
    public void checkSubscribe(int userId) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            }
        });

    }

    /**
     * Chooses the card description. A non-empty bookName (most callers pass a library name) is
     * quoted in the public-account wording; otherwise an app name is picked from the installed
     * package. For example, null or "" under the second package yields that package's name in the
     * APP wording.
     */
    private static String getShareDesc(Context context, String bookName) {
        String shareDesc = "";
        if (bookName != null && !bookName.isEmpty()) {
            shareDesc = "墨阅书苑——" + bookName + "，大家都在看的微阅读公众号";
        } else {
            // AppInfoUtil may return null, in which case the default app name stays.
            AppInfo appInfo = AppInfoUtil.getVersion(context);
            String appName = "墨阅图书馆";
            if (appInfo != null) {
                // Only this exact package switches the name; every other package keeps the
                // default.
                if (appInfo.packageName.equals("com.baoshan.zdbooklibrary")) {
                    appName = "临江图书馆";
                }
            }
            shareDesc = "墨阅书苑——" + appName + "，大家都在看的数字图书馆APP";
        }

        return shareDesc;
    }

    //活动转发
    public static void shareActivity(Context context, int siteId, int sendId, int id, String name, int shareType, String bookName) {
        // Numeric ids need no encoding; appentry=1 appears in every share link built here.
        String url = SHARE_SERVER_URL + "Activity/?appentry=1&SiteId=" + siteId + "&ActivityId=" + id + "&ShareUserId=" + sendId;
        String desc = getShareDesc(context, bookName);
        // The activity name becomes the card title unchanged.
        shareWebViewToWX(context, name, desc, url, getSharelogoRes(context), shareType);
    }

    //朗读作品转发
    public static void shareVoice(Context context, int siteId, int sendId, long id, String name, int shareType, String bookName) {
        // Unlike the other links, this one also carries Platform=android; the product id is a
        // long.
        String url = SHARE_SERVER_URL + "ReadProduct/?appentry=1&SiteId=" + siteId + "&ProductId=" + id + "&ShareUserId=" + sendId + "&Platform=android";
        String desc = getShareDesc(context, bookName);
        shareWebViewToWX(context, name, desc, url, getSharelogoRes(context), shareType);
    }

    //图书转发
    public static void shareBook(Context context, int siteId, int shareUserId,
                                 long bookId, String bookName, long shareTime, int shareType,
                                 String userName, String libraryName) {
        // shareTime arrives in milliseconds and is divided by 1000 because DateToString3 expects
        // seconds and multiplies back. For example, 1500 becomes 1 and then 1000 ms, so only the
        // yyyy-MM-dd day part reaches the link.
        String url = SHARE_SERVER_URL + "Book/?" +
                "SiteId=" + siteId +
                "&ShareUserId=" + shareUserId +
                "&BookId=" + bookId +
                "&ShareTime=" + TimeUtil.DateToString3(shareTime / 1000) +
                "&appentry=1";

        // The title names the sharer and the book; a null userName is concatenated as the text
        // "null".
        String title = userName + "推荐了《" + bookName + "》";
        String desc = getShareDesc(context, libraryName);
        shareWebViewToWX(context, title, desc, url, getSharelogoRes(context), shareType);
    }

    //图书原文转发
    public static void shareSelectText(Context context, int siteId, int userId,
                                       long bookId, String chapterName, String ChapterText,
                                       long shareTime, String bookName, int chapterNum,
                                       int shareType, String libraryName) {
        // The chapter name and the selected text are free text, so Uri.encode escapes characters
        // such as & or spaces that would otherwise split the query; the numeric parameters are
        // appended raw. The chapterName argument fills ChapterText and the ChapterText argument
        // fills SelectText.
        String url = SHARE_SERVER_URL + "SelText/?" +
                "SiteId=" + siteId +
                "&MemberId=" + userId +
                "&BookId=" + bookId +
                "&ChapterText=" + Uri.encode(chapterName) +
                "&SelectText=" + Uri.encode(ChapterText) +
                "&ShareTime=" + TimeUtil.DateToString3(shareTime / 1000) +
                "&ChapterNum=" + chapterNum +
                "&appentry=1";

        String title = "还没看完《" + bookName + "》的，至少可以看一下我分享的看法！";
        String desc = getShareDesc(context, libraryName);
        shareWebViewToWX(context, title, desc, url, getSharelogoRes(context), shareType);
    }

    //图书观点转发
    public static void shareThought(Context context, int siteId, long thoughtId,
                                    String name, int shareType, String libraryName) {
        // Opinion links carry only the site and the thought id, with no sharer or time.
        String url = SHARE_SERVER_URL + "BookOpinion/?" +
                "SiteId=" + siteId +
                "&ID=" + thoughtId +
                "&appentry=1";

        String title = "还没看完《" + name + "》的，至少可以看一下我分享的看法！";
        String desc = getShareDesc(context, libraryName);
        shareWebViewToWX(context, title, desc, url, getSharelogoRes(context), shareType);
    }

    //图书评论转发
    public static void shareComment(Context context, int siteId, long commentId,
                                    String name, int shareType, String libraryName) {
        // Same shape as the opinion link, pointing at BookComment with the comment id.
        String url = SHARE_SERVER_URL + "BookComment/?" +
                "SiteId=" + siteId +
                "&ID=" + commentId +
                "&appentry=1";

        String title = "还没看完《" + name + "》的，至少可以看一下我分享的评论！";
        String desc = getShareDesc(context, libraryName);
        shareWebViewToWX(context, title, desc, url, getSharelogoRes(context), shareType);
    }


    /**
     * Shares a reading summary: every statistic goes into the link as a plain integer, and the
     * title is fixed.
     */
    public static void shareReader(Context context, int siteId, int memberId,
                                   long shareTime, int readCount, int exceedPercent,
                                   int readMinute, int commentCount, int shareType, String libraryName) {
        // shareTime is converted from milliseconds to seconds for DateToString3, as in the book
        // link.
        String url = SHARE_SERVER_URL + "ReadStatistics?SiteID=" + siteId +
                "&MemberID=" + memberId +
                "&ShareTime=" + TimeUtil.DateToString3(shareTime / 1000) +
                "&ReadCount=" + readCount +
                "&ExceedPercent=" + exceedPercent +
                "&ReadMinute=" + readMinute +
                "&CommentCount=" + commentCount +
                "&appentry=1";

        // Logs the full link, including member id and statistics, at debug level.
        Log.d("debug", "ShareUtil shareReader url:" + url);

        String title = "原来我读了这么多书，有没有惊到你？";
        String desc = getShareDesc(context, libraryName);
        shareWebViewToWX(context, title, desc, url, getSharelogoRes(context), shareType);
    }

    /**
     * Builds a webpage message with the given title, description and link, attaches the logo as
     * thumbnail bytes, and sends it to the scene given by shareType. logoId must name a decodable
     * bitmap resource. If decoding returns null, a toast is shown and the message still goes out
     * without thumbnail data.
     */
    public static void shareWebViewToWX(Context context, String title, String desc, String url, int logoId, int shareType) {
        Log.d("share", "shareWebViewToWX url:" + url);

        //初始化一个WXWebpageObject对象
        regToWX(context);
        // By this point regToWX has set iwxapi, which sendReq below depends on.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        //从资源文件里面读取图片
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), logoId);
        if (bmp == null) {
            Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap thumb = bmp;
            msg.thumbData = ImageUtil.bmpToByteArray(thumb);
        }

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = shareType;
        iwxapi.sendReq(req);
    }

    /**
     * Creates a fresh client for APPID and registers the id on every call; the false argument
     * turns off the SDK's signature check.
     */
    private static void regToWX(Context context) {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(context, APPID, false);
        //将应用的appId注册到微信
        iwxapi.registerApp(APPID);
    }

    /**
     * Dismisses and forgets the dialog stored by the last show*Dialog call; it does nothing when
     * none is stored, so repeated calls are harmless.
     */
    public static void dismissShareTextDialog() {
        if (shareListDialogFragment != null) {
            shareListDialogFragment.dismiss();
            shareListDialogFragment = null;
        }
    }

    /**
     * Returns the launcher logo for the installed package. Only the second listed package gets its
     * own logo; anything else, including a null AppInfo, gets the default.
     */
    public static int getApplogoRes(Context context) {
        int applogoId = R.mipmap.zd_app_logo;
        AppInfo appInfo = AppInfoUtil.getVersion(context);
        if (appInfo != null) {
            if (appInfo.packageName.equals("com.valviria.zdbooklibrary")) {
                applogoId = R.mipmap.zd_app_logo;
            } else if (appInfo.packageName.equals("com.baoshan.zdbooklibrary")) {
                applogoId = R.mipmap.baoshan_app_logo;
            }
        }

        return applogoId;
    }

    /**
     * Same package switch as getApplogoRes, but for the share thumbnail passed as logoId to
     * shareWebViewToWX. The default is a drawable, while the alternate package reuses its app logo
     * mipmap.
     */
    public static int getSharelogoRes(Context context) {
        int sharelogoId = R.drawable.logo_w;
        AppInfo appInfo = AppInfoUtil.getVersion(context);
        if (appInfo != null) {
            if (appInfo.packageName.equals("com.valviria.zdbooklibrary")) {
                sharelogoId = R.drawable.logo_w;
            } else if (appInfo.packageName.equals("com.baoshan.zdbooklibrary")) {
                sharelogoId = R.mipmap.baoshan_app_logo;
            }
        }

        return sharelogoId;
    }

    /**
     * Looks up subscription info for userId, then shows the share list for a thought with type
     * code 4. Nothing is shown when the request fails, since onFail is empty.
     */
    public static void showShareThoughDialog(final Activity activity, final int userId, final int libraryId, final long thoughtId, final String bookName) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                // The check returns before the activity's FragmentManager is touched, because
                // showing a fragment on a finishing or destroyed activity fails.
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                // Defaults to an empty name when the body does not parse into a WechatResponse.
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                // Stored in the static field before show, so dismissShareTextDialog can reach it.
                shareListDialogFragment = ShareListDialogFragment.newInstance(libraryId, thoughtId, bookName, 4, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }

    /**
     * Same flow as the thought dialog, with a comment id and type code 3.
     */
    public static void showShareCommentDialog(final Activity activity, final int userId, final int libraryId, final long commentId, final String bookName) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.newInstance(libraryId, commentId, bookName, 3, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }

    /**
     * Same flow with type code 0. Here libraryId comes before userId in the signature, and both
     * are passed to the fragment along with the activity id.
     */
    public static void showShareActivityDialog(final Activity activity, final int libraryId, final int userId, final int activityId, final String bookName) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                String subscribeName = "";
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.newInstance(libraryId, userId, activityId, bookName, 0, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }

    /**
     * Same lookup, then the voice variant of the dialog, which also gets a listener so a
     * successful share is reported to the server.
     */
    public static void showShareVoiceDialog(final Activity activity, final int libraryId, final int ShareUserId, final long ProductId) {

        Api api = ApiManager.create(Api.class);

        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", ShareUserId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.shareVoiceIntance(libraryId, ShareUserId, ProductId, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");
                // When the dialog reports success, a ShareProduct request records the share for
                // ShareUserId and ProductId. Its response and any exception raised while building
                // the call are discarded.
                shareListDialogFragment.setShareEventListener(new ShareEventListener() {
                    @Override
                    public void OnSucess() {
                        Api shareApi = null;
                        try {
                            shareApi = ApiManager.create(Api.class);
                            Call<ResponseBody> callShare = shareApi.shareProduct("ShareProduct", ShareUserId, ProductId, "android");
                            callShare.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                }
                            });
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void OnFail() {
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }


    /**
     * Same flow for the reading-summary share with type code 5, passing the statistics through to
     * the dialog.
     */
    public static void showShareReaderDialog(final Activity activity, final int libraryId, final int userId, final long shareTime, final int readCount, final int exceedPercent, final int readMinute, final int commentCount) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.newInstance(
                        libraryId, userId, shareTime, readCount, exceedPercent, readMinute, commentCount, 5, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }

    /**
     * Same flow for a book share with type code 2; the sharer's name comes from the stored
     * user_name preference, or is empty if that is absent.
     */
    public static void showShareBookDialog(final Activity activity, final int libraryId, final int userId,
                                           final long bookId, final String bookName, final long shareTime) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                String userName = BLUtils.getStringValue(activity, "user_name", "");

                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.newInstance(
                        libraryId, userId, bookId, bookName, shareTime, 2, userName, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }


    /**
     * Same flow for a selected-text share with type code 1, carrying chapter, selection, time and
     * chapter number to the dialog.
     */
    public static void showShareTextDialog(final Activity activity, final int libraryId, final int userId,
                                           final long bookId, final String chapterText, final String selectText,
                                           final long shareTime, final String bookName, final int chapterNum) {

        Api api = ApiManager.create(Api.class);
        Call<ResponseBody> call = api.checkSubscribe("CheckSubscribe", userId, "android");
        call.enqueue(new DefaultCallback(new BaseView() {
            @Override
            public void onSuccess(String baseData) {
                //  创建dialogFragment
                WechatResponse result = JsonUtil.fromJson(baseData, WechatResponse.class);
                String subscribeName = "";
                if (result != null)
                    subscribeName = result.subscribeName;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                shareListDialogFragment = ShareListDialogFragment.newInstance(libraryId, userId, bookId, chapterText, selectText, shareTime, bookName, chapterNum, 1, subscribeName);
                shareListDialogFragment.show(activity.getFragmentManager(), "ShareListDialogFragment");

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }));
    }
}
