/*
 * Builds and shows a confirm/cancel dialog around one content view that each instance inflates
 * from R.layout.dialog_two_btn. The constructor finds the title, message, buttons, images and web
 * view in that view. Chainable setters then change their text, visibility, size or image. show
 * wraps the same view in a RoundCornerDialog, makes it non-cancelable and wires the click
 * handlers. The handlers read the ExecuteImpl and ExecuteImgImpl callbacks only when a click
 * happens, so callbacks may be set before or after show. Setters called after show change the
 * dialog on screen, because it displays these same views.
 */
package com.k12n.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.k12n.R;
import com.k12n.customview.RoundCornerDialog;
import com.k12n.customview.X5WebView;
import com.k12n.tinker.app.SampleApplicationLike;

public class DialogUtils {


    private TextView tv_logout_confirm;
    private TextView tv_logout_cancel;
    /**
     * Inflated with the application context when the instance is created, before either
     * constructor body runs, so initView always has a view to search; every setter and both show
     * methods act on this single view.
     */
    private final View dialogView = View.inflate(SampleApplicationLike.instance, R.layout.dialog_two_btn, null);
    private TextView tv_title;
    private TextView tv_title_top;
    private AppCompatTextView tv_message;
    private X5WebView mX5WebView;

    /**
     * Returning true consumes the back key, so back does not close the dialog; the down and up
     * events of one press both have repeat count 0 and are consumed, while repeats from a held key
     * return false and pass on.
     */
    DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return false;
    };
    private LinearLayout mLinearLayout;

    private AppCompatImageView aciv_img;
    private AppCompatImageView mAcivBg;
    private AppCompatImageView aciv_delete_tag;
    private RelativeLayout mRelativeLayout;
    private View mView;
    private CardView mCardView;
    private AppCompatImageView mImgBg;
    private RelativeLayout mRlBg;
    /**
     * Confirm/cancel callback; it may stay null, and then the two buttons only dismiss the dialog.
     */
    private ExecuteImpl execute;
    private AppCompatImageView mAcivDelete;
    /**
     * Callback for taps on mImgBg; it may stay null.
     */
    private ExecuteImgImpl mExecuteImg;
    /**
     * When true, a tap on mImgBg runs its callback without dismissing the dialog; only
     * setImgBgVisiblity(int, boolean) sets it.
     */
    private boolean isDismiss;

    public DialogUtils(int layoutID) {
        initView(dialogView);
    }

    public DialogUtils() {
        initView(dialogView);
    }

    /**
     * The casts require tv_message to be an AppCompatTextView and mCardView to sit in a
     * RelativeLayout; a layout that differs throws ClassCastException here. The scrolling movement
     * method lets a long message scroll inside the message view's bounds instead of growing the
     * view.
     */
    private void initView(View dialogView) {
        tv_message = (AppCompatTextView) dialogView.findViewById(R.id.tv_message);
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_message.setScrollbarFadingEnabled(true);
        tv_logout_confirm = (TextView) dialogView.findViewById(R.id.tv_logout_confirm);
        tv_logout_cancel = (TextView) dialogView.findViewById(R.id.tv_logout_cancel);
        mLinearLayout = dialogView.findViewById(R.id.ll);
        mAcivBg = dialogView.findViewById(R.id.aciv_bg);
        tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title_top = dialogView.findViewById(R.id.tv_title_top);
        aciv_img = dialogView.findViewById(R.id.aciv_img);
        mRelativeLayout = dialogView.findViewById(R.id.rl);
        mX5WebView = dialogView.findViewById(R.id.web);
        mCardView = dialogView.findViewById(R.id.cv);
        mView = dialogView.findViewById(R.id.view);
        mRlBg = dialogView.findViewById(R.id.rl_bg);
        mImgBg = dialogView.findViewById(R.id.img_bg);
        aciv_delete_tag = dialogView.findViewById(R.id.aciv_delete_tag);
        mAcivDelete = dialogView.findViewById(R.id.aciv_delete);
        // Converts 18dp to pixels for the card's left and right margins, using the application
        // context.
        RelativeLayout.LayoutParams mCardViewLayoutParams = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
        mCardViewLayoutParams.leftMargin= DensityUtil.dip2px(18, SampleApplicationLike.instance);
        mCardViewLayoutParams.rightMargin= DensityUtil.dip2px(18, SampleApplicationLike.instance);
        mCardView.setLayoutParams(mCardViewLayoutParams);
    }

    public X5WebView getX5WebView() {
        return mX5WebView;
    }

    /**
     * Setters take View.VISIBLE, View.INVISIBLE or View.GONE and return this, so they can be
     * chained before or after show.
     */
    public DialogUtils isContentGone(int vg) {
        if (tv_message != null) {
            tv_message.setVisibility(vg);
        }
        return this;
    }

    public DialogUtils isX5WebviewGone(int vg) {
        if (mX5WebView != null) {
            // Anchors mView below the web view before changing the web view's visibility, so the
            // view under it follows the web view's position.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mView.getLayoutParams();
            params1.addRule(RelativeLayout.BELOW, R.id.web);
            mView.setLayoutParams(params1);
            mX5WebView.setVisibility(vg);
        }
        return this;
    }

    /**
     * Uses the square default image as placeholder and error image; setAcivBgLoadImgBig uses the
     * larger bitmap placeholder instead.
     */
    public DialogUtils setAcivBgLoadImg(String url) {
        if (mAcivBg != null) {
            Glideutils.loadImg(url, mAcivBg);
        }
        return this;
    }

    public DialogUtils setAcivBgLoadImgBig(String url) {
        if (mAcivBg != null) {
            Glideutils.loadImgBig(url, mAcivBg);
        }
        return this;
    }

    public DialogUtils setAcivBgVisiblity(int vg) {
        if (mAcivBg != null) {
            mAcivBg.setVisibility(vg);
        }
        return this;
    }

    public DialogUtils setCancelVisibility(int vg) {
        tv_logout_cancel.setVisibility(vg);
        return this;
    }

    public DialogUtils setConfirmVisibility(int vg) {
        tv_logout_confirm.setVisibility(vg);
        return this;
    }

    /**
     * show later sets the message text, which replaces text set here or by setContentText; call
     * this after show to keep it.
     */
    public DialogUtils setContenSpannable(Spanned spanned) {
        if (tv_message != null) {
            tv_message.setText(spanned);
        }
        return this;
    }

    //内容居中
    public DialogUtils setContentGrivate() {
        if (tv_message != null) {
            tv_message.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public DialogUtils setContentText(String message) {
        if (tv_message != null) {
            tv_message.setText(message);
        }
        return this;
    }

    public DialogUtils setContentTextSize(float size) {
        if (tv_message != null) {
            tv_message.setTextSize(size);
        }
        return this;
    }


    /**
     * resId 0 keeps the current image and changes only the visibility; setDeleteImgisiblity
     * follows the same rule for the other delete image.
     */
    public DialogUtils setDeleteImgTAGisiblity(int vg, int resId) {
        if (aciv_delete_tag != null) {
            aciv_delete_tag.setVisibility(vg);
            if (resId != 0) {
                aciv_delete_tag.setImageResource(resId);
            }
        }
        return this;
    }
    public DialogUtils setDeleteImgisiblity(int vg, int resId) {
        if (mAcivDelete != null) {
            mAcivDelete.setVisibility(vg);
            if (resId != 0) {
                mAcivDelete.setImageResource(resId);
            }
        }
        return this;
    }


    public void setExecute(ExecuteImpl execute) {
        this.execute = execute;
    }

    public void setExecuteImg(ExecuteImgImpl executeImg) {
        mExecuteImg = executeImg;
    }

    /**
     * A height of 0 keeps the current height; otherwise height and margin are raw pixels. For
     * example, setHeight(0, 20) keeps the height and sets 20px left and right margins.
     */
    public DialogUtils setHeight(int height, int margin) {
        if (tv_message != null) {
            RelativeLayout.LayoutParams tv_messageLayoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
            if (height != 0) {
                tv_messageLayoutParams.height = height;
            }
            tv_messageLayoutParams.leftMargin = margin;
            tv_messageLayoutParams.rightMargin = margin;
            tv_message.setLayoutParams(tv_messageLayoutParams);
        }
        return this;
    }

    /**
     * Works like setHeight(height, 15): both margins are fixed at 15 pixels, not dp.
     */
    public DialogUtils setHeight(int height) {
        if (tv_message != null) {
            RelativeLayout.LayoutParams tv_messageLayoutParams = (RelativeLayout.LayoutParams) tv_message.getLayoutParams();
            if (height != 0) {
                tv_messageLayoutParams.height = height;
            }
            tv_messageLayoutParams.leftMargin = 15;
            tv_messageLayoutParams.rightMargin = 15;
            tv_message.setLayoutParams(tv_messageLayoutParams);
        }
        return this;
    }

    public DialogUtils setImgBgLoadImg(String url) {
        if (mImgBg != null) {
            Glideutils.loadImg(url, mImgBg);

        }
        return this;
    }

    public DialogUtils setImgBgVisiblity(int vg) {
        if (mImgBg != null) {
            mImgBg.setVisibility(vg);
        }
        return this;
    }
    /**
     * Passing true keeps the dialog open when mImgBg is tapped; the click handler reads the flag
     * at tap time, so it can be set before or after show.
     */
    public DialogUtils setImgBgVisiblity(int vg,boolean isDismiss) {
        if (mImgBg != null) {
            mImgBg.setVisibility(vg);
        }
        this.isDismiss=isDismiss;
        return this;
    }

    /**
     * A disabled mImgBg ignores taps, so neither the dismiss nor the image callback runs.
     */
    public DialogUtils setImgEnabled(boolean enabled) {
        if (mImgBg != null) {
            mImgBg.setEnabled(enabled);
        }
        return this;
    }

    public DialogUtils setImgVisibility(int vg) {
        if (aciv_img != null) {
            aciv_img.setVisibility(vg);
        }
        return this;
    }

    public DialogUtils setLeftText(final String leftMsg) {
        if (tv_logout_cancel != null) {
            tv_logout_cancel.setText(leftMsg);
        }
        return this;
    }

    public DialogUtils setRightText(final String rightMsg) {
        if (tv_logout_confirm != null) {
            tv_logout_confirm.setText(rightMsg);
        }
        return this;
    }

    public DialogUtils setRlVisiblity(int vg) {
        if (mCardView != null) {
            mCardView.setVisibility(vg);
        }
        return this;
    }

    public DialogUtils setTitleText(final String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    public DialogUtils setTitleTextSize(Float size) {
        if (tv_title != null) {
            tv_title.setTextSize(size);
        }
        return this;
    }

    public DialogUtils setTitleTopText(final String title) {
        if (tv_title_top != null) {
            tv_title_top.setText(title);
        }
        return this;
    }

    public DialogUtils setTitleTopTextSize(Float size) {
        if (tv_title_top != null) {
            tv_title_top.setTextSize(size);
        }
        return this;
    }

    public DialogUtils setTitleTopVisibility(int vg) {
        tv_title_top.setVisibility(vg);
        return this;
    }

    public DialogUtils setTitleVisibility(int vg) {
        tv_title.setVisibility(vg);
        return this;
    }

    /**
     * Starts loading right away into the web view, which is part of the dialog content whether or
     * not show has been called.
     */
    public DialogUtils setX5Url(String url) {
        if (mX5WebView != null) {
            mX5WebView.loadUrl(url);
        }
        return this;
    }

    /**
     * message    为空时用“”代替
     * context   上下文对象
     */
    public DialogUtils show(String message, Activity context) {
        // Null becomes an empty string, so initData can always set the message text.
        String msg;
        if (message == null) {
            msg = "";
        } else {
            msg = message;
        }

        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, 0, 0, dialogView, R.style.RoundCornerDialog);

        initData(msg, context, roundCornerDialog);

        return this;
    }

    /**
     * message    为空时用“”代替
     * context   上下文对象
     * height   图片高
     * width    图片宽
     */
    public DialogUtils show(String message, Activity context, int height, int width) {
        String msg;
        if (message == null) {
            msg = "";
        } else {
            msg = message;
        }
        // Resizes mImgBg in pixels before the dialog is built; the parameters come in the order
        // height, then width.
        RelativeLayout.LayoutParams mImgBgLayoutParams = (RelativeLayout.LayoutParams) mImgBg.getLayoutParams();
        mImgBgLayoutParams.width = width;
        mImgBgLayoutParams.height = height;
        mImgBg.setLayoutParams(mImgBgLayoutParams);
        RoundCornerDialog roundCornerDialog = new RoundCornerDialog(context, dialogView, R.style.RoundCornerDialog, 0);

        initData(msg, context, roundCornerDialog);

        return this;
    }

    private void initData(String msg, Activity context, RoundCornerDialog roundCornerDialog) {
        // The dialog appears only while the activity is not finishing; the rest of the setup still
        // runs, so the listeners are wired even when nothing is shown.
        if (!context.isFinishing()) {
            roundCornerDialog.show();
        }
        // With cancelable off and outside taps ignored, the dialog is closed through the buttons
        // and images wired below rather than by back or a tap outside.
        roundCornerDialog.setCancelable(false);
        roundCornerDialog.setCanceledOnTouchOutside(false);
        // 添加按键监听
        roundCornerDialog.setOnKeyListener(keylistener);

        // Replaces any text set earlier with setContentText or setContenSpannable.
        tv_message.setText(msg);

        // The dialog is dismissed before the callback runs, so onConfirm and onCancel run while
        // the dialog is already closing.
        tv_logout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roundCornerDialog != null) {
                    roundCornerDialog.dismiss();
                }
                if (getExecute() != null) {
                    getExecute().onConfirm();
                }
            }
        });

        tv_logout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roundCornerDialog != null) {
                    roundCornerDialog.dismiss();
                }
                if (getExecute() != null) {
                    getExecute().onCancel();
                }
            }
        });

        mImgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while isDismiss is false; the image callback runs in either case.
                if (roundCornerDialog != null&&!isDismiss) {
                    isDismiss=false;
                    roundCornerDialog.dismiss();
                }
                if (getExecuteImg() != null) {
                    getExecuteImg().onClickImg();
                }
            }
        });

        // Both delete images only close the dialog and call no callback.
        mAcivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roundCornerDialog != null) {
                    roundCornerDialog.dismiss();
                }
            }
        });

        aciv_delete_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roundCornerDialog != null) {
                    roundCornerDialog.dismiss();
                }
            }
        });
    }

    public ExecuteImpl getExecute() {
        return execute;
    }

    public ExecuteImgImpl getExecuteImg() {
        return mExecuteImg;
    }

    /**
     * Callers implement this to react to the confirm button, labelled by setRightText, and the
     * cancel button, labelled by setLeftText.
     */
    public interface ExecuteImpl {
        void onConfirm();

        void onCancel();
    }

    /**
     * Called when mImgBg is tapped, after initData has decided whether to dismiss.
     */
    public interface ExecuteImgImpl {
        void onClickImg();
    }
}
