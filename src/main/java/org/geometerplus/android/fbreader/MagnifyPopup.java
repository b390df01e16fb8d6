/*
 * Popup that copies the screen region around a touch point and draws that copy inside a ringed
 * circle above the point. createControlPanel must run first: it inflates the panel, adds the
 * Magnifier view and sets a logo bitmap as a placeholder. Each move call then captures the region
 * from the window's decor view into resBitmap and requests a redraw. Magnifier.onDraw paints that
 * bitmap at moveX and moveY, which it shares with move and may itself clamp.
 */
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.valviria.booklibrarymvp.utils.ImageUtil;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.ui.android.R;

public class MagnifyPopup extends PopupPanel implements View.OnClickListener {
    public final static String ID = "MagnifyPopup";
    private volatile FBReader myActivity;
    private Magnifier magnifier;
    private Bitmap resBitmap;
    /**
     * Last touch point given to move. onDraw reads these and may overwrite moveX while clamping
     * it.
     */
    private int moveX = 0, moveY = 0;
    private int marginTop = 10;
    private static final int WIDTH = 500;
    private static final int HEIGHT = 300;

    public MagnifyPopup(FBReaderApp fbreader) {
        super(fbreader);
    }

    /**
     * Builds the decor view's drawing cache and cuts a w by h region from it, shifting the region
     * so it fits in the cached bitmap. The magnifier is set GONE while the cache is read and
     * VISIBLE again afterwards.
     */
    private Bitmap getBitmap(FBReader myActivity, int x, int y, int w, int h) {
        Bitmap bitmap;
        View view = myActivity.getWindow().getDecorView();

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        magnifier.setVisibility(View.GONE);
        bitmap = view.getDrawingCache();
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        // If the region would pass the right edge, it is pinned there. For a 1080-wide cache with
        // x 900 and w 500, 250 + 900 > 1080, so x becomes 580. Otherwise it is centred on x: x 300
        // becomes 50, and x 100 goes below zero and is clamped to 0.
        if ((w / 2) + x > bitmap.getWidth()) {
            x = bitmap.getWidth() - w;
        } else {
            x -= (WIDTH / 2);
            if (x < 0) {
                x = 0;
            }
        }
        // Only the bottom edge needs this check because y was already clamped to at least 0.
        if (y + h > bitmap.getHeight()) {
            y = bitmap.getHeight() - h;
        }
        Rect frame = new Rect();
        myActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        bitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
        // Turns the cache off again so later frames are not cached.
        view.setDrawingCacheEnabled(false);
        magnifier.setVisibility(View.VISIBLE);
        return bitmap;
    }

    @Override
    protected void hide_() {
        super.hide_();
    }

    /**
     * Does nothing until createControlPanel has created the window. Passing y - HEIGHT / 2 centres
     * the captured strip vertically on the touch point.
     */
    public void move(int x, int y) {
        if (myWindow == null) {
            return;
        }
        moveX = x;
        moveY = y;
        resBitmap = getBitmap(myActivity, x, y - HEIGHT / 2, WIDTH, HEIGHT);
        magnifier.invalidate();
    }

    @Override
    protected void show_() {
        super.show_();
    }

    @Override
    public String getId() {
        return MagnifyPopup.ID;
    }

    @Override
    protected void update() {
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        myActivity = activity;
        // Inflates only when there is no panel yet or the activity has changed. Repeat calls from
        // the same activity keep the existing views and bitmap.
        if (myWindow == null || activity != myWindow.getContext()) {
            activity.getLayoutInflater().inflate(R.layout.magnify_popup, root);
            myWindow = (SimplePopupWindow) root.findViewById(R.id.magnify_panel);
            // Placeholder image so onDraw has a bitmap to draw before the first move.
            resBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.zd_app_logo)).getBitmap();
            magnifier = new Magnifier(activity);
            myWindow.addView(magnifier);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * View that draws resBitmap clipped to a circle with a two-tone ring, placed above the touch
     * point.
     */
    class Magnifier extends View {

        private Paint mPaint;

        public Magnifier(Context context) {
            super(context);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xff008000);
            mPaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ImageUtil.getScreenHight(myActivity);
            int width = ImageUtil.getScreenWidth(myActivity);
            int mY = moveY;
            mPaint.setAlpha(255);
            mPaint.reset();
            mPaint.setColor(0xffffffff);
            mPaint.setStyle(Paint.Style.STROKE);
            // Circle radius is 150. circle_y is 300 / 2 + 10 = 160, and circle_x is 500 / 3 = 166
            // in integer division.
            int circlr_R = 150;
            int circle_y = HEIGHT / 2 + marginTop;
            int circle_x = WIDTH / 3;
            // Keeps the centre at least 166 px from both screen edges. On a 1080-wide screen,
            // moveX 1000 becomes 1080 - 166 = 914. This writes the shared field, not a local copy.
            if (moveX < circle_x) {
                moveX = circle_x;
            }
            if (width - moveX < circle_x) {
                moveX = width - circle_x;
            }
            // The centre is drawn at mY - 150 - 80 = mY - 230, so the floor of 250 puts it no
            // higher than y 20.
            if (mY < 250) {
                mY = 250;
            }
            Path path = new Path();
            path.addCircle(moveX, mY - circlr_R - circle_y / 2, circlr_R, Path.Direction.CCW);
            // save and restore bound the circular clip, so later drawing on this canvas is not
            // clipped.
            canvas.save();
            canvas.clipPath(path);
            // Draws the bitmap with its left edge at moveX - 250 and its top at mY - 80 - 300.
            // Only the part inside the clip circle shows.
            canvas.drawBitmap(resBitmap, moveX - (WIDTH / 2), mY - circle_y / 2 - HEIGHT, mPaint);
            mPaint.setStrokeWidth(8f);
            // Draws two 8 px strokes: a white ring of radius 146, then a gray one of radius 145
            // set one pixel lower, which overlaps it.
            canvas.drawCircle(moveX, mY - circlr_R - circle_y / 2 + 4, circlr_R - 4, mPaint);
            mPaint.setColor(Color.GRAY);
            canvas.drawCircle(moveX, mY - circlr_R - circle_y / 2 + 5, circlr_R - 5, mPaint);
            canvas.restore();
        }
    }
}
