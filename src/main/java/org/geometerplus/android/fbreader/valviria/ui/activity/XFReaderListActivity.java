/*
 * Activity whose onCreate only runs the base AppCompatActivity setup and sets no layout of its
 * own.
 */
package org.geometerplus.android.fbreader.valviria.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 自定义科大讯飞朗读列表
 */
public class XFReaderListActivity extends AppCompatActivity {

    private String[] mCloudVoicersEntries;
    private String[] mCloudVoicersValue;

    private int currentVoicersPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
