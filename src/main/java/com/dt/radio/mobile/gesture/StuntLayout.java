/*
 * Turns a drag on this layout into an animated gesture driven by a StuntAnimationProvider.
 * onInterceptTouchEvent tracks each gesture from its DOWN. Once the finger passes the slop in a
 * direction the provider's type accepts, TouchHitTarget children under the down point may claim
 * the gesture; otherwise stunting is set and the layout takes the events. onTouchEvent then plays
 * the move animation on each MOVE and, on UP or CANCEL, either the release animation plus the
 * stunt or the restore animation. The flags stunting, childConsumed, animating and lockedTouch
 * carry this state between the two methods.
 */
package com.dt.radio.mobile.gesture;

import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.v.mobile.ui.Screen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class StuntLayout extends BaseLayout {
    private StuntAnimationProvider stuntAnimation;
    /**
     * Cached from the provider's getType in setStuntAnimation and compared in the direction
     * filter.
     */
    private int stuntType;
    private boolean stunting;
    private float downX;
    private float downY;
    private boolean touchDown;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    private boolean animating;
    private Rect hitRect;
    private boolean lockedTouch;
    private boolean childConsumed;

    /**
     * Called once from the constructor, before subclass field initializers have run, so an
     * implementation that reads subclass fields sees their defaults.
     */
    protected abstract StuntAnimationProvider getStuntAnimation();

    /**
     * Called on an accepted release when the provider is not a StuntTarget, with the release
     * animation's duration; animating is already true then, so every touch is swallowed.
     */
    protected abstract void runStuntAnimation(long duration);

    public StuntLayout(Screen screen) {
        super(screen);
        initView();
    }

    private void initView() {
        // The movement threshold used below is this slop plus 10 px.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.hitRect = new Rect();
        setStuntAnimation(getStuntAnimation());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a stunt animation runs, every event is taken from the children and consumed in
        // onTouchEvent.
        if (this.animating) {
            return true;
        }
        // A locked layout skips stunt detection and uses BaseLayout's own intercept logic.
        if (this.lockedTouch) {
            return super.onInterceptTouchEvent(ev);
        }
        int action = MotionEventCompat.getActionMasked(ev);
        // Once a stunt has begun, the rest of the gesture belongs to this layout.
        if (action == MotionEvent.ACTION_MOVE && this.stunting) {
            return true;
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                this.touchDown = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.touchDown = false;
                // Clearing childConsumed lets the next gesture be tested again.
                this.childConsumed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A child claimed this gesture, so it keeps every MOVE until UP or CANCEL.
                if (this.childConsumed) {
                    return false;
                }
                boolean xMoved;
                int yDiff = (int) Math.abs(y - this.downY);
                int xDiff = (int) Math.abs(x - this.downX);
                // Diffs are measured from the DOWN point, not from the previous MOVE. With
                // touchSlop 16 the threshold is 26 px, so 30 px right and 5 px down sets xMoved
                // and counts as horizontal.
                if (xDiff > this.touchSlop + 10) {
                    xMoved = true;
                } else {
                    xMoved = false;
                }
                boolean yMoved;
                if (yDiff > this.touchSlop + 10) {
                    yMoved = true;
                } else {
                    yMoved = false;
                }
                if (xMoved | yMoved) {
                    boolean verticalSwipe;
                    boolean horizontalSwipe;
                    // Equal diffs make neither flag true, so only the diagonal types can accept
                    // such a swipe.
                    if (yDiff > xDiff) {
                        verticalSwipe = true;
                    } else {
                        verticalSwipe = false;
                    }
                    if (xDiff > yDiff) {
                        horizontalSwipe = true;
                    } else {
                        horizontalSwipe = false;
                    }
                    boolean acceptSwipe;
                    if (this.stuntAnimation != null) {
                        boolean left;
                        // A zero delta counts as rightward here, and below as downward.
                        if (x - this.downX < 0.0f) {
                            left = true;
                        } else {
                            left = false;
                        }
                        boolean up;
                        if (y - this.downY < 0.0f) {
                            up = true;
                        } else {
                            up = false;
                        }
                        // Direction filter for the configured stunt type
                        if (this.stuntType == 12) {
                            // Types 12 and 3 accept any mostly vertical or mostly horizontal
                            // swipe; 1, 2, 8 and 4 narrow that to left, right, up or down; 5, 9, 6
                            // and 10 check only both signs (down-left, up-left, down-right,
                            // up-right). CardStuntAnimation reports 3, and an unknown type accepts
                            // nothing.
                            acceptSwipe = verticalSwipe;
                        } else if (this.stuntType == 3) {
                            acceptSwipe = horizontalSwipe;
                        } else if (this.stuntType == 1) {
                            acceptSwipe = horizontalSwipe & left;
                        } else if (this.stuntType == 2) {
                            acceptSwipe = horizontalSwipe & (!left ? true : false);
                        } else if (this.stuntType == 8) {
                            acceptSwipe = verticalSwipe & up;
                        } else if (this.stuntType == 4) {
                            acceptSwipe = verticalSwipe & (!up ? true : false);
                        } else if (this.stuntType == 5) {
                            acceptSwipe = (!up ? true : false) & left;
                        } else if (this.stuntType == 9) {
                            acceptSwipe = left & up;
                        } else if (this.stuntType == 6) {
                            acceptSwipe = (!up ? true : false) & (!left ? true : false);
                        } else if (this.stuntType == 10) {
                            acceptSwipe = (!left ? true : false) & up;
                        } else {
                            acceptSwipe = false;
                        }
                        // A rejected direction falls through and returns false, so later moves are
                        // tested again from the same down point; a swipe that starts vertical can
                        // still become a horizontal stunt.
                        if (acceptSwipe) {
                            // Children are asked about the down point, not the current one; the
                            // method returns true only when no child claims the gesture.
                            boolean childHandle = hitTestChildren(ev);
                            Log.i("XStunt2", "childResult:" + childHandle);
                            if (childHandle) {
                                this.childConsumed = true;
                            } else {
                                this.stunting = true;
                            }
                            return !childHandle ? true : false;
                        }
                    }
                }
                break;
        }
        // Only DOWN, UP and CANCEL reach the provider; CardStuntAnimation records the point only
        // when touchDown is true, that is on DOWN.
        if (!(this.stuntAnimation == null || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP))) {
            this.stuntAnimation.setDownPoint(this.downX, this.downY, this.touchDown);
        }
        // False until a stunt starts, so DOWN and early MOVEs still reach the children.
        return this.stunting;
    }

    /**
     * Depth-first search from the last child index to the first; the first TouchHitTarget that
     * claims the event ends the search. x and y are in viewGroup's content coordinates, the same
     * space as its children's hit rects.
     */
    private boolean dispatchToChildren(MotionEvent ev, ViewGroup viewGroup, Rect hitRect, int x, int y) {
        int count = viewGroup.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            Log.i("ViewPager", "count:" + i);
            View childView = viewGroup.getChildAt(i);
            Log.i("ViewPager", "child:" + childView);
            if (dispatchToView(ev, childView, hitRect, x, y)) {
                return true;
            }
            // Nested children are tested with x and y moved into the nested group's coordinates.
            if (childView instanceof ViewGroup && dispatchToChildren(ev, (ViewGroup) childView, hitRect,
                    x + childView.getScrollX() - childView.getLeft(), y + childView.getScrollY() - childView.getTop())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a view implementing TouchHitTarget whose bounds contain the point is asked, and it gets
     * the event unchanged, with coordinates in this layout's space.
     */
    private boolean dispatchToView(MotionEvent ev, View childView, Rect hitRect, int x, int y) {
        if (childView == null) {
            return false;
        }
        childView.getHitRect(hitRect);
        if (hitRect.contains(x, y) && childView instanceof TouchHitTarget) {
            return ((TouchHitTarget) childView).hitTest(ev);
        }
        return false;
    }

    /**
     * When onFilterTouchEventForSecurity rejects the event, no child is asked, so the swipe
     * becomes a stunt.
     */
    protected boolean hitTestChildren(MotionEvent ev) {
        if (!onFilterTouchEventForSecurity(ev)) {
            return false;
        }
        if (this.hitRect == null) {
            this.hitRect = new Rect();
        }
        getChildCount();
        return dispatchToChildren(ev, this, this.hitRect, (int) this.downX, (int) this.downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action;
        float x;
        float y;
        if (this.animating) {
            return true;
        }
        if (this.lockedTouch) {
            return super.onTouchEvent(ev);
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(ev);
        action = ev.getAction();
        x = ev.getX();
        y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.stunting) {
                    if (this.stuntAnimation != null) {
                        // On release, a long enough swipe plays the release animation and starts
                        // the stunt; a short one, or a cancel, plays the restore animation.
                        if (action == MotionEvent.ACTION_UP && this.stuntAnimation.checkSwipe(ev)) {
                            Animation animation = this.stuntAnimation.getReleaseAnimation();
                            startAnimation(animation);
                            // A StuntTarget starts the stunt itself and animating stays false, so
                            // touches keep flowing. Otherwise the subclass runs the stunt, with
                            // 500 ms for CardStuntAnimation.
                            if (this.stuntAnimation instanceof StuntTarget) {
                                ((StuntTarget) this.stuntAnimation).startStunt(this);
                            } else {
                                this.animating = true;
                                runStuntAnimation(animation.getDuration());
                            }
                        } else {
                            startAnimation(this.stuntAnimation.getRestoreAnimation());
                        }
                    }
                    // A stunt gesture ends on UP or CANCEL even when there is no provider.
                    this.stunting = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each MOVE restarts the provider's animation; for CardStuntAnimation this is the
                // same Flip3DAnimation with a new angle.
                if (this.stunting && this.stuntAnimation != null) {
                    startAnimation(this.stuntAnimation.getMoveAnimation(ev));
                    return true;
                }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Locking clears a stunt in progress without a restore animation, and while locked both touch
     * methods defer to BaseLayout.
     */
    public void setLockedTouch(boolean lockedTouch) {
        this.lockedTouch = lockedTouch;
        if (this.stunting) {
            this.stunting = false;
        }
    }

    /**
     * A null provider keeps the old stuntType, but onInterceptTouchEvent skips the direction
     * filter when there is no provider.
     */
    protected void setStuntAnimation(StuntAnimationProvider stuntAnimation) {
        this.stuntAnimation = stuntAnimation;
        if (this.stuntAnimation != null) {
            this.stuntType = this.stuntAnimation.getType();
        }
    }
}
