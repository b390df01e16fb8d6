/*
 * Shows the detail page of one read-aloud voice taken from a list, with its comments, playback
 * controls and comment actions. onCreate reads the user id, list position, page index and voice
 * list from the arguments. onCreateView then builds the presenter, which loads the detail and
 * drives this view through setAdapter and the show/hide callbacks. User actions arrive as EventBus
 * events. Handlers keyed by fragmentPageIndex act only for the page at their stack depth; the
 * others act only while this page is on top. Navigation handlers pause playback and push a deeper
 * page; onDestroyView releases the presenter and unregisters from the bus.
 */
package com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.model.bean.MyReadVoiceList;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.utils.AppInfoUtil;
import com.valviria.booklibrarymvp.utils.BLUtils;
import com.valviria.booklibrarymvp.utils.DialogUtil;
import com.valviria.booklibrarymvp.utils.ShareUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.MyReadVoiceDetailFragmentPresenter;
import com.valviria.zdbooklibrary.mvp.view.VoiceDetailView;
import com.valviria.zdbooklibrary.ui.event.ClickCollectVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.ClickLikeVoiceEvent;
import com.valviria.zdbooklibrary.ui.event.ClickUserHeaderEvent;
import com.valviria.zdbooklibrary.ui.event.PersonalHomePageVoiceMoreEvent;
import com.valviria.zdbooklibrary.ui.event.StartVoiceDetailFragmentEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentLikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceCommentUnlikeEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceComplainEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentDeleteEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentRefreshEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplyEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCommentReplySubmitEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailCurrentPlayEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailMoreCommentEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailNextPlayEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailPagePlayItemEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailPreviousPlayEvent;
import com.valviria.zdbooklibrary.ui.event.VoiceDetailWriteCommentEvent;
import com.valviria.zdbooklibrary.ui.fragment.base.StateLayoutBaseFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyPersonalHomePageFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.geometerplus.android.fbreader.valviria.ui.event.ReplyOnClickEvent;
import org.geometerplus.android.fbreader.valviria.util.Util;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 声音详情fragment
 * VoiceDetail
 */
public class MyReadVoiceDetailFragment extends StateLayoutBaseFragment implements VoiceDetailView {

    /**
     * Id of the current user: sent with every presenter and complaint call, passed to the pages
     * opened from here, and compared with a reply's sender to choose between delete and report.
     */
    private int userId;
    private RecyclerView recyclerView;
    private RelativeLayout writeCommentRL;
    /**
     * Created in initView and set to null in onDestroyView; event handlers reach it only while the
     * page is registered on the bus.
     */
    private MyReadVoiceDetailFragmentPresenter presenter;

    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide gets a new dialog.
     */
    private ProgressDialog progressDialog;
    private PopupWindow reportPopupWindow;
    private PopupWindow replyCommentPopupWindow;
    private ArrayList<String> soundPaths;
    private RelativeLayout writeCommentRLContainer;
    /**
     * Index into myReadVoices of the voice this page shows; it is range-checked before any lookup.
     */
    private int position;
    /**
     * Deserialized from the arguments; it stays null when there is no bundle or no list under the
     * key.
     */
    List<MyReadVoiceList.MyReadVoice>  myReadVoices;
    private boolean showEmoji=false;

    /**
     * Depth of this page in the chain of stacked detail and home pages, starting at 0. Events
     * carry the depth of the page that sent them and are compared against this value.
     */
    private  int fragmentPageIndex=0;

    /**
     * initToolbar 初始化标题栏
     *
     * @param view
     */
    private void initToolbar(View view, String title) {
    }


