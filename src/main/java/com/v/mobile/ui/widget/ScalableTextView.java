/*
 * Text view that can draw its text scaled about a pivot point; a scale of -1 means no scaling.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class ScalableTextView extends TextView{

    public ScalableTextView(Context context) {
        super(context);
    }

    /**
     * Only stores the values; the new scale shows at the next redraw, such as after invalidate.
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
            // save and restore confine the scale to the text drawn here.
            canvas.save();
            canvas.scale(scale, scale, pivotX, pivotY);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    

}
