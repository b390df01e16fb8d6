/*
 * Shows a two-option share dialog that sends one of seven kinds of content to WeChat, either to a
 * chat or to the timeline. Each static factory packs its values into the fragment arguments under
 * string keys, onCreate unpacks only the keys that belong to the stored share type into fields,
 * and both click listeners built in onCreateView read those fields to pick the matching ShareUtil
 * call. The factories and onCreate must therefore agree on key names and on which type goes with
 * which factory. Tapping either option always dismisses the dialog, and the listener is told only
 * for voice shares.
 */
package com.valviria.booklibrarymvp.ui.myview;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.ui.listener.ShareEventListener;
import com.valviria.booklibrarymvp.utils.ShareUtil;

public class ShareListDialogFragment extends DialogFragment {

    private LinearLayout llShareWX, llShareTimeLine;

    /**
     * Fields below hold their defaults unless the branch of onCreate for the current share type
     * reads them from the arguments.
     */
    private int mUserId = 0;

    private int mLibraryId = 0;

    private long mBookId = 0;

    private String mChapter = "";

    private String mSelectText = "";

    private long mShareTime = 0;

    private String mBookName = "";

    private int mChapterNum = 0;

    //点赞时的用户
    private String mUserName = "";

    //否 分享类型 0-活动分享 1-划线分享 2-点赞分享 3-评论分享 4-感悟分享 5-读者分享 6-语音分享
    private int mShareType = 1;

    //否 评论id
    private long mCommentId = 0;

    //感悟
    private long mThoughtId = 0;

    //否 拆封时读书数量
    private int mReadCount;

    //否 超过百分比
    private int mExceedPercent;

    //否 阅读时长
    private int mReadMinute;

    //否 评论数量
    private int mCommentCount;

    //否 读者分享id
    private int mShareUserId;

    //读者产品id
    private long mProductId;

    //私人微信
    private String mWechatName = "";

    //活动名称
    private String mActivityName = "";

    //活动id
    private int mActivityId = 0;

    /**
     * Only type with a named constant; types 0 to 5 are matched by literal numbers in onCreate and
     * in both click listeners.
     */
    public static final int SHARE_TYPE_VOICE = 6;

    /**
     * Notified only after a voice share; held as a plain field, not in the arguments, so only the
     * instance it is set on carries it.
     */
    private ShareEventListener mShareEventListener;


