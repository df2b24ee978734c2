/*
 * Draws a clickable tile with an image, a name label at its bottom and a white border, and shrinks
 * both children while a finger is down. onLayout records the tile's centre. onTouchEvent calls
 * pressDown on ACTION_DOWN and pressUp on ACTION_UP or ACTION_CANCEL. The press methods scale the
 * image and name around that centre. Every event still goes on to the base class, so normal click
 * handling keeps working.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScalableImageView;
import com.v.mobile.ui.widget.ScalableTextView;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class ZoomImageTextView extends BaseLayout {

	private final Paint paint;
	private final float scale;
	
	private float scaledX;
	private float scaledY;
	private ScalableTextView nameView;
	private int drawableId;
	private ScalableImageView imageView;
	private boolean pressed;
	
	public ZoomImageTextView (Context context) {
		this (context, 0.95f);
	}

	public ZoomImageTextView (Context context, float scale) {
		
		super (context);
		// Without this a layout skips onDraw, and the border would not be drawn.
		setWillNotDraw (false);
		setClickable (true);
		paint = new Paint ();
		paint.setAntiAlias(true);
		
		this.scale = scale;
	}

	protected void pressDown () {
		
		invalidate();
		// The pivot is the tile centre converted to the child's own coordinates. For example, a
		// 200 by 120 tile has centre (100, 60), so a child at left 2 and top 2 scales around (98,
		// 58).
		imageView.setScale(scale, scaledX - imageView.getLeft(), scaledY - imageView.getTop());
		imageView.invalidate();
		
		nameView.setScale(scale, scaledX - nameView.getLeft(), scaledY - nameView.getTop());
		nameView.invalidate();
	}
	
	@Override
	protected void onInit (Context context, ScreenMetrics metrics) {
		
		imageView = new ScalableImageView (context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    	
		ScreenUtils.setPaddingDip(this, 1.0f, 1.0f, 1.0f, 1.0f);
		addChild (imageView, new RelativeParams (context,
	    	0.0f, 0.0f, 0.0f, 0.0f, -1.0f, -1.0f
	    ));
		
		nameView = new ScalableTextView (context);
		nameView.setTextSize(16.0f);
		nameView.setTextColor (0xffffffff);
		
		addChild (nameView, new RelativeParams (
			context, 8.0f, 0.0f, 0.0f, 3.0f, -2.0f, -2.0f
		).alignBottom(imageView));
	}

	protected void pressUp () {
		
		invalidate();
		imageView.resetScale();
		imageView.invalidate();
		nameView.resetScale();
		nameView.invalidate();
	}
	
	public ScalableImageView getImageView() {
		return imageView;
	}
	
	public float getScale () {
		return scale;
	}
	
	/**
	 * Overrides View.getScaleX to return the horizontal centre recorded in onLayout rather than a
	 * scale factor. getScaleY likewise returns the vertical centre.
	 */
	@Override
	public float getScaleX () {
		return scaledX;
	}
	
	@Override
	public float getScaleY () {
		return scaledY;
	}
	
	public ScalableTextView getTextView () {
		return nameView;
	}
	
	@Override
	protected void onDraw (Canvas canvas) {
		
		int width = getWidth();
		int height = getHeight();
		paint.setColor (0xffffffff);
		paint.setStyle(Paint.Style.STROKE);
		// The stroke is centred on the view's edges, so half of the 4 dp line lies outside the
		// view. The border is drawn before super.onDraw.
		paint.setStrokeWidth (dpToPx (4.0f));
		canvas.drawRect (0.0f, 0.0f, width, height, paint);
		super.onDraw (canvas);
	}
	
	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);
		// Stored as the pivot for pressDown. Before the first layout, both values are 0.
		scaledX = (getWidth() * 1.0f) / 2.0f;
		scaledY = (getHeight() * 1.0f) / 2.0f;
	}
	
	@Override
	public boolean onTouchEvent (MotionEvent event) {
		
		int action = event.getAction();
		// Other actions, such as moves, leave the current scale unchanged.
		if (MotionEvent.ACTION_DOWN != action) {
			if (action == MotionEvent.ACTION_UP) {
				pressed = false;
				pressUp ();
			} else if (action == MotionEvent.ACTION_CANCEL) {
				pressed = false;
				pressUp ();
			}
		} else {
			pressed = true;
			pressDown();
		}
		
		return super.onTouchEvent (event);
	}
	
	public void setDrawableId (int id) {
		
		drawableId = id;
		imageView.setImageResource (drawableId);
	}
	
	public void setText (String s) {
		nameView.setText (s);
	}
	
}
