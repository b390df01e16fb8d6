/*
 * Lists the available font families for selection in a full-screen window with no title bar.
 * onCreate fills the font list from AndroidFontUtil before initView runs, because initView hands
 * that same list to FontFamilyAdapter. The toolbar's back arrow closes the screen.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valviria.booklibrarymvp.utils.ImageUtil;

import java.util.ArrayList;

import org.geometerplus.android.fbreader.valviria.ui.adapter.FontFamilyAdapter;
import org.geometerplus.zlibrary.ui.android.R;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

public class FontFamilyActivity extends AppCompatActivity{

    /**
     * Filled once in onCreate and shared by reference with the adapter, which also receives this
     * activity.
     */
    private ArrayList<String> fonts = new ArrayList<>();
    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private FontFamilyAdapter mAdapter;



    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTextView = (TextView) findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mTitleTextView.setTextColor(getResources().getColor(R.color.black));
        mTitleTextView.setText("字体设置");

        mToolbar.setNavigationIcon(ImageUtil.tintDrawable(this,
                com.valviria.booklibrarymvp.R.drawable.ic_arrow_back_white_24dp, com.valviria.booklibrarymvp.R.color.grey));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new FontFamilyAdapter(fonts,this);
        // A vertical linear layout shows one font family per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fontfamily);
        // Must run before initView, so that the adapter is created over a list that is already
        // filled and shows every family on first layout.
        AndroidFontUtil.fillFamiliesList(fonts);

        initView();

    }
}