    /**
     * Stores no userId, bookId or activity values, so the voice branches work with libraryId,
     * ShareUserId, ProductId and wechatName alone.
     */
    public static ShareListDialogFragment shareVoiceIntance(int libraryId, int shareUserId, long productId, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("libraryId", libraryId);
        args.putInt("ShareUserId", shareUserId);
        args.putLong("ProductId", productId);
        args.putInt("shareType", SHARE_TYPE_VOICE);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The chapter and selection keys written here are read only by the type 1 branch of onCreate,
     * so this factory fits a shareType of 1; with another type those keys are ignored.
     */
    public static ShareListDialogFragment newInstance(int libraryId, int userId, long bookId, String chapterText, String selectText, long shareTime, String bookName, int chapterNum, int shareType, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putLong("bookId", bookId);
        args.putString("chapterText", chapterText);
        args.putString("selectText", selectText);
        args.putLong("shareTime", shareTime);
        args.putString("bookName", bookName);
        args.putInt("chapterNum", chapterNum);
        args.putInt("shareType", shareType);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param bookId    否 图书id
     * @param bookName  否 图书名字
     * @param shareTime 否 分享时间
     * @param shareType 分享类型
     */
    public static ShareListDialogFragment newInstance(int libraryId, int userId, long bookId, String bookName, long shareTime, int shareType, String usetName, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putLong("bookId", bookId);
        args.putString("bookName", bookName);
        args.putLong("shareTime", shareTime);
        args.putInt("shareType", shareType);
        args.putString("userName", usetName);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate reads the "commentId" key written here into mCommentId for type 3 and into
     * mThoughtId for type 4, so this one overload serves both comment and thought shares.
     */
    public static ShareListDialogFragment newInstance(int libraryId, long commentId, String bookName, int shareType, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("libraryId", libraryId);
        args.putLong("commentId", commentId);
        args.putString("bookName", bookName);
        args.putInt("shareType", shareType);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Carries the reading statistics read by the type 5 branch only.
     */
    public static ShareListDialogFragment newInstance(int libraryId, int userId, long shareTime, int readCount, int exceedPercent, int readMinute, int commentCount, int shareType, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putInt("readCount", readCount);
        args.putInt("exceedPercent", exceedPercent);
        args.putInt("readMinute", readMinute);
        args.putInt("commentCount", commentCount);
        args.putLong("shareTime", shareTime);
        args.putInt("shareType", shareType);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity name goes under "activitName", the exact key the type 0 branch of onCreate
     * reads back; renaming it on one side alone leaves mActivityName null.
     */
    public static ShareListDialogFragment newInstance(int libraryId, int userId, int activityId, String activityName, int shareType, String wechatName) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("libraryId", libraryId);
        args.putInt("activityId", activityId);
        args.putString("activitName", activityName);
        args.putInt("shareType", shareType);
        args.putString("wechatName", wechatName);
        ShareListDialogFragment fragment = new ShareListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so mShareType stays 1 and a click
        // shares empty selected-text values.
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing "shareType" becomes activity
            // type 0 rather than keeping the default of 1.
            mShareType = args.getInt("shareType");
            // Read before the type switch because every share call in both listeners passes it; it
            // is null if the key was not written.
            mWechatName = args.getString("wechatName");
            if (mShareType == 0) {
                mUserId = args.getInt("userId");
                mLibraryId = args.getInt("libraryId");
                mActivityName = args.getString("activitName");
                mActivityId = args.getInt("activityId");
            } else if (mShareType == 1) {
                mUserId = args.getInt("userId");
                mLibraryId = args.getInt("libraryId");
                mBookId = args.getLong("bookId");
                mChapter = args.getString("chapterText");
                mSelectText = args.getString("selectText");
                mShareTime = args.getLong("shareTime");
                mBookName = args.getString("bookName");
                mChapterNum = args.getInt("chapterNum");
            } else if (mShareType == 2) {
                mUserId = args.getInt("userId");
                mLibraryId = args.getInt("libraryId");
                mBookId = args.getLong("bookId");
                mShareTime = args.getLong("shareTime");
                mBookName = args.getString("bookName");
                // The default of "" keeps mUserName from becoming null when the key is absent,
                // unlike the other getString reads here.
                mUserName = args.getString("userName", "");
            } else if (mShareType == 3) {
                mLibraryId = args.getInt("libraryId");
                mCommentId = args.getLong("commentId");
                mBookName = args.getString("bookName");
            } else if (mShareType == 4) {
                mLibraryId = args.getInt("libraryId");
                // The thought id is stored under the "commentId" key, matching the overload that
                // takes a comment id.
                mThoughtId = args.getLong("commentId");
                mBookName = args.getString("bookName");
            } else if (mShareType == 5) {
                mUserId = args.getInt("userId");
                mLibraryId = args.getInt("libraryId");
                mReadCount = args.getInt("readCount");
                mExceedPercent = args.getInt("exceedPercent");
                mReadMinute = args.getInt("readMinute");
                mCommentCount = args.getInt("commentCount");
                mShareTime = args.getLong("shareTime");
            } else if (SHARE_TYPE_VOICE == mShareType) {
                mLibraryId = args.getInt("libraryId");
                mShareUserId = args.getInt("ShareUserId");
                mProductId = args.getLong("ProductId");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is used before anything is inflated, so this view can only be built while
        // the fragment is shown as a dialog; the transparent window background lets the layout's
        // own shape show through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_share_list, container, false);
        llShareWX = v.findViewById(R.id.share_wx_ll);
        llShareTimeLine = v.findViewById(R.id.share_timeline_ll);
        // Chat option: the branch order mirrors the timeline listener below, and a share type with
        // no branch sends nothing but still dismisses.
        llShareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareType == 1) {
                    // The argument before mWechatName is WEIXIN_SHARE_TYPE_TALK here and
                    // WEIXIN_SHARE_TYPE_TIMELINE in the timeline listener; otherwise the two
                    // listeners make the same calls.
                    ShareUtil.shareSelectText(v.getContext(), mLibraryId, mUserId, mBookId, mChapter, mSelectText, mShareTime, mBookName, mChapterNum, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                } else if (mShareType == 2) {
                    ShareUtil.shareBook(v.getContext(), mLibraryId, mUserId, mBookId, mBookName, mShareTime, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mUserName, mWechatName);
                } else if (mShareType == 3) {
                    ShareUtil.shareComment(v.getContext(), mLibraryId, mCommentId, mBookName, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                } else if (mShareType == 4) {
                    ShareUtil.shareThought(v.getContext(), mLibraryId, mThoughtId, mBookName, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                } else if (mShareType == 5) {
                    ShareUtil.shareReader(v.getContext(), mLibraryId, mUserId, mShareTime, mReadCount, mExceedPercent, mReadMinute, mCommentCount, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                } else if (mShareType == 0) {
                    ShareUtil.shareActivity(v.getContext(), mLibraryId, mUserId, mActivityId, mActivityName, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                } else if (SHARE_TYPE_VOICE == mShareType) {
                    ShareUtil.shareVoice(v.getContext(), mLibraryId, mShareUserId, mProductId, mActivityName, ShareUtil.WEIXIN_SHARE_TYPE_TALK, mWechatName);
                    // Called right after shareVoice returns, so it reports that the share call was
                    // made, not that WeChat accepted it; other share types never notify the
                    // listener.
                    if (mShareEventListener != null) {
                        mShareEventListener.OnSucess();
                    }

                }
                // Runs on every path, so a tap always closes the dialog even when no branch
                // matched.
                dismiss();
            }
        });
        // Timeline option: same branches and field reads as the chat listener, differing only in
        // the WeChat target constant.
        llShareTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareType == 1) {
                    ShareUtil.shareSelectText(v.getContext(), mLibraryId, mUserId, mBookId, mChapter, mSelectText, mShareTime, mBookName, mChapterNum, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                } else if (mShareType == 2) {
                    ShareUtil.shareBook(v.getContext(), mLibraryId, mUserId, mBookId, mBookName, mShareTime, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mUserName, mWechatName);
                } else if (mShareType == 3) {
                    ShareUtil.shareComment(v.getContext(), mLibraryId, mCommentId, mBookName, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                } else if (mShareType == 4) {
                    ShareUtil.shareThought(v.getContext(), mLibraryId, mThoughtId, mBookName, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                } else if (mShareType == 5) {
                    ShareUtil.shareReader(v.getContext(), mLibraryId, mUserId, mShareTime, mReadCount, mExceedPercent, mReadMinute, mCommentCount, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                } else if (mShareType == 0) {
                    ShareUtil.shareActivity(v.getContext(), mLibraryId, mUserId, mActivityId, mActivityName, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                } else if (SHARE_TYPE_VOICE == mShareType) {
                    ShareUtil.shareVoice(v.getContext(), mLibraryId, mShareUserId, mProductId, mActivityName, ShareUtil.WEIXIN_SHARE_TYPE_TIMELINE, mWechatName);
                    if (mShareEventListener != null) {
                        mShareEventListener.OnSucess();
                    }
                }
                dismiss();
            }
        });
        return v;
    }


    /**
     * Set it before the user taps an option; a later call has no effect on a share already sent.
     */
    public void setShareEventListener(ShareEventListener shareEventListener) {
        this.mShareEventListener = shareEventListener;
    }
}
