/*
 * A full-screen host that picks which fragment to show from the "ClassName" intent extra. It hands
 * all of the intent's extras to that fragment's newInstance. Four names are recognized. Any other
 * value leaves the container empty. On recreation nothing is loaded, because the fragment manager
 * restores the previous fragment.
 */
package com.valviria.zdbooklibrary.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.valviria.zdbooklibrary.ui.fragment.third.child.MyPersonalHomePageFragment;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.fragment.first.child.BookDetailNewFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceDetailFragment;
import com.valviria.zdbooklibrary.ui.fragment.third.child.myreadvoice.MyReadVoiceRecommendFragment;

import me.yokeyword.fragmentation.SupportActivity;

public class WrapperFragmentActivity extends SupportActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen flag before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wrapper_fragment);

        String fragmentClassName = getIntent().getStringExtra("ClassName");
        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the fragment itself.
        } else if(fragmentClassName.equals("BookDetailNewFragment")) {
            loadRootFragment(R.id.container_fl, BookDetailNewFragment.newInstance(getIntent().getExtras()));
        }else if(fragmentClassName.equals("MyReadVoiceRecommendFragment")){
            loadRootFragment(R.id.container_fl, MyReadVoiceRecommendFragment.newInstance(getIntent().getExtras()));
        }else if(fragmentClassName.equals("PersonalHomePageFragment")){
            loadRootFragment(R.id.container_fl, MyPersonalHomePageFragment.newInstance(getIntent().getExtras()));
        }else if(fragmentClassName.equals("MyReadVoiceDetailFragment")){
            Log.d("serial","MyReadVoiceDetailFragment request ");
            loadRootFragment(R.id.container_fl, MyReadVoiceDetailFragment.newInstance(getIntent().getExtras()));
        }


    }
}
