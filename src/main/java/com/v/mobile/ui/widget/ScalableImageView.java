/*
 * Image view that can draw its content scaled about a pivot point; a scale of -1 means it draws
 * normally.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {

	public ScalableImageView(Context context) {
		super(context);
	}

	/**
	 * Only stores the values; nothing is redrawn until the view is invalidated.
	 */
	public void setScale(float scale, float pivotX, float pivotY) {
		this.scale = scale;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	public void resetScale() {
		this.scale = -1.0f;
	}

	private float pivotX;
	private float pivotY;
	private float scale = -1.0f;

	@Override
	protected void onDraw(Canvas canvas) {
		if (scale != -1.0f) {
			// save and restore confine the scale to this view's own drawing.
			canvas.save();
			canvas.scale(scale, scale, pivotX, pivotY);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}

	

}
