/*
 * Shows a dialog that edits a book-folder name, prefilled from the "booksFolderName" argument. On
 * confirm it posts the entered text as a BooksFolderNameInputEvent instead of returning it to a
 * caller. Cancel and the close icon just dismiss. The window is made transparent and is sized to
 * three quarters of the screen width in onStart.
 */
package com.valviria.zdbooklibrary.ui.fragment.second.child;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valviria.booklibrarymvp.ui.myview.ClearableEditText;
import com.valviria.booklibrarymvp.utils.ToastUtil;
import com.valviria.zdbooklibrary.R;
import com.valviria.zdbooklibrary.ui.event.BooksFolderNameInputEvent;

import org.greenrobot.eventbus.EventBus;

public class BooksFolderNameDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mCancelTV;
    private TextView mOkTV;
    private ClearableEditText mNameEditText;
    private ImageView mCloseIV;
    /**
     * Starts empty and is replaced by the argument in onCreate; initView writes it into the field
     * and places the cursor after its last character.
     */
    private String mName = "";

    private void initView(View view) {
        mNameEditText = (ClearableEditText) view.findViewById(R.id.name_et);
        mCancelTV = (TextView) view.findViewById(R.id.cancel_tv);
        mOkTV = (TextView) view.findViewById(R.id.ok_tv);
        mCloseIV = (ImageView) view.findViewById(R.id.close_iv);

        mNameEditText.setText(mName);
        mNameEditText.setSelection(mName.length());

        mCancelTV.setOnClickListener(this);
        mOkTV.setOnClickListener(this);
        mCloseIV.setOnClickListener(this);
    }

    public static BooksFolderNameDialogFragment newInstance(String booksFolderName) {
        Bundle args = new Bundle();
        args.putString("booksFolderName", booksFolderName);
        BooksFolderNameDialogFragment fragment = new BooksFolderNameDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv) {
            dismiss();
        } else if (v.getId() == R.id.ok_tv) {
            // The dialog closes before validation, so an empty name shows a toast with the dialog
            // already gone and nothing is posted. The text is not trimmed: a name of only spaces
            // is not empty and is posted as is.
            dismiss();
            //分组名称
            mName = mNameEditText.getText().toString();

            if (mName.isEmpty()) {
                ToastUtil.showToast("请输入分组名");
            } else {
                EventBus.getDefault().post(new BooksFolderNameInputEvent(mName));
            }
        } else if (v.getId() == R.id.close_iv) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, mName keeps its empty start value.
            mName = arguments.getString("booksFolderName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Inflated without a parent; the width comes from onStart rather than from the layout's
        // root params.
        View view = inflater.inflate(R.layout.dialog_books_folder_name, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度为屏宽的75%
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            double widthMultiplier = 0.75;
            // The cast truncates: a 1080-pixel-wide display gives 810 pixels, and 1081 gives
            // 810.75, cut to 810. Height wraps the content.
            window.setLayout((int) (dm.widthPixels * widthMultiplier), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
