/*
 * A Button subclass that paints its own label, icon and progress bar for a download flow. Callers
 * drive it through setState and setDownLoadProgress; both store a value and call postInvalidate,
 * and onDraw then picks the label and background from curState. The button's own text is made
 * transparent, so only the text painted here shows. Clicks are passed on to the registered
 * listener together with the current state. The backgrounds and text colour start from resource
 * defaults, and XML attributes can replace them.
 */
package com.valviria.booklibrarymvp.ui.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.valviria.booklibrarymvp.R;
import com.valviria.booklibrarymvp.utils.ImageUtil;
import com.valviria.booklibrarymvp.utils.ScreenUtils;

public class DownLoadButton extends Button {
    /**
     * These four codes are what setState expects and what the listener receives; onDraw draws an
     * empty label for any other value and leaves the background as it was.
     */
    public static final int STATE_NORMAL = 0;//正常状态
    public static final int STATE_DOWNLOADING = 1;//下载中状态
    public static final int STATE_COMPLETE = 2;//下载完成状态
    public static final int PAUSE = 3;//暂停状态

    private int curState = STATE_NORMAL;//默认是正常的状态
    /**
     * Used as a fraction of the width in drawProgress, so 0–100 fills from empty to full; onDraw
     * resets it to 0 whenever the normal state is drawn.
     */
    private int curPrecent =0;//当前百分比
    //正常背景
    private Drawable normalBackground;

    //绘制下载进度条背景
    private Drawable downLoadBackground;

    //完成的时候的背景
    private Drawable completeBackground;

    /**
     * Decoded once here and drawn only in the normal state.
     */
    private Bitmap icon_download;//下载的图片

    private Paint paint;//画笔

    private int  textColor;


    /**
     * May be null; a click then does nothing.
     */
    private OnDownLoadButtonClickListener onDownLoadButtonClickListener;

    public void setOnDownLoadButtonClickListener(OnDownLoadButtonClickListener onDownLoadButtonClickListener) {
        this.onDownLoadButtonClickListener = onDownLoadButtonClickListener;
    }

    public interface OnDownLoadButtonClickListener{
        void onClick(View v,int curState);
    }


    public DownLoadButton(Context context) {
        this(context,null);
    }

    public DownLoadButton(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * Kept for the dp conversion of the corner radius in drawProgress.
     */
    private Context context;
    public DownLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.DownLoadButton,defStyleAttr,0);

        normalBackground = getResources().getDrawable(R.drawable.rect_normal_bg);

        downLoadBackground = getResources().getDrawable(R.drawable.rect_downloaded_bg);

        completeBackground = getResources().getDrawable(R.drawable.rect_complete_bg);

         icon_download = BitmapFactory.decodeResource(getResources(), R.drawable.icon_download);

        Log.d("icon","icon_download:"+ icon_download);

        textColor = getResources().getColor(R.color.white);
        // Only attributes actually set in XML are visited, so the resource defaults loaded above
        // stay in place for the rest.
        int n = array.getIndexCount();

        for (int i=0;i<n;i++){
            int attr = array.getIndex(i);
            if(R.styleable.DownLoadButton_normalBackground ==attr){
                normalBackground = array.getDrawable(attr);
            }else if(R.styleable.DownLoadButton_downLoadedBackground ==attr){
                downLoadBackground = array.getDrawable(attr);
            }else if(R.styleable.DownLoadButton_downLoadCompleteBackground ==attr){
                completeBackground = array.getDrawable(attr);
            }else if(R.styleable.DownLoadButton_dbTextColor ==attr){
                // If dbTextColor is absent, textColor keeps its default of white.
                textColor = array.getColor(attr,getResources().getColor(R.color.white));
            }
        }

        //为了不覆盖这个button里面的文本
        setTextColor(getResources().getColor(R.color.color_transparent));

        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        // The painted label uses the button's own text size and the resolved textColor.
        paint.setTextSize(getTextSize());
        paint.setColor(textColor);

        this.curState = STATE_NORMAL;
        setGravity(Gravity.CENTER);

