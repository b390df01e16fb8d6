// Stand-in for the e-book reader core (not served by any registry): a plain view that draws the
// current page of the text view (its lines, the selection, note lines, the spoken paragraph, thought
// counts and voice marks) and passes taps, long presses, drags and flings to the reader screen.
package org.geometerplus.zlibrary.ui.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.BookNoteHighlighting;
import org.geometerplus.fbreader.fbreader.BookThoughtHighlighting;
import org.geometerplus.fbreader.fbreader.ColorProfile;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.util.ParagraphPosition;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextParagraph;
import org.geometerplus.zlibrary.text.view.ZLTextHighlighting;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.ui.android.util.ZLAndroidColorUtil;

/**
 * The reader core's widget paints pages through its view into cached bitmaps and animates page
 * turns; this stub draws each line's text, highlights and marks straight onto the canvas in
 * onDraw, and a horizontal fling changes the page at once, with no animation.
 */
public class ZLAndroidWidget extends View implements ZLViewWidget {
    /** What the reader screen does with the user's touches. */
    public interface Listener {
        void onTap(float x, float y);

        void onSelectionStart(float x, float y);

        void onSelectionMove(float x, float y);

        void onSelectionEnd();

        void onPageShown();
    }

    private final FBReaderApp myApp;
    private final Listener myListener;
    private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector myGestures;
    private boolean mySelecting;
    private boolean myShowVoice;
    private final List<ParagraphPosition> myVoiceMarks = new ArrayList<>();
    private final List<ParagraphPosition> myThoughtMarks = new ArrayList<>();