    /**
     * initShareToolbar 初始化分享标题栏
     *
     * @param view
     */
    private void initShareToolbar(View view) {
        // Runs before the menu is inflated and the listener set on mToolbar below.
        this.initStateLayoutAndToolbar(view, "朗读详情");
        mToolbar.inflateMenu(R.menu.menu_icon_share);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The listener returns true for every item, so every menu click counts as handled,
                // even ones that share nothing.
                int id = menuItem.getItemId();
                if (R.id.action_share == id) {
                    //show share
                    long libraryId = BLUtils.getLongValue(getActivity(), "library_id", 0L);
                    // Shares the voice at the current position. library_id falls back to 0 when
                    // nothing is stored. Without a voice there, as in initView, nothing is shared.
                    if(myReadVoices!=null && position>=0 && position <myReadVoices.size()){
                        // The stored long library id is narrowed to int for the share dialog.
                        ShareUtil.showShareVoiceDialog(getActivity(), (int) libraryId, userId, myReadVoices.get(position).productId);
                    }
                }
                return true;
            }
        });
    }


    /**
     * initView 初始化View
     *
     * @param rootView
     */
    private void initView(View rootView) {
        // Registration here is paired with the unregister in onDestroyView, so the page gets
        // events only while its view exists.
        EventBus.getDefault().register(this);
        this.initShareToolbar(rootView);
        // Change animations are turned off right after the lookup, so notifyItemChanged updates
        // redraw in place without the default cross-fade.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        writeCommentRL = (RelativeLayout) rootView.findViewById(R.id.write_comment_rl);
        writeCommentRLContainer = (RelativeLayout) rootView.findViewById(R.id.write_comment_rl_container);
        Log.d("vdebug","myReadVoices:"+myReadVoices);
        // The presenter gets the whole list, the position and the page depth so it can move
        // between voices for playback. It must exist before the detail request and the click
        // listener below use it.
        presenter = new MyReadVoiceDetailFragmentPresenter(_mActivity, this, myReadVoices, position,fragmentPageIndex,false);
        Log.d("debug","MyReadVoiceDetailFragment initView presenter:"+presenter+" fragmentPageIndex:"+fragmentPageIndex);
        // With a null list or an out-of-range position, no detail request is made and the page
        // stays in whatever state the layout starts in.
        if(myReadVoices!=null && position>=0 && position <myReadVoices.size()){
            presenter.getVoiceDetail(userId, myReadVoices.get(position).productId);
        }
        writeCommentRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.writeCommentByBottom();
            }
        });
    }

    /**
     * The caller's bundle must use the keys that onCreate reads; any key that is missing leaves
     * that field at 0 or null.
     */
    public static MyReadVoiceDetailFragment newInstance(Bundle bundle) {
        MyReadVoiceDetailFragment personalVoiceFragment = new MyReadVoiceDetailFragment();
        personalVoiceFragment.setArguments(bundle);
        return personalVoiceFragment;
    }

    /**
     * The list is cast to Serializable before it is put in the bundle, so it must be a
     * serializable implementation such as ArrayList; otherwise the cast throws ClassCastException.
     * A null list passes through.
     */
    public static MyReadVoiceDetailFragment newInstance(int userId, int position, List<MyReadVoiceList.MyReadVoice> myReadVoiceList,int fragmentPageIndex) {
        MyReadVoiceDetailFragment personalVoiceFragment = new MyReadVoiceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId",userId);
        bundle.putInt("position", position);
        bundle.putInt("fragmentPageIndex",fragmentPageIndex);
        bundle.putSerializable("myReadVoices",(Serializable) myReadVoiceList);
        personalVoiceFragment.setArguments(bundle);
        return personalVoiceFragment;
    }

    /**
     * The retry hook of the state layout base class does nothing here.
     */
    @Override
    public void TryToLoadContentImplement() {
    }

    /**
     * Priority 3 makes EventBus deliver to this handler before default-priority subscribers. The
     * matching page handles the event and cancels its delivery, so no later subscriber opens the
     * same page again.
     */
    @Subscribe(priority = 3)
    public void clickMoreVoice(PersonalHomePageVoiceMoreEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.pauseMyReadVoice();
        // The pre-increment changes the event itself and gives the new page depth + 1. Example:
        // from depth 1 the recommend page opens at depth 2.
        start(MyReadVoiceRecommendFragment.newInstance(event.userId,event.userName+"的声音", "个声音",++event.fragmentPageIndex,event.HisId, 1));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void clickPlayCurrent(VoiceDetailCurrentPlayEvent event) {
        Log.d("debug","MyReadVoiceDetailFragment clickPlayCurrent event fragmentPageIndex:"+event.fragmentPageIndex+" fragmentPageIndex:"+fragmentPageIndex);
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        // Only the page whose depth matches reaches the presenter, so voices on pages further down
        // the stack are left alone.
        presenter.playCurrent(fragmentPageIndex);
    }

    @Subscribe
    public void clickPlayPrevious(VoiceDetailPreviousPlayEvent event) {
        Log.d("debug","MyReadVoiceDetailFragment clickPlayPrevious event.fragmentPageIndex:"+event.fragmentPageIndex+" fragmentPageIndex:"+fragmentPageIndex);
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.playPrevious(fragmentPageIndex);

    }

    @Subscribe
    public void clickPlayNext(VoiceDetailNextPlayEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.playNext(fragmentPageIndex);
    }

    /**
     * 监听评论事件总线
     *
     * @param event
     */
    @Subscribe
    public void clickWriteComment(VoiceDetailWriteCommentEvent event) {
        // Every stacked detail page stays registered; only the one on top, where the tap was,
        // handles the event.
        if(!isSupportVisible()){
            return;
        }
        // Opens the comment editor for the voice named in the event, with the current user as the
        // author.
        start(WriteVoiceCommentFragment.newInstance(userId, event.productId, false));
    }


    /**
     * Offline, only an error toast is shown and the presenter isn't called. This handler has no
     * fragmentPageIndex check; a detail page hidden under another ignores it.
     */
    @Subscribe
    public void clickLikeVoice(ClickLikeVoiceEvent event) {
        if(!isSupportVisible()){
            return;
        }
        if (AppInfoUtil.isThereInternetConnection(getActivity())) {
            // The event's current liked state goes to the presenter, which decides whether to like
            // or unlike.
            presenter.clickLikeVoice(userId, event.productId, event.hasLiked);
        } else {
            ToastUtil.showToast(R.string.error);
        }
    }


    @Subscribe
    public void clickCollectVoice(ClickCollectVoiceEvent event) {
        if(!isSupportVisible()){
            return;
        }
        if (AppInfoUtil.isThereInternetConnection(getActivity())) {
            // As with likes, the current collect state is passed on and the presenter decides the
            // toggle.
            presenter.clickCollectVoice(userId, event.productId, event.hasCollect);
        } else {
            ToastUtil.showToast(R.string.error);
        }
    }

    /**
     * 监听评论详情页点击回复评论事件
     *
     * @param event
     */
    @Subscribe
    public void clickReplyComment(VoiceDetailCommentReplyEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // Delegates to the same method that the reply popup in showPopupWindow uses, so both paths
        // open the same dialog fragment.
        this.showReplyVoiceCommentView(event.childItemPosition, event.replyId);
    }

    /**
     * showReplyVoiceCommentView 展示回复评论视图
     *
     * @param childItemPosition
     * @param replyId
     */
    @Override
    public void showReplyVoiceCommentView(int childItemPosition, long replyId) {
        // Pushes the reply dialog onto the fragment stack; the entered text comes back through
        // VoiceDetailCommentReplySubmitEvent.
        start(VoiceDetailCommentReplyDialogFragment.newInstance(childItemPosition, replyId));
    }


    /**
     * 监听评论详情页点击提交回复事件
     *
     * @param event
     */
    @Subscribe
    public void clickSubmitCommentReply(VoiceDetailCommentReplySubmitEvent event) {
        // This handler has no visibility or depth check, so every registered detail page passes
        // the submitted reply to its own presenter.
        presenter.submitVoiceCommentReply(userId, event.childItemPosition, event.content, event.replyId);
    }


    /**
     * 监听咨询评论点击删除事件
     */
    @Subscribe
    public void clickDeleteComment(VoiceDetailCommentDeleteEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // The comment is deleted only from the positive button, after the dialog is dismissed; the
        // negative button only closes the dialog.
        new AlertDialog.Builder(_mActivity)
                .setMessage("确定删除这一条吗？")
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
                        presenter.deleteVoiceComment(userId, event.position);
                    }
                })
                .create()
                .show();
    }

    @Subscribe
    public void clickLikeComment(VoiceCommentLikeEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // The comment is identified only by its position in the list; the presenter resolves it.
        presenter.clickLikeComment(event.childItemPosition);
    }

    @Subscribe
    public void clickUnLikeComent(VoiceCommentUnlikeEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // The counterpart of clickLikeComment; it also acts only while this page is on top.
        presenter.clickUnlikeComment(event.childItemPosition);
    }

    @Subscribe
    public void VoiceComplainEvent(VoiceComplainEvent event) {

        // The event fields are copied into finals so the popup listener can capture them. Every
        // choice but cancel files a complaint on the same object, each with its own reason code
        // from 1 to 5.
        final long objectId = event.objectId;
        final int objectType = event.objectType;
        DialogUtil.makeComplainPopupWindow(getActivity(), new DialogUtil.ComplainPopupListener() {
            @Override
            public void SheQingClicked() {
                Util.complainObjectSimple(userId, objectId, objectType, 1, "已举报");
            }

            @Override
            public void QiZhaClicked() {
                Util.complainObjectSimple(userId, objectId, objectType, 2, "已举报");
            }

            @Override
            public void ADClicked() {
                Util.complainObjectSimple(userId, objectId, objectType, 3, "已举报");
            }

            @Override
            public void FDClicked() {
                Util.complainObjectSimple(userId, objectId, objectType, 4, "已举报");
            }

            @Override
            public void OtherClicked() {
                Util.complainObjectSimple(userId, objectId, objectType, 5, "已举报");
            }

            @Override
            public void CancelClicked() {

            }
        });
    }

    @Subscribe
    public void onRefreshComment(VoiceDetailCommentRefreshEvent event) {
        // Reloads the comments for the event's product; there is no visibility or depth check.
        presenter.getVoiceComment(userId, event.productId);
    }

    /**
     * Opens the tapped user's home page one level deeper, with the current user as the viewer. It
     * uses the same pause, increment and cancel steps as clickMoreVoice.
     */
    @Subscribe(priority = 3)
    public void clickUserHeader(ClickUserHeaderEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.pauseMyReadVoice();
        start(MyPersonalHomePageFragment.newInstance(userId,event.userId,++event.fragmentPageIndex));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Does the same as clickUserHeader for the shared EnterUserHomePageEvent, but at default
     * priority.
     */
    @Subscribe
    public void clickUserHeaderNew(EnterUserHomePageEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.pauseMyReadVoice();
        start(MyPersonalHomePageFragment.newInstance(userId,event.userId,++event.fragmentPageIndex));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void clickMoreComment(VoiceDetailMoreCommentEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // Goes through startFragment, which only calls start.
        this.startFragment(VoiceCommentListFragment.newInstance(userId, event.productId));
    }

    /**
     * Opens another detail page for the event's list and position at depth + 1. That page
     * registers itself, so later events from it carry the new depth and only it answers them.
     */
    @Subscribe(priority = 3)
    public void clickVoiceDetail(StartVoiceDetailFragmentEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        presenter.pauseMyReadVoice();
        start(newInstance(userId, event.position,event.myReadVoiceList,++event.fragmentPageIndex));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * 开启Fragment
     *
     * @param supportFragment
     */
    @Override
    public void startFragment(SupportFragment supportFragment) {
        // Lets the presenter push pages through this view.
        this.start(supportFragment);
    }

    /**
     * setAdapter
     *
     * @param adapter
     */
    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * showMessage
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * enterCacheView
     */
    @Override
    public void enterCacheView() {
        // Only the write-comment bar is hidden; the state layout is left as it is.
        writeCommentRLContainer.setVisibility(View.GONE);
    }

    /**
     * showLoadingView
     */
    @Override
    public void showLoadingView() {
        stateLayout.showLoadingView();
    }


    /**
     * showContentView
     */
    @Override
    public void showContentView() {
        stateLayout.showContentView();
    }

    /**
     * showErrorView
     */
    @Override
    public void showErrorView() {
        stateLayout.showErrorView();
        // The bar is hidden as well, so no comment can be started on a page that failed to load.
        writeCommentRLContainer.setVisibility(View.GONE);
    }

    /**
     * showProgressDialog
     *
     * @param msg
     */
    @Override
    public void showProgressDialog(String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(_mActivity);
            // The dialog is not cancelable, so it stays until hideProgressDialog is called.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * hideProgressDialog
     */
    @Override
    public void hideProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * hideReplyVoiceCommentView
     */
    @Override
    public void hideReplyVoiceCommentView() {
        // A no-op when no reply popup is held; otherwise the popup is dismissed and dropped.
        if (null != replyCommentPopupWindow) {
            replyCommentPopupWindow.dismiss();
            replyCommentPopupWindow = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //解析activity传递过来的参数，获取其中的值
        Bundle bundle = getArguments();//得到从Activity传递过来的Bundle数据
        // Without arguments all fields keep their defaults (0 and null), and initView then skips
        // the detail request.
        if (bundle != null) {
            userId = bundle.getInt("userId");
            position = bundle.getInt("position");
            fragmentPageIndex=bundle.getInt("fragmentPageIndex");
            Log.d("serial","MyReadVoiceDetailFragment: before read myReadVoices list data ");
            // An unchecked cast; a bundle value of another type would throw ClassCastException
            // here.
            myReadVoices=(List<MyReadVoiceList.MyReadVoice>) bundle.getSerializable("myReadVoices");
            Log.d("serial","MyReadVoiceDetailFragment myReadVoices:"+myReadVoices+" position:"+position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_my_read_voice_detail, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call harmless; the presenter is released before the bus
        // registration is removed.
        if (null != presenter) {
            presenter.onDestroyView();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }



    /**
     * Builds and shows the copy/reply/delete/report popup for a reply. A detail page hidden under
     * another passes the event on. Delivery is cancelled at the end, so subscribers not yet
     * reached don't open a second popup.
     */
    @Subscribe
    public void showPopupWindow(ReplyOnClickEvent event) {
        if(!isSupportVisible()){
            return;
        }
        // The event values are copied into finals for the listeners below. The local position here
        // is the reply's index and shadows the field that holds the voice position.
        final long replyId = event.replyId;
        final String replyContent = event.replyContent;
        final long thoughtId = event.thoughtId;
        final String sendName = event.sendName;
        final int sendId = event.sendId;
        final int parentPosition = event.parentPosition;
        final int position = event.position;
        final View button = event.view;

            View popupWindow = LayoutInflater.from(_mActivity).inflate(org.geometerplus.zlibrary.ui.android.R.layout.book_thought_reply_popup, null);
            final LinearLayout linearLayoutCopy = (LinearLayout) popupWindow.findViewById(org.geometerplus.zlibrary.ui.android.R.id.copy_ll);
            final LinearLayout linearLayoutCount = (LinearLayout) popupWindow.findViewById(org.geometerplus.zlibrary.ui.android.R.id.reply_ll);
            final LinearLayout linearLayoutReport = (LinearLayout) popupWindow.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_ll);
            final ImageView imageView = (ImageView) popupWindow.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_iv);
            final TextView textView = (TextView) popupWindow.findViewById(org.geometerplus.zlibrary.ui.android.R.id.report_tv);
            final LinearLayout linearLayoutDelete = (LinearLayout) popupWindow.findViewById(R.id.delete_ll);
            Log.d("check","sendId:"+sendId+"  userId:"+userId);
            // When the reply's sender is the current user, delete is offered and report is hidden;
            // for anyone else it is the other way round.
            if (sendId == userId) {
                linearLayoutDelete.setVisibility(View.VISIBLE);
                linearLayoutReport.setVisibility(View.GONE);
            } else {
                linearLayoutDelete.setVisibility(View.GONE);
                linearLayoutReport.setVisibility(View.VISIBLE);
            }

            // Fixed size of 600 by 180 pixels; focusable is true, so the popup takes input focus
            // while it is shown.
            final PopupWindow mPopupWindow = new PopupWindow(popupWindow, 600,
                    180, true);

            mPopupWindow.setTouchable(true);

            Drawable bgDrawable = getResources().getDrawable(
                    org.geometerplus.zlibrary.ui.android.R.drawable.bg_01);
            // On older Android versions a popup needs a background before an outside touch
            // dismisses it. The popup is then placed so that its top sits one popup height above
            // the button; a button at screen y 900 puts it at y 720.
            mPopupWindow.setBackgroundDrawable(bgDrawable);

            // 获取按钮在屏幕中的坐标
            int location[] = new int[2];
            // 获取按钮坐标
            button.getLocationOnScreen(location);
            // 设置PopupWindow的显示位置
            mPopupWindow.showAtLocation(button, Gravity.NO_GRAVITY,
                    location[0], location[1] - mPopupWindow.getHeight());

            linearLayoutCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    ClipboardManager clip = (ClipboardManager) _mActivity.getSystemService(_mActivity.CLIPBOARD_SERVICE);
                    // Copies the reply's text to the clipboard.
                    clip.setText(replyContent);
                    ToastUtil.showToast("复制成功");
                }
            });

            linearLayoutCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // The reply dialog is opened with the parent comment's position and the tapped
                    // reply's id.
                    showReplyVoiceCommentView(parentPosition,replyId);
                }
            });

            linearLayoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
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
                                    // The reply is deleted by its parent comment position and its
                                    // own position, only after confirmation.
                                    presenter.deleteVoiceCommentReply(userId,parentPosition,position);
                                }
                            })
                            .create()
                            .show();
                }
            });


            linearLayoutReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    DialogUtil.makeComplainPopupWindow(getActivity(), new DialogUtil.ComplainPopupListener() {
                        @Override
                        public void SheQingClicked() {
                            // Replies are reported with the fixed object type 6 and the reply id;
                            // only the reason code, 1 to 5, differs between the choices.
                            Util.complainObjectSimple(userId, replyId, 6, 1, "已举报");
                        }

                        @Override
                        public void QiZhaClicked() {
                            Util.complainObjectSimple(userId, replyId, 6, 2, "已举报");
                        }

                        @Override
                        public void ADClicked() {
                            Util.complainObjectSimple(userId, replyId, 6, 3, "已举报");
                        }

                        @Override
                        public void FDClicked() {
                            Util.complainObjectSimple(userId, replyId, 6, 4, "已举报");
                        }

                        @Override
                        public void OtherClicked() {
                            Util.complainObjectSimple(userId, replyId, 6, 5, "已举报");
                        }

                        @Override
                        public void CancelClicked() {

                        }
                    });
                }
            });

        // Reached only on the visible page; hidden pages return before this point and leave
        // delivery running.
        EventBus.getDefault().cancelEventDelivery(event);

    }


    /**
     * A no-op when no report popup is held; otherwise the popup is dismissed and the field
     * cleared.
     */
    public void hideReportPopupWindow() {
        if (null != reportPopupWindow) {
            reportPopupWindow.dismiss();
            reportPopupWindow = null;
        }
    }

    @Subscribe
    public void voiceDetailPagePlayItemEvent(VoiceDetailPagePlayItemEvent event) {
        if(event.fragmentPageIndex!=fragmentPageIndex){
            return;
        }
        // The page at the matching depth starts playback of the list item at the event's position.
        presenter.playAudioList(event.position);
    }




}
