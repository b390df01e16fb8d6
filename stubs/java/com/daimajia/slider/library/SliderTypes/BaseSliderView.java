// Stand-in for the slider library's BaseSliderView (com.daimajia.slider 1.1.5), built over the
// served AAR's class: the same slide (description, image loaded by Picasso, bundle, click and
// load listeners) plus the link a slide carries (addUrl / getLinkUrl), which the served 1.1.5 lacks.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public abstract class BaseSliderView {
    protected Context mContext;
    private Bundle mBundle;
    private String mUrl;
    private String mLinkUrl;
    private String mDescription;
    private boolean mErrorDisappear;
    protected OnSliderClickListener mOnSliderClickListener;
    private ImageLoadListener mLoadListener;
    private ScaleType mScaleType = ScaleType.Fit;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    /** The link a tap on this slide opens. */
    public BaseSliderView addUrl(String linkUrl) {
        mLinkUrl = linkUrl;
        return this;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * Always false in this stub, since nothing here sets the field; the library sets it through
     * errorDisappear.
     */
    public boolean isErrorDisappear() {
        return mErrorDisappear;
    }

    public String getDescription() {
        return mDescription;
    }

    public Context getContext() {
        return mContext;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public void setOnImageLoadListener(ImageLoadListener l) {
        mLoadListener = l;
    }

    public abstract View getView();

    /** Binds the tap on the slide and loads its image into targetImageView. */
    protected void bindEventAndShow(final View v, ImageView targetImageView) {
        final BaseSliderView me = this;
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) mOnSliderClickListener.onSliderClick(me);
            }
        });
        if (targetImageView == null) return;
        if (mLoadListener != null) mLoadListener.onStart(me);
        // An empty or missing url ends the load here with no error, and the loading bar stays
        // shown; the library hands a non-null url straight to Picasso, whose load throws
        // IllegalArgumentException on an empty path.
        if (mUrl == null || mUrl.isEmpty()) return;
        RequestCreator rq = Picasso.with(mContext).load(mUrl);
        switch (mScaleType) {
            case Fit: rq.fit(); break;
            case CenterCrop: rq.fit().centerCrop(); break;
            case CenterInside: rq.fit().centerInside(); break;
        }
        rq.into(targetImageView, new Callback() {
            @Override
            public void onSuccess() {
                View bar = v.findViewById(R.id.loading_bar);
                if (bar != null) bar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {
                if (mLoadListener != null) mLoadListener.onEnd(false, me);
                View bar = v.findViewById(R.id.loading_bar);
                if (bar != null) bar.setVisibility(View.INVISIBLE);
            }
        });
    }

    public enum ScaleType {
        CenterCrop, CenterInside, Fit, FitCenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    public interface ImageLoadListener {
        void onStart(BaseSliderView target);

        void onEnd(boolean result, BaseSliderView target);
    }
}
