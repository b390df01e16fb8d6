/*
 * Lists every comment on one read-voice product for the user in userId and handles the actions
 * taken on those comments. initView registers with EventBus, creates a
 * MyReadVoiceDetailFragmentPresenter and asks it for the comments; the presenter then calls back
 * through VoiceDetailView (setAdapter, the state-layout switches, the progress dialog, messages,
 * startFragment). Item taps arrive as EventBus events. A refresh reloads the list; likes, unlikes
 * and reply submissions go straight to the presenter; deletes first ask for confirmation; and a
 * tap on a reply opens a small popup offering copy, reply, and either delete or report. Writing
 * and replying open new fragments on top of this one.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.reader.utils.ReaderDialogUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceDetailFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceDetailView;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentLikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentUnlikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentDeleteEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentRefreshEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplyEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplySubmitEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailWriteCommentEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceCommentListFragment extends StateLayoutBaseFragment implements VoiceDetailView {
    private RecyclerView recyclerView;
    /**
     * Never read from the arguments, so it stays 0 and the presenter always receives 0.
     */
    private int fragmentPageIndex = 0;

    private int userId;
    private long productId;
    private MyReadVoiceDetailFragmentPresenter presenter;
    private ProgressDialog progressDialog;

    private RelativeLayout writeCommentRL;

    /**
     * Left empty. Comments load once in initView and again on each VoiceDetailCommentRefreshEvent,
     * not through this hook.
     */
    @Override
    public void TryToLoadContentImplement() {
    }


    private void initToolbar(View view,String title) {
    }


    /**
     * Only userId and productId travel in the bundle; both stay 0 if onCreate finds no arguments.
     */
    public static VoiceCommentListFragment newInstance(int userId, long productId) {
        VoiceCommentListFragment fragment = new VoiceCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putLong("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            userId = arguments.getInt("userId");
            productId = arguments.getLong("productId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_comment_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Paired with the unregister in onDestroyView so that a recreated view can register again,
        // since EventBus refuses a duplicate registration.
        EventBus.getDefault().register(this);
        initStateLayoutAndToolbar(view, "全部评论");

        recyclerView = view.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        writeCommentRL = view.findViewById(R.id.write_comment_rl);
        // Created before the click listener and before any event can be handled, because all of
        // them call the presenter without a null check.
        presenter = new MyReadVoiceDetailFragmentPresenter(_mActivity,this,null,0,this.fragmentPageIndex,true);
        presenter.getVoiceComment(userId,productId);


        // The bottom bar hands the write action to the presenter instead of opening a fragment
        // here.
        writeCommentRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.writeCommentByBottom();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void enterCacheView() {

    }

    /**
     * Runs at the default priority and does not cancel, so other subscribers also get the refresh.
     * It reloads with the event's productId, and the productId field is left unchanged.
     */
    @Subscribe
    public void onRefreshComment(VoiceDetailCommentRefreshEvent event) {
        presenter.getVoiceComment(userId,event.productId);
    }

    @Subscribe(priority = 4)
    public void clickWriteComment(VoiceDetailWriteCommentEvent event) {
        // Opens the write screen for the product named in the event. Cancelling keeps
        // lower-priority subscribers from opening a second screen for the same tap.
        start(WriteVoiceCommentFragment.newInstance(userId, event.productId, false));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 4)
    public void clickDeleteComment(VoiceDetailCommentDeleteEvent event) {
        // Delivery is cancelled at once, before the user answers. The comment at event.position is
        // deleted only when 是 is tapped; 否 just closes the dialog.
        new AlertDialog.Builder(_mActivity)
                .setMessage("确定删除这一条吗？")
                .setNegativeButton("否",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteVoiceComment(userId,event.position);
                    }
                })
                .create()
                .show();

        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 4)
    public void clickLikeComment(VoiceCommentLikeEvent event) {
        // Likes the comment at event.childItemPosition through the presenter, and cancelling keeps
        // the event from lower-priority subscribers.
        presenter.clickLikeComment(event.childItemPosition);

        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 4)
    public void showPopupWindow(ReplyOnClickEvent event) {
        // Copied into finals because the anonymous listeners below use these values after this
        // method has returned.
        final long replyId = event.replyId;
        final String replyContent = event.replyContent;
        final long thoughtId = event.thoughtId;
        final String sendName = event.sendName;
        final int sendId = event.sendId;
        final int parentPosition = event.parentPosition;
        final int position = event.position;
        View view = event.view;

        View popupWindowView = LayoutInflater.from(_mActivity)
                .inflate(org.geometerplus.zlibrary.ui.android.R.layout.book_thought_reply_popup, null);

        LinearLayout copyLl = popupWindowView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.copy_ll);
        LinearLayout replyLl = popupWindowView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.reply_ll);
        LinearLayout reportLl = popupWindowView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_ll);
        ImageView reportIv = popupWindowView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_iv);
        TextView reportTv = popupWindowView.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_tv);
        LinearLayout deleteLl = popupWindowView.findViewById(R.id.delete_ll);
        // The user's own replies (sendId equal to userId) offer delete, and anyone else's offer
        // report; the popup never shows both.
        if (sendId == userId) {
            deleteLl.setVisibility(View.VISIBLE);
            reportLl.setVisibility(View.GONE);
        } else {
            deleteLl.setVisibility(View.GONE);
            reportLl.setVisibility(View.VISIBLE);
        }

        // Fixed at 600 by 180 pixels; the true argument makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, 600, 180, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().
                getDrawable(org.geometerplus.zlibrary.ui.android.R.drawable.bg_01));

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Puts the popup's top-left corner at the anchor's x and one popup height above the
        // anchor's top, so it sits just over the tapped view. For example, an anchor at (40, 900)
        // puts the popup at (40, 720).
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());

        copyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the reply text captured when the popup opened, not a freshly read value.
                cmb.setText(replyContent);
                ToastUtil.showToast("复制成功");
            }
        });

        replyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The reply is aimed at the parent comment's position, together with the id of the
                // tapped reply.
                showReplyVoiceCommentView(parentPosition,replyId);
            }
        });

        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                new AlertDialog.Builder(_mActivity)
                        .setMessage("确认删除吗？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Deletes by the parent comment's position plus the reply's
                                // position inside it, and only after 是 is tapped.
                                presenter.deleteVoiceCommentReply(userId,parentPosition,position);
                            }
                        })
                        .create()
                        .show();
            }
        });

        reportLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The report goes through the reader's shared complaint popup, keyed by replyId.
                ReaderDialogUtil.makeComplainPopupWindow(_mActivity,userId,replyId,3,"已举报");
            }
        });
        // Cancelled as soon as the popup is shown, so one tap never opens popups in two
        // subscribers.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 4)
    public void clickReplyComment(VoiceDetailCommentReplyEvent event) {
        showReplyVoiceCommentView(event.childItemPosition,event.replyId);

        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Not an event handler. It reports the comment at position through the presenter's complaint
     * dialog.
     */
    public void showReportPopupWindow(int position) {
        presenter.showComplainDialog(_mActivity,userId,position,1);
    }

    @Subscribe(priority = 4)
    public void clickSubmitCommentReply(VoiceDetailCommentReplySubmitEvent event) {
        // Sends the typed content as a reply to the comment at childItemPosition, tagged with
        // replyId.
        presenter.submitVoiceCommentReply(userId,event.childItemPosition,event.content,event.replyId);

        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 4)
    public void clickUnLikeComent(VoiceCommentUnlikeEvent event){
        presenter.clickUnlikeComment(event.childItemPosition);

        EventBus.getDefault().cancelEventDelivery(event);
    };

    @Override
    public void showContentView() {
        stateLayout.showContentView();
    }

    @Override
    public void showErrorView() {
        stateLayout.showErrorView();
    }

    @Override
    public void showLoadingView() {
        stateLayout.showLoadingView();
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showProgressDialog(String message) {
        // Created lazily and made non-cancelable so the user cannot dismiss it while the presenter
        // works. The same dialog is reused across calls until hideProgressDialog drops it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(_mActivity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next showProgressDialog builds a new dialog instead of showing the
            // dismissed one.
            progressDialog = null;
        }
    }

    private PopupWindow replyCommentPopupWindow;

    @Override
    public void showReplyVoiceCommentView(int position,long replyId) {
        // Opens the reply editor as a new fragment pushed on top of this one.
        start(VoiceDetailCommentReplyDialogFragment.newInstance(position,replyId));
    }

    @Override
    public void hideReplyVoiceCommentView() {
        if (replyCommentPopupWindow != null) {
            replyCommentPopupWindow.dismiss();
            replyCommentPopupWindow = null;
        }
    }

    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }
}
