/*
 * Base fragment that inflates the layout id from getLayout. Once the view exists it calls
 * initView, then initData, and on destroy it cancels any OkGo requests tagged with this fragment.
 * Subclasses reach their views through the public view field.
 */
package com.k12n.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

/**
 * 与 BaseQuickActivity 同样的写法：getLayout 给出布局，视图建好后依次调用 initView、initData。
 */
public abstract class BaseQuickFragment extends Fragment {

    public View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set again so the field holds the view the framework passes in.
        this.view = view;
        initView();
        // initData runs after initView, so it can rely on whatever initView set up.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this fragment instance are cancelled here.
        OkGo.getInstance().cancelTag(this);
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * Does nothing here; subclasses may override it.
     */
    public void sendRequestData(String... args) {

    }
}
