/*
 * Pops up a dialog that shows a library's activities as a banner of logo images. The list is
 * requested in onCreate, and onSuccess hands it to the banner, turning on auto-scroll and the page
 * indicator only when there is more than one page. Tapping a page closes the dialog and posts a
 * StartBrotherEvent on EventBus carrying the detail page to open. Type 3 gets the voice detail
 * page and every other type gets the normal one, so whichever subscriber handles the event does
 * the actual navigation.
 */
package com.valviria.zdbooklibrary.ui.fragment.first.child;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valviria.booklibrarymvp.model.bean.LibraryActivity;
import com.valviria.booklibrarymvp.ui.myview.banner.MZBannerView;
import com.valviria.booklibrarymvp.ui.myview.banner.MZHolderCreator;
import com.valviria.booklibrarymvp.ui.myview.banner.MZViewHolder;
import com.valviria.booklibrarymvp.utils.CollectionUtil;
import com.valviria.booklibrarymvp.utils.ImageLoaderUtil;
import com.valviria.booklibrarymvp.utils.JsonUtil;
import com.valviria.booklibrarymvp.view.BaseView;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.mvp.presenter.LibraryActivityListPresenter;
import com.valviria.zdbooklibrary.ui.event.StartBrotherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LibraryActivityDialogFragment extends DialogFragment implements BaseView{

    private LibraryActivityListPresenter mPresenter;
    /**
     * Defaults to 0 when no arguments were given.
     */
    private int mUserId = 0;
    private int mLibraryId;
    private MZBannerView bannerView ;
    private ImageView mCloseImageView ;
    /**
     * Filled by onSuccess. onPageClick indexes it by banner position, so it must stay the same
     * list that was passed to setPages.
     */
    private List<LibraryActivity> libraryActivities ;

    public static LibraryActivityDialogFragment newInstance(int mUserId, int mLibraryId) {
        Bundle args = new Bundle();
        args.putSerializable("userId", mUserId);
        args.putInt("libraryId", mLibraryId) ;
        LibraryActivityDialogFragment fragment = new LibraryActivityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getInt("userId");
            mLibraryId =  bundle.getInt("libraryId");
        }
        // The data is requested in onCreate, before the view exists, rather than on each view
        // creation.
        mPresenter = new LibraryActivityListPresenter(this);
        mPresenter.loadAllData(mUserId,mLibraryId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.item_viewflipper_activity, container, false);
        bannerView = (MZBannerView) rootView.findViewById(R.id.bannerView);
        mCloseImageView = (ImageView) rootView.findViewById(R.id.close_iv);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener(){
            @Override
            public void onPageClick(View view, int position) {
                // Dismisses first, then posts the event, so the detail page opens after the dialog
                // is closed.
                dismiss();
                LibraryActivity libraryActivity = libraryActivities.get(position);
                if(libraryActivity.activityType == 3){
                    EventBus.getDefault().post(new StartBrotherEvent(LibraryVoiceActivityDetailFragment.newInstance(mUserId,libraryActivity))) ;
                } else {
                    EventBus.getDefault().post(new StartBrotherEvent(LibraryActivityDetailFragment.newInstance(mUserId,libraryActivity))) ;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onSuccess(String json) {
        libraryActivities = CollectionUtil.asList(JsonUtil.fromJson(json, LibraryActivity[].class));
        // A null or empty result leaves the banner with no pages.
        if(libraryActivities != null && libraryActivities.size() > 0){
            bannerView.setPages(libraryActivities,new MZHolderCreator<BannerViewHolder>(){
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            // A single page neither rotates nor shows an indicator.
            if(libraryActivities.size() > 1){
                bannerView.start();
                bannerView.setIndicatorVisible(true);
            } else {
                bannerView.setIndicatorVisible(false);
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {

    }
    /**
     * Each holder keeps the ImageView from its own createView, so onBind must run on a holder
     * after its createView. The creator in onSuccess makes one holder per request.
     */
    public static  class BannerViewHolder implements MZViewHolder<LibraryActivity> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            imageView = (ImageView) view.findViewById(R.id.remote_item_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, LibraryActivity data) {
            // Fit-center scaling shows the whole logo inside the page without cropping.
            ImageLoaderUtil.ImageLoaderByFitCenter(imageView, data.getLogoUrl());
        }
    }
}
