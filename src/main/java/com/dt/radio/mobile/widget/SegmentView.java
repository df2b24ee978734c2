/*
 * View that paints a white, antialiased, full-height rectangle one third of its width wide,
 * shifted right by offset segment widths; setOffset stores the offset and invalidates so the view
 * redraws.
 */
package com.dt.radio.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.v.mobile.ui.widget.ScreenInfoView;

public class SegmentView extends ScreenInfoView {

	private final Paint paint = new Paint();
	private float offset;
	
	public SegmentView(Context activity) {
		super(activity);
		
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		float width = getWidth();
		float segmentWidth = width / 3f;
		// For example, offset 1.5 on a 300-wide view gives a 100-wide segment drawn from 150 to
		// 250.
		float offsetX = segmentWidth * offset;
		float offsetRightX = offsetX + segmentWidth;
		
		canvas.drawRect(offsetX, 0, offsetRightX, getHeight(), paint);
	}
	
	public void setOffset(float offset)
	{
		this.offset = offset;
		
		invalidate();
	}
}
