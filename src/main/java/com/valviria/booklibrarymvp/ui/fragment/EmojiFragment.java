package com.valviria.booklibrarymvp.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tb.emoji.Emoji;
import com.valviria.booklibrarymvp.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板: 表情网格, 最后一格为删除; 点击通过OnEmojiClickListener回调
 */
public class EmojiFragment extends BaseFragment {

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(@Nullable Emoji emoji);
    }

    private static final String DELETE = "\u232B";
    private static final int[] EMOJI_CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F60E, 0x1F618, 0x1F61C, 0x1F622, 0x1F62D, 0x1F620, 0x1F621, 0x1F631, 0x1F44D,
            0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F389, 0x1F4D6, 0x2B50};

    private OnEmojiClickListener mListener;

    public static EmojiFragment newInstance() {
        return new EmojiFragment();
    }

    public void setListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final List<String> cells = new ArrayList<>();
        for (int code : EMOJI_CODES) {
            cells.add(new String(Character.toChars(code)));
        }
        cells.add(DELETE);

        GridView gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(7);
        gridView.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, cells) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(22);
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener == null) {
                    return;
                }
                if (position == cells.size() - 1) {
                    mListener.onEmojiDelete();
                } else {
                    mListener.onEmojiClick(new Emoji(0, cells.get(position)));
                }
            }
        });
        return gridView;
    }
}
