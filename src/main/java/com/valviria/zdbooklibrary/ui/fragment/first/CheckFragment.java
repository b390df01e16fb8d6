/*
 * Inflates the check layout and attaches a click listener that shows a fixed toast message. It
 * extends the platform android.app.Fragment instead of the base fragments used by the other
 * screens, so it has no toolbar or state-layout handling.
 */
package com.valviria.zdbooklibrary.ui.fragment.first;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;

public class CheckFragment extends Fragment {
    private void initView(View view) {
        TextView tv = (TextView) view.findViewById(R.id.gggg);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("dfff");
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs on the freshly inflated view before it is attached, because it only needs
        // findViewById on that view.
        View view = inflater.inflate(R.layout.check, container, false);
        initView(view);
        return view;
    }
}