        // Calling setOnClickListener again on this view replaces this forwarding, and the listener
        // then stops receiving curState.
        DownLoadButton.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDownLoadButtonClickListener !=null){
                    onDownLoadButtonClickListener.onClick(v, curState);
                }
            }
        });

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = "";
        switch (curState){
            //正常状态
            case STATE_NORMAL:
                text = getResources().getString(R.string.download);
                curPrecent = 0;
                setBackgroundDrawable(normalBackground);
                break;
            case STATE_DOWNLOADING:
                // For example, curPrecent 45 shows "45%" over a bar filled to 45% of the width.
                text = curPrecent+"%";
                //绘制进度
                drawProgress(canvas);
                break;
            case STATE_COMPLETE:
                text = getResources().getString(R.string.download_complete);
                setBackgroundDrawable(completeBackground);
                break;
            // Pause keeps the bar at the last percentage set.
            case PAUSE:
                text = "已经暂停";
                drawProgress(canvas);
                break;
            default:
                break;
        }
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        if(curState==STATE_NORMAL){
            // The icon sits 10dp from the left and is centred vertically; with a height of 40 and
            // an icon 24 high, its top is at 8. The text starts after the icon width plus 13dp.
            canvas.drawBitmap(icon_download, ScreenUtils.dip2px(getContext(),10.0F),(getMeasuredHeight()-icon_download.getHeight())/2, paint);
            canvas.drawText(text, icon_download.getWidth()+ScreenUtils.dip2px(getContext(),13.0F), (getMeasuredHeight() + textBound.height()) / 2, paint);
        }else {
            // Centred text; the baseline y is (height + text height) / 2, e.g. (40 + 14) / 2 = 27.
            canvas.drawText(text, (getMeasuredWidth() - textBound.width()) / 2, (getMeasuredHeight() + textBound.height()) / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY mode is honoured as given; AT_MOST and UNSPECIFIED both fall back to the
        // text-based size.
        int withMode = MeasureSpec.getMode(widthMeasureSpec);
        int withSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Rect textBound = new Rect();
        String text = getResources().getString(R.string.download_complete);
        paint.getTextBounds("下载完成", 0, text.length(), textBound);
        // With an EXACTLY spec, the given size is used as is. Otherwise the size
        // comes from the bounds of the completed-label text plus padding.
        int withTemp = withMode == MeasureSpec.EXACTLY?withSize:textBound.width() + getPaddingLeft() + getPaddingRight();
        int heightTemp = heightMode == MeasureSpec.EXACTLY?heightSize:textBound.height()+getPaddingTop()+getPaddingBottom();
        // Required in onMeasure; the width and height chosen here are what onDraw and drawProgress
        // read back through getMeasuredWidth and getMeasuredHeight.
        setMeasuredDimension(withTemp,heightTemp);
    }

    //绘制进度
    private void drawProgress(Canvas canvas) {
        //计算进度条所在的位置
        int width = (int)(getMeasuredWidth()*(curPrecent/100d));//进度的宽度
        RectF rectProcress = new RectF(0,0,width,getMeasuredHeight());
        //画进度矩形
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.transparent));
        // Rounded rectangle with a 20dp corner radius covering only the filled part.
        canvas.drawRoundRect(rectProcress, ImageUtil.dp2px(context,20),ImageUtil.dp2px(context,20),paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The drawable's bounds are cut to the progress width, so it is drawn only over the
        // completed part of the button.
        downLoadBackground.setBounds(0,0,width,getMeasuredHeight());
        downLoadBackground.draw(canvas);
        canvas.saveLayer(rectProcress,paint,Canvas.ALL_SAVE_FLAG);

        canvas.restore();
    }

    //设置下载进度
    public void setDownLoadProgress(int curPrecent){
        // The value is stored as given, with no clamping; the redraw happens on the next frame.
        this.curPrecent = curPrecent;
        postInvalidate();
    }
    //更改当前的状态
    public void setState(int curState){
        // Takes effect on the next redraw, which also switches the background for the normal and
        // complete states.
        this.curState =curState;
        postInvalidate();
    }
}
