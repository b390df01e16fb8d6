/*
 * Shows the voice recordings attached to one paragraph of a book, using the values passed to
 * newInstance and read back in onCreate. onCreateView calls initView, which registers with
 * EventBus, binds the header and asks a new presenter for the first page. The presenter answers
 * through the MoreVoiceListView callbacks to install the adapter, switch the StateLayout and show
 * the voice count. EventBus events open a voice detail screen or a user home page, and
 * onDestroyView removes the registration. initView reads fields that onCreate sets, so the
 * arguments must be in place before the view is built.
 */
package org.geometerplus.android.fbreader.valviria.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.event.ClickVoiceItemEvent;
import com.valviria.booklibrarymvp.event.EnterUserHomePageEvent;
import com.valviria.booklibrarymvp.ui.adapter.multitype.MultiTypeAdapter;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.MyPersonalHomePageFragment;
import com.valviria.booklibrarymvp.ui.myview.StateLayout;
import com.valviria.booklibrarymvp.utils.ActivityUtil;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import org.geometerplus.android.fbreader.valviria.presenter.MoreVoiceListFragmentPresenter;
import org.geometerplus.android.fbreader.valviria.ui.view.MoreVoiceListView;
import org.geometerplus.zlibrary.ui.android.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreVoiceListFragment extends BaseFragment implements MoreVoiceListView {
    private String chapterName;
    private long bookId;
    /**
     * pageIndex and pageSize never change in this class, so only the first page of 20 is ever
     * requested.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int chapterNum = 0;
    private int paragraphIndex = 1;
    private int userId;
    /**
     * onCreate overwrites this with getString, which returns null when the key is absent.
     */
    private String bookName = "";
    private MoreVoiceListFragmentPresenter presenter;
    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private ImageView backIV;
    private TextView titleTextView;

    private TextView chapter_tv;//章节
    private LinearLayout record_voice_ll;//进入录制语音按钮
    private TextView voice_count_tv;//语音总数

    private String paragaphText;//段落文本内容

    /**
     * Besides the title and back arrow, this also binds voice_count_tv, so it must run before the
     * presenter calls MoreVoiceListDownloaded.
     */
    private void initToolbar(View view, String title) {
        backIV = (ImageView) view.findViewById(R.id.back_iv);
        titleTextView = (TextView) view.findViewById(R.id.title_tv);
        voice_count_tv = (TextView) view.findViewById(R.id.voice_count_tv);
        titleTextView.setText(title);
        backIV.setImageDrawable(ImageUtil.tintDrawable(_mActivity,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.white));
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新界面
                Intent intent = new Intent();
                // The back arrow hands result code 1001 with beginread=1 to the host activity
                // before leaving, so the caller can react to it.
                intent.putExtra("beginread", 1);
                _mActivity.setResult(1001, intent);
                _mActivity.onBackPressed();
            }
        });
    }

    private void initView(View view) {
        // This pairs with the unregister in onDestroyView; registering again without unregistering
        // makes EventBus throw.
        EventBus.getDefault().register(this);

        initToolbar(view, bookName);

        recyclerView = view.findViewById(R.id.recyclerView);
        stateLayout = view.findViewById(R.id.stateLayout);
        chapter_tv = view.findViewById(R.id.chapter_tv);
        chapter_tv.setText(chapterName);
        record_voice_ll = view.findViewById(R.id.record_voice_ll);
        record_voice_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record button closes the host activity instead of opening anything from this
                // fragment.
                getActivity().finish();
            }
        });

        presenter = new MoreVoiceListFragmentPresenter(_mActivity, this);
        // The request uses the fields filled in onCreate, so they must be set before onCreateView
        // runs.
        presenter.getMoreVoiceList(userId, bookId, chapterNum, paragaphText, paragraphIndex, pageIndex, pageSize);
    }

    /**
     * Each key written here must match exactly the key that onCreate reads, or that field silently
     * takes Bundle's default.
     */
    public static MoreVoiceListFragment newInstance(int userId, long bookId, String bookName, int chapterNum, String paragaphText, int paragraphIndex, String chapterName) {
        MoreVoiceListFragment fragment = new MoreVoiceListFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putLong("bookId", bookId);
        args.putInt("chapterNum", chapterNum);
        args.putInt("paragraphIndex", paragraphIndex);
        args.putString("bookName", bookName);
        args.putString("chapterName", chapterName);
        args.putString("paragaphText", paragaphText);
        fragment.setArguments(args);
        return fragment;
    }

    /*点击语音item，进入“我的阅读详情”界面对该语音进行查看*/
    @Subscribe
    public void ClickVoiceItemEvent(ClickVoiceItemEvent event) {
        // This list is put in the bundle through a Serializable cast, so the presenter must return
        // a serializable List, or the cast throws.
        List myReadVoices = presenter.GetMyReadVoices();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("position", event.ClickPosition);
        // The detail screen gets page index 0, while the clicked position selects the voice inside
        // myReadVoices.
        args.putInt("fragmentPageIndex", 0);
        Log.d("serial", "before add myReadVoices to bundle:" + myReadVoices);
        args.putSerializable("myReadVoices", (Serializable) myReadVoices);
        Log.d("serial", "after add myReadVoices to bundle");
        ActivityUtil.StartWrapperFragmentActivity(getContext(), "MyReadVoiceDetailFragment", args);
    }

    @Override
    public void MoreVoiceListDownloaded(int voiceCount) {
        // Appending "" turns the count into text, because setText(int) would treat the number as a
        // string resource id.
        voice_count_tv.setText(voiceCount + "");
    }

    /**
     * Priority 2 gives this handler the event before lower-priority subscribers, and
     * cancelEventDelivery then stops them from getting it.
     */
    @Subscribe(priority = 2)
    public void clickUserHeaderNew(EnterUserHomePageEvent event) {
        // The pre-increment changes the shared event itself, so a fragmentPageIndex of 0 becomes 1
        // for the new page.
        start(MyPersonalHomePageFragment.newInstance(userId, event.userId, ++event.fragmentPageIndex));
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its initial value, for example paragraphIndex 1 and
        // an empty bookName.
        if (arguments != null) {
            userId = arguments.getInt("userId");
            bookName = arguments.getString("bookName");
            bookId = arguments.getLong("bookId");
            chapterNum = arguments.getInt("chapterNum");
            paragraphIndex = arguments.getInt("paragraphIndex");
            chapterName = arguments.getString("chapterName");
            paragaphText = arguments.getString("paragaphText");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_voice_list, container, false);

        initView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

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
    public void showMessage(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog(String message) {

    }

}
