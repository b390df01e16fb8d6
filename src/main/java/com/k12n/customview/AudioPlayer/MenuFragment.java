/*
 * Menu dialog over the player with close, share, timer and history rows. onCreateView finds and
 * wires the rows and pins the window to the bottom edge; onStart sizes it to full width. Each row
 * click dismisses the menu after its action: the timer row opens TimingFragment and the history
 * row starts MusicHistoryActivity.
 */
package com.k12n.customview.AudioPlayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.k12n.R;
import com.k12n.activity.MusicHistoryActivity;

public class MenuFragment extends DialogFragment implements View.OnClickListener {
    private TextView menuClose;
    private RelativeLayout menuRlShare;
    private RelativeLayout menuRlTime;
    private RelativeLayout menuRlHistory;



    /**
     * Cached in onCreate so onClick can start activities and reach the activity's fragment
     * manager.
     */
    private Context mContext;
    private FragmentActivity mActivity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_close:
                dismiss();
                break;
            case R.id.rl_share:

                dismiss();
                break;
            case R.id.rl_time:
                // The timer dialog is shown through the activity's fragment manager, so it is not
                // tied to this menu, which is dismissed right after.
                TimingFragment dialogFragment = new TimingFragment();
                dialogFragment.show(mActivity.getSupportFragmentManager(), "timingframent");
                dismiss();
                break;
            case R.id.rl_history:
                startActivity(new Intent(mContext, MusicHistoryActivity.class));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the custom theme drops the standard dialog frame.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        mContext=getContext();
        mActivity=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Anchors the dialog window to the bottom centre of the screen.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View mMenuView = inflater.inflate(R.layout.fragment_menu, container);
        menuClose = (TextView) mMenuView.findViewById(R.id.menu_close);
        menuRlShare = (RelativeLayout) mMenuView.findViewById(R.id.rl_share);
        menuRlTime = (RelativeLayout) mMenuView.findViewById(R.id.rl_time);
        menuRlHistory = (RelativeLayout) mMenuView.findViewById(R.id.rl_history);


        menuClose.setOnClickListener(this);
        menuRlShare.setOnClickListener(this);
        menuRlTime.setOnClickListener(this);
        menuRlHistory.setOnClickListener(this);
        return mMenuView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, once the dialog window exists. Full width and content height
        // make the menu a bottom strip, and touching outside it closes it.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }


}
