/*
 * Shows the device gallery's images in a three-column grid and returns the chosen file paths to
 * the caller. onCreate reads the limit, mode and preselected paths from the Intent, fills mPhotos
 * once through loadPhotos, and then builds the layout in code. In single mode a tap replaces the
 * selection and finishes at once. In multi mode, taps toggle paths in mSelected up to mMaxCount
 * and redraw the grid, and the Done button finishes. finishWithResult is the only exit that sets
 * RESULT_OK.
 */
package com.valviria.booklibrarymvp.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 从相册选择图片: 网格显示系统相册中的图片, 单选模式点击即返回, 多选模式点"完成"返回;
 * 结果放在"select_result"中
 */
public class PhotoPickerActivity extends AppCompatActivity {

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMaxCount;
    private boolean mMulti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 9 when the caller passes no max_select_count.
        mMaxCount = getIntent().getIntExtra("max_select_count", 9);
        // The mode arrives as an enum ordinal: a missing extra defaults to MULTI, and any value
        // other than MULTI's ordinal means single selection.
        mMulti = getIntent().getIntExtra("select_count_mode", SelectModel.MULTI.ordinal()) == SelectModel.MULTI.ordinal();
        // Preselected paths seed the selection and are returned as they are if the user taps Done
        // without changes; a missing list becomes an empty one, so later contains and add calls
        // never see null.
        mSelected = getIntent().getStringArrayListExtra("default_result");
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        // Runs before the adapter exists, so getCount sees the full list at the first layout; the
        // query runs on the main thread.
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        root.addView(done);

        final GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        // Each cell is a square one third of the screen width, e.g. 360 px on a 1080 px wide
        // screen, with grid spacing not taken into account.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the grid offers one; layout, scale type and padding are
                // set again each time, so a reused view looks the same as a new one.
                ImageView imageView = convertView == null ? new ImageView(PhotoPickerActivity.this) : (ImageView) convertView;
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(4, 4, 4, 4);
                // Selected paths get a blue background, which shows as a border through the 4 px
                // padding.
                imageView.setBackgroundColor(mSelected.contains(mPhotos.get(position)) ? Color.BLUE : Color.TRANSPARENT);
                Glide.with(PhotoPickerActivity.this).load(mPhotos.get(position)).into(imageView);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPhotos.get(position);
                // Single mode: the tapped path becomes the whole selection and the result is
                // returned at once, so mMaxCount is not consulted.
                if (!mMulti) {
                    mSelected.clear();
                    mSelected.add(path);
                    finishWithResult();
                    return;
                }
                // Multi mode: a selected path is removed, and an unselected one is added only
                // while fewer than mMaxCount are chosen, so a tap at the limit is ignored without
                // feedback. Example with mMaxCount 2 and two chosen: tapping a third does nothing,
                // and tapping a chosen one drops the count to 1.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMaxCount) {
                    mSelected.add(path);
                }
                // Redraws every cell so the background colours follow mSelected.
                adapter.notifyDataSetChanged();
            }
        });
        // A height of 0 with weight 1 lets the grid take all the space left below the Done button.
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    //按时间倒序读取相册中的图片路径
    private void loadPhotos() {
        // Asks only for the DATA column, the file path, sorted newest first by DATE_ADDED; each
        // row yields one path for Glide to load.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves mPhotos empty, so the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            mPhotos.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Returns the mSelected list itself under select_result; in single mode it holds exactly
        // one path.
        data.putStringArrayListExtra("select_result", mSelected);
        setResult(RESULT_OK, data);
        finish();
    }
}
