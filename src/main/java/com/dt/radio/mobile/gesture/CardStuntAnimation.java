/*
 * Supplies the card-style gesture animations for StuntLayout: a drag tilts and shifts the view
 * about a pivot below it, a release about half the width away flings it off to that side, and a
 * shorter release swings it back. One Flip3DAnimation instance holds the current tilt.
 * getMoveAnimation writes that tilt, and the restore and release animations read it as their start
 * angle.
 */
package com.dt.radio.mobile.gesture;

import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

public class CardStuntAnimation implements StuntAnimationProvider {
    private int width;
    private Animation.AnimationListener listener;
    private int duration;
    private int height;
    private float startX;
    private float startY;
    private Flip3DAnimation cardAnimation;
    private boolean swiped;

    /**
     * The pivot sits at half the width and one and a half heights down, which is half a height
     * below the bottom edge; for 600 by 400 it is (300, 600). fillAfter keeps the last tilt drawn
     * between move animations.
     */
    public CardStuntAnimation(int width, int height) {
        this.width = width;
        this.height = height;
        this.duration = 500;
        this.cardAnimation = new Flip3DAnimation(this.width / 2, (this.height / 2) + this.height);
        this.cardAnimation.setFillAfter(true);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void setDownPoint(float x, float y, boolean touchDown) {
        if (touchDown) {
            this.startX = x;
            this.startY = y;
        }
    }

    @Override
    public boolean checkSwipe(MotionEvent ev) {
        // With width 720 the release counts as a swipe once the finger is 350 px or more from the
        // down point horizontally, in either direction.
        if (Math.abs(ev.getX() - this.startX) >= this.width / 2 - 10) {
            this.swiped = true;
        } else {
            this.swiped = false;
        }
        return this.swiped;
    }

    @Override
    public Animation getRestoreAnimation() {
        int cancelPivotX = this.width / 2;
        int cancelPivotY = this.height + (this.height / 2);
        float fromDegrees = this.cardAnimation.getRotation();
        RotateAnimation cancelAnimation = new RotateAnimation(fromDegrees, 0.0f, (float) cancelPivotX, (float) cancelPivotY);
        cancelAnimation.setInterpolator(new OvershootInterpolator());
        if (this.listener != null) {
            cancelAnimation.setAnimationListener(this.listener);
        }
        cancelAnimation.setDuration((long) this.duration);
        return cancelAnimation;
    }

    @Override
    public Animation getMoveAnimation(MotionEvent e) {
        // The tilt is 30 degrees per full width of drag: 360 px right on a 720 px view gives 15
        // degrees, and the same value is used as the x shift in pixels.
        float angle = 30.0f * ((e.getX() - this.startX) / ((float) this.width));
        this.cardAnimation.setRotation(angle);
        this.cardAnimation.setTranslationX(angle);
        return this.cardAnimation;
    }

    @Override
    public Animation getReleaseAnimation() {
        int pivotX2 = this.width / 2;
        int pivotY2 = this.height + (this.height / 2);
        float fromDegrees2 = this.cardAnimation.getRotation();
        // A tilt of exactly zero flies right.
        boolean swipeLeft = fromDegrees2 < 0.0f;
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation flyAnimtion = new RotateAnimation(fromDegrees2, swipeLeft ? -50.0f : 50.0f, (float) pivotX2, (float) pivotY2);
        // RELATIVE_TO_PARENT: the card moves one full parent width off screen.
        TranslateAnimation moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, swipeLeft ? -1.0f : 1.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        animationSet.addAnimation(flyAnimtion);
        animationSet.addAnimation(moveAnimation);
        animationSet.setDuration((long) this.duration);
        return animationSet;
    }
}
