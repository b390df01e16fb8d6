/*
 * Custom view that draws a black battery icon: an outline, a fill whose width follows percent, and
 * a small terminal nub at the right edge. setPercent only stores the value and does not call
 * invalidate, so callers must trigger the redraw.
 */
package com.valviria.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.util.ZLAndroidColorUtil;

public class BatteryView extends View {

	private final Paint myTextPaint = new Paint();
	/**
	 * Read as a fraction of 100 in onDraw; the default of 100 draws a full bar.
	 */
	int percent = 100;
	public BatteryView (Context context){
		this(context, null);
	}
	
	public int getPercent() {
		return percent;
	}
	
	public BatteryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BatteryView(
		Context context, AttributeSet attrs, int defStyle
	) {
		super(context, attrs, defStyle);
		myTextPaint.setLinearText(false);
		myTextPaint.setAntiAlias(true);
		myTextPaint.setColor(ZLAndroidColorUtil.rgb(new ZLColor(0, 0, 0)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int x = 0;
		int y = 0;
		int w = getWidth();
		int h = getHeight();
		android.util.Log.d("battery", "width:"+w+" hieght:"+h);
		// The Paint is copied so that switching between stroke and fill does not change the shared
		// text paint.
		Paint p = new Paint(myTextPaint);
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.STROKE);
		// The outline ends 3 px short of the width to leave room for the nub.
		canvas.drawRect(new Rect(x,y,x+w-3,y+h), p);
		float s = percent/100f;
		p.setStyle(Paint.Style.FILL);
		// A percent of zero skips the fill rectangle.
		if(s!=0){
			int min = 3;
			// The fill is inset 3 px on the left and top, and its bottom works out to h-3. For
			// example, w=40, h=20 and percent=50 give s*(w-3)=18.5, truncated to a rect from 3,3
			// to 18,17.
			canvas.drawRect(new Rect(x+min,y+min,x+(int)(s*(w-min)),y+h-2*min+min), p);
		}
		// The nub spans the last 3 px of width and 3 px of height, from h/2-1 to h/2+2; with h=20
		// that is rows 9 to 12.
		canvas.drawRect(new Rect(x+w-3,y+h/2-1,x+w,y+h/2-1+3), p);
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

}
