/*
 * A custom Animation that draws one fixed pose, a horizontal shift followed by a rotation about a
 * pixel pivot, and ignores interpolated time. Callers set the rotation and shift and then start it
 * again to show the new pose. initialize must run before the first frame because it creates the
 * Camera.
 */
package com.dt.radio.mobile.gesture;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3DAnimation extends Animation {
    private float rotation;
    private Camera camera;
    private float viewWidth;
    private float viewHeight;
    private float pivotX;
    private float pivotY;
    private float translationX = 0.0f;

    /**
     * The arguments become the pivot position in pixels, not a size.
     */
    public Flip3DAnimation(int width, int height) {
        this.viewWidth = (float) width;
        this.viewHeight = (float) height;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setTranslationX(float x) {
        this.translationX = x;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        Camera camera = this.camera;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.getMatrix(matrix);
        // Pre-rotating and then pre-translating applies the shift to the view's points first and
        // the rotation about the pivot after it.
        matrix.preRotate(this.rotation, this.pivotX, this.pivotY);
        matrix.preTranslate(this.translationX, 0.0f);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
        // ABSOLUTE: the pivot is exactly viewWidth and viewHeight in pixels.
        this.pivotX = resolveSize(ABSOLUTE, this.viewWidth, width, parentWidth);
        this.pivotY = resolveSize(ABSOLUTE, this.viewHeight, height, parentHeight);
    }
}
