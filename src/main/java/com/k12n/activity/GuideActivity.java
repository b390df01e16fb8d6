/*
 * Shows a swipeable series of guide images taken from SplashActivity's image list. The start
 * button appears only on the last page. Tapping it stores is_first_enter as false, opens
 * MainActivity and closes the guide. The pager adapter adds and removes the same ImageView objects
 * held in imageViewList, so the page count and the last-page check both follow that list's size.
 */
package com.k12n.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.k12n.R;
import com.k12n.util.SharedPreferencesUtil;

import java.util.LinkedList;

public class GuideActivity extends BaseActivity {


    public static final String TAG = "GuideActivity";
    private Context context;
    @InjectView(R.id.vp_guide)
    ViewPager vpGuide;
    @InjectView(R.id.btn_start)
    Button btnStart;

    private int pointDistance;
    private LinkedList<ImageView> imageViewList = new LinkedList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        ButterKnife.inject(this);
        context = this;
        // Copies the image views into this activity's own list, so later changes to
        // SplashActivity's list do not change the page count here.
        imageViewList.addAll(SplashActivity.Companion.getImgList());
        // Only wires the start button's click; the page data comes from the copy above.
        initData();
        initAdapter();
    }

    private void initAdapter() {
        GuideAdapter guideAdapter = new GuideAdapter();
        vpGuide.setAdapter(guideAdapter);
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // With three images, selecting page 2 shows the button and swiping back to page 0
                // or 1 hides it again.
                if (position == imageViewList.size() - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is written before navigating, so it is saved even though the guide
                // closes right after.
                SharedPreferencesUtil.putBoolean(getApplicationContext(), "is_first_enter", false);

                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                // Closing the guide keeps the back key in MainActivity from returning here.
                finish();
            }
        });
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same ImageView objects are reused rather than created per page. A view can have
            // only one parent, so destroyItem must remove it before the pager can add it again.
            ImageView imageView = imageViewList.get(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