    public ZLAndroidWidget(Context context, FBReaderApp app, Listener listener) {
        super(context);
        myApp = app;
        myListener = listener;
        final float density = context.getResources().getDisplayMetrics().density;
        final Paint measurePaint = new Paint(myPaint);
        app.BookTextView.setMeasurer(new ZLTextView.Measurer() {
            @Override
            public float width(String text, int from, int to, float fontSize) {
                measurePaint.setTextSize(fontSize);
                return measurePaint.measureText(text, from, to);
            }
        }, density);
        myGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                myListener.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mySelecting = true;
                myListener.onSelectionStart(e.getX(), e.getY());
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!mySelecting && Math.abs(vx) > Math.abs(vy)) {
                    turnPage(vx < 0);
                }
                return true;
            }
        });
    }

    /** Shows voice marks at the paragraphs (the book allows reading aloud). */
    public void setVoiceMarksAllowed(boolean allowed) {
        myShowVoice = allowed;
    }

    public boolean turnPage(boolean forward) {
        if (myApp.BookTextView.turnPage(forward)) {
            repaint();
            return true;
        }
        return false;
    }

    /** The paragraph whose voice mark (or thought mark) is under the point, or -1. */
    public int voiceMarkAt(float x, float y) {
        return markAt(myVoiceMarks, x, y);
    }

    public int thoughtMarkAt(float x, float y) {
        return markAt(myThoughtMarks, x, y);
    }

    private static int markAt(List<ParagraphPosition> marks, float x, float y) {
        for (ParagraphPosition p : marks) {
            if (x >= p.left && x < p.left + p.width && y >= p.top && y < p.top + p.height) {
                return p.paragraphIndex;
            }
        }
        return -1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        myApp.BookTextView.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mySelecting) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                myListener.onSelectionMove(event.getX(), event.getY());
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                mySelecting = false;
                myListener.onSelectionEnd();
                return true;
            }
        }
        return myGestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ZLTextView view = myApp.BookTextView;
        canvas.drawColor(ZLAndroidColorUtil.rgb(view.getBackgroundColor()));
        myVoiceMarks.clear();
        myThoughtMarks.clear();
        if (view.getModel() == null) {
            return;
        }
        Typeface typeface = Typeface.create(view.getTextStyleCollection().getBaseStyle().FontFamilyOption.getValue(), Typeface.NORMAL);
        float font = view.getFontSize();
        float margin = view.getMargin();
        float lineHeight = view.getLineHeight();
        List<ZLTextHighlighting> marks = view.getHighlightings();
        ColorProfile colors = myApp.ViewOptions.getColorProfile();
        int textColor = ZLAndroidColorUtil.rgb(view.getTextColor());
        int lastParagraph = -1;
        for (ZLTextView.Line line : view.getPageLines()) {
            ZLTextParagraph para = view.getModel().getParagraph(line.Paragraph);
            float top = margin + line.Top;
            float baseline = top + (lineHeight + font) / 2 - font * 0.12f;
            for (int i = line.From; i < line.To; ++i) {
                float x = margin + line.X[i - line.From];
                float w = line.Width[i - line.From];
                int color = textColor;
                for (ZLTextHighlighting h : marks) {
                    if (!h.covers(line.Paragraph, i)) {
                        continue;
                    }
                    if (h.getBackgroundColor() != null) {
                        myPaint.setColor(ZLAndroidColorUtil.rgb(h.getBackgroundColor()));
                        canvas.drawRect(x, top, x + w, top + lineHeight, myPaint);
                    }
                    if (h.getForegroundColor() != null) {
                        color = ZLAndroidColorUtil.rgb(h.getForegroundColor());
                    }
                    if (h instanceof BookNoteHighlighting) {
                        myPaint.setColor(ZLAndroidColorUtil.rgb(lineColor(colors, ((BookNoteHighlighting) h).mBookNote.lineColor)));
                        canvas.drawRect(x, baseline + font * 0.15f, x + w, baseline + font * 0.15f + Math.max(2, font / 12), myPaint);
                    }
                }
                myPaint.setColor(color);
                myPaint.setTypeface(typeface);
                myPaint.setTextSize(font);
                canvas.drawText(para.getText(), para.getElementStart(i), para.getElementEnd(i), x, baseline, myPaint);
            }
            if (myApp.getIsShowThought()) {
                drawThoughtMarks(canvas, marks, line, top, font, margin);
            }
            if (myShowVoice && myApp.getIsShowVoice() && line.Paragraph != lastParagraph && line.From == 0) {
                float size = font * 0.8f;
                float left = getWidth() - margin + (margin - size) / 2;
                myPaint.setColor(0xFF4A90E2);
                canvas.drawCircle(left + size / 2, top + lineHeight / 2, size / 3, myPaint);
                myVoiceMarks.add(new ParagraphPosition((int) (getWidth() - margin), (int) top, (int) margin, (int) lineHeight, line.Paragraph));
            }
            lastParagraph = line.Paragraph;
        }
        drawFooter(canvas, view, margin);
    }

    private void drawThoughtMarks(Canvas canvas, List<ZLTextHighlighting> marks, ZLTextView.Line line, float top, float font, float margin) {
        for (ZLTextHighlighting h : marks) {
            if (!(h instanceof BookThoughtHighlighting)) {
                continue;
            }
            BookThoughtHighlighting t = (BookThoughtHighlighting) h;
            int element = Math.min(t.getStartPosition().getElementIndex(), Math.max(line.To - 1, line.From));
            if (t.getStartPosition().getParagraphIndex() != line.Paragraph || element < line.From || element >= line.To) {
                continue;
            }
            float x = margin + line.X[element - line.From] + line.Width[element - line.From];
            float r = font * 0.35f;
            myPaint.setColor(0xFFE6A23C);
            canvas.drawCircle(x + r, top + r, r, myPaint);
            myPaint.setColor(0xFFFFFFFF);
            myPaint.setTextSize(font * 0.5f);
            String count = String.valueOf(t.mThoughtCount);
            canvas.drawText(count, x + r - myPaint.measureText(count) / 2, top + r * 1.4f, myPaint);
            myThoughtMarks.add(new ParagraphPosition((int) x, (int) top, (int) (2 * r), (int) (2 * r), line.Paragraph));
        }
    }

    private void drawFooter(Canvas canvas, ZLTextView view, float margin) {
        ZLTextView.PagePosition position = view.pagePosition();
        TOCTree tree = myApp.getCurrentTOCElement();
        myPaint.setColor(ZLAndroidColorUtil.rgb(view.getTextColor()));
        myPaint.setTextSize(margin * 0.7f);
        String page = position.Current + "/" + position.Total;
        float y = getHeight() - margin * 0.3f;
        canvas.drawText(page, getWidth() - margin - myPaint.measureText(page), y, myPaint);
        if (tree != null && tree.getText() != null) {
            canvas.drawText(tree.getText(), margin, y, myPaint);
        }
    }

    private static ZLColor lineColor(ColorProfile colors, int style) {
        switch (style) {
            case 1:
                return colors.LineColorOption1.getValue();
            case 2:
                return colors.LineColorOption2.getValue();
            case 3:
                return colors.LineColorOption3.getValue();
            case 4:
                return colors.LineColorOption4.getValue();
            default:
                return colors.CurrentLineColorOption.getValue();
        }
    }

    /**
     * Here reset only invalidates the view; the reader core's widget also drops its cached page
     * bitmaps.
     */
    @Override
    public void reset() {
        invalidate();
    }

    @Override
    public void repaint() {
        postInvalidate();
        post(new Runnable() {
            @Override
            public void run() {
                myListener.onPageShown();
            }
        });
    }

    @Override
    public int getScreenBrightness() {
        if (getContext() instanceof Activity) {
            float level = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            if (level >= 0) {
                return (int) (level * 100);
            }
        }
        return 50;
    }

    @Override
    public void setScreenBrightness(int percent) {
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams attrs = ((Activity) getContext()).getWindow().getAttributes();
            attrs.screenBrightness = Math.max(1, Math.min(percent, 100)) / 100f;
            ((Activity) getContext()).getWindow().setAttributes(attrs);
        }
    }
}
