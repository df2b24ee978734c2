/*
 * Screens run in one of three modes. A REAL screen owns an activity. A CHILD is pushed onto a REAL
 * screen's stack and drawn in its shared container. A VIRTUAL screen is embedded by another
 * screen. Non-REAL screens forward pushScreen, popScreen, attachChild and getContainer up the
 * parent chain, so all stack work happens on the REAL ancestor. Closing goes through
 * closeAnimated, which picks a path by surface type and may defer finishing and result delivery to
 * tasks posted after the exit animation. The transitioning flag and the container lock together
 * make onKeyDown swallow keys while screens move.
 */
package com.v.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.v.util.event.EventBus;
import com.v.util.event.Subscriber;
import com.v.mobile.ui.keyboard.KeyboardHelper;
import com.v.mobile.ui.callback.Callback;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

import java.util.ArrayList;

public abstract class BaseScreen implements Screen {

    /**
     * Child screens pushed onto this REAL screen, in push order. The last entry is the top screen,
     * which receives back and menu keys.
     */
    private final ArrayList stack;
    /**
     * Screens added through addVirtualChild. They are destroyed with this screen only when it is
     * REAL.
     */
    private final ArrayList virtualChildren;
    /**
     * Per-screen event bus, separate from the global instance used by subscribeEvent and
     * postGlobalEvent.
     */
    private final EventBus eventBus;
    /**
     * Set when a close starts. While it is true, closeAnimated does nothing and onKeyDown consumes
     * every key.
     */
    private boolean transitioning;
    /**
     * Key under which a REAL screen registers with the host in onCreate and is released in
     * destroy. configure stamps each child with the current time.
     */
    private long timestamp;
    /**
     * Starts as REAL. configure switches it to CHILD or VIRTUAL for screens created by this one.
     */
    private SurfaceType surfaceType;
    private VApplication host;
    Activity activity;
    Screen parent;
    /**
     * Built lazily by getContainer, and only on a REAL screen. Other types reach the ancestor's
     * container through getContainer.
     */
    BaseLayout container;
    /**
     * Receives the result passed to close once the screen has finished or been popped.
     */
    Callback resultListener;
    /**
     * Called with null when the REAL screen's enter animation ends, or at once when no animation
     * runs.
     */
    Callback shownListener;
    private BaseLayout contentView;

    /**
     * Called once by getContentView; the result is cached.
     */
    protected abstract BaseLayout createContentView();

    public BaseScreen() {
        super();
        this.stack = new ArrayList();
        this.virtualChildren = new ArrayList();
        // The poster stays null until attachHost supplies the host's poster.
        this.eventBus = EventBus.withPoster(null);
        this.surfaceType = SurfaceType.SURFACE_REAL;
    }

    /**
     * Gives a new child this screen's activity and host (which also sets the child's bus poster),
     * makes this screen its parent, stamps it with the current time and sets its type. Returns the
     * same screen.
     */
    private Screen configure(Screen screen, SurfaceType type) {
        screen.setActivity(activity);
        screen.attachHost(host);
        screen.setParent(this);
        screen.setTimestamp(System.currentTimeMillis());
        screen.setSurfaceType(type);
        return screen;
    }

    /**
     * Posts only on this screen's local bus.
     */
    public void postEvent(String eventName, Object event) {
        eventBus.post(eventName, event);
    }

    /**
     * Registers on the local bus; unsubscribe or clearSubscriptions removes it.
     */
    public void subscribe(String eventName, Subscriber subscriber) {
        eventBus.register(this, eventName, subscriber);
    }

    @Override
    public void destroy() {
        // Only a REAL screen holds the host registration and the child lists, so only it releases
        // them. CHILD and VIRTUAL screens just drop their subscriptions.
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            host.release(timestamp);
            for (Screen screen : (ArrayList<Screen>) stack) {
                screen.destroy();
            }
            for (Screen screen : (ArrayList<Screen>) virtualChildren) {
                screen.destroy();
            }
        }
        // Empties the local bus and removes this screen's registrations on the global bus made
        // through subscribeEvent.
        clearSubscriptions();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void onFinished(Activity activity) {
        // destroy() runs on a new thread, not on the main thread, after the screen has been
        // finished.
        new DestroyThread(this).start();
        KeyboardHelper.hideKeyboard(this);
    }

    /**
     * Does nothing while a transition is running, so repeated back presses cannot close the screen
     * twice. transitioning is reset in onCreate only for CHILD screens.
     */
    public void closeAnimated(final boolean animated, final Object result) {
        if (!transitioning) {
            if (surfaceType == SurfaceType.SURFACE_REAL) {
                transitioning = true;
                // The exit animation plays only if the host animates screens; otherwise the
                // activity finishes at once.
                if (host.animatesScreens() && animated) {
                    Animation closeAnim;
                    // createExitAnimation is public and can be overridden to return null, which
                    // falls back to finishing at once.
                    closeAnim = createExitAnimation();
                    if (closeAnim != null) {
                        // CloseAnimationListener locks the container; after the animation's
                        // duration it finishes the activity and delivers the result.
                        closeAnim.setAnimationListener(new CloseAnimationListener(this, result, closeAnim));
                        getContentView().startAnimation(closeAnim);
                    } else {
                        activity.finish();
                        invokeListener(resultListener, result);
                    }
                } else {
                    activity.finish();
                    invokeListener(resultListener, result);
                }
            } else if (surfaceType == SurfaceType.SURFACE_CHILD) {
                transitioning = true;
                Animation closeAnim;
                if (animated) {
                    closeAnim = createExitAnimation();
                    if (closeAnim != null) {
                        // onFinish runs before the animation so the screen underneath is ready
                        // while this one slides out.
                        onFinish(activity);
                        // PopAnimationListener defers the pop, the unlock, the result and
                        // onFinished until the animation's duration has passed.
                        closeAnim.setAnimationListener(new PopAnimationListener(this, result, closeAnim));
                        this.contentView.startAnimation(closeAnim);
                    } else {
                        onFinish(activity);
                        this.parent.popScreen(this);
                        invokeListener(resultListener, result);
                        // onFinished here starts DestroyThread, so a popped child is destroyed after
                        // its result has been delivered.
                        onFinished(activity);
                    }
                } else {
                    onFinish(activity);
                    this.parent.popScreen(this);
                    invokeListener(resultListener, result);
                    onFinished(activity);
                }
            } else if (surfaceType == SurfaceType.SURFACE_VIRTUAL) {
                // A VIRTUAL screen closes its parent with the same result, then reports that
                // result to its own listener. It never sets transitioning.
                this.parent.close(result);
                invokeListener(resultListener, result);
            }
        }
    }

    @Override
    public void attachHost(VApplication host) {
        this.host = host;
        // From here on the local bus posts through the host's poster.
        this.eventBus.setPoster(host.getPoster());
    }

    public void setShownListener(Callback listener) {
        this.shownListener = listener;
    }

    /**
     * Null-checking helper, also used by the close and pop tasks.
     */
    protected void invokeListener(Callback listener, Object arg) {
        if (listener != null) {
            listener.accept(arg);
        }
    }

    @Override
    public void setSurfaceType(SurfaceType surfaceType) {
        this.surfaceType = surfaceType;
    }

    @Override
    public void attachChild(Screen screen) {
        // A REAL screen asks the host to launch the child with this activity. Other types forward
        // upward until a REAL ancestor is reached.
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            screen.setParent(this);
            host.launch(screen, activity);
        } else {
            parent.attachChild(screen);
        }
    }

    @Override
    public void close(Object response) {
        closeAnimated(true, response);
    }

    @Override
    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        boolean result = false;
        // While a transition runs or the container is locked, every key is consumed so no screen acts
        // mid-animation.
        if (!transitioning && !container.isLocked()) {
            // Only the first press counts. Auto-repeat events have a repeat count above zero and
            // fall through unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                int sz = stack.size();
                // With children stacked, the top one handles back: a dismissible top is dismissed,
                // otherwise its onBackPressed decides. With an empty stack this screen's own
                // onBackPressed runs, which by default dismisses it.
                if (sz > 0) {
                    Screen top = (Screen) stack.get(sz - 1);
                    if (top.isDismissible()) {
                        top.dismiss();
                        result = true;
                    } else {
                        result = top.onBackPressed();
                    }
                } else {
                    result = onBackPressed();
                }
            } else if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
                // The menu key is routed the same way; the default onMenuPressed returns false,
                // leaving it unconsumed.
                int sz = stack.size();
                if (sz > 0) {
                    Screen top = (Screen) stack.get(sz - 1);
                    result = top.onMenuPressed();
                } else {
                    result = onMenuPressed();
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroyed(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            // A REAL screen hands itself to the host under its timestamp when created; destroy()
            // releases that same timestamp.
            host.push(timestamp, this);
        } else if (surfaceType == SurfaceType.SURFACE_CHILD) {
            // A CHILD screen's creation ends its transition, so the screen can be closed again.
            transitioning = false;
        }
    }

    @Override
    public void onResultDelivered(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void setResultListener(Callback listener) {
        this.resultListener = listener;
    }

    @Override
    public void pushScreen(Screen screen) {
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            // The child is given the CHILD type before its lifecycle calls, so its onCreate clears
            // transitioning, not host.push.
            configure(screen, SurfaceType.SURFACE_CHILD);
            // A pushed child goes through onCreate, then has its content view built, then gets
            // onCreated, then has its enter animation attached.
            screen.onCreate(activity);
            BaseLayout view = screen.getContentView();
            screen.onCreated(activity);
            Animation enterAnimation = screen.createEnterAnimation();
            if (enterAnimation != null) {
                view.setAnimation(enterAnimation);
                // EnterAnimationListener locks this REAL screen's container for the animation's
                // duration.
                enterAnimation.setAnimationListener(new EnterAnimationListener(this, view));
            }
            if (screen.hidesPrevious()) {
                // hide the screen beneath the current top one
                int sz = stack.size();
                // Example: with stack [A, B] and C being pushed, sz is 2, so A at index 0 is
                // hidden while B stays visible under C. The stack becomes [A, B, C].
                if (sz > 1) {
                    Screen prev = (Screen) stack.get(sz - 2);
                    prev.getContentView().setVisibility(View.INVISIBLE);
                }
            }
            this.stack.add(screen);
            // Added last, so it draws above earlier children and fills the container.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            parent.pushScreen(screen);
        }
    }

    @Override
    public void onStarted(Activity activity) {

    }

    @Override
    public void onResumed(Activity activity) {

    }

    public void unsubscribe(String event, Subscriber subscriber) {
        eventBus.removeSubscriber(event, subscriber);
    }

    public void postGlobalEvent(String eventName, Object event) {
        EventBus.getInstance().post(eventName, event);
    }

    public void closeWithAnimation(boolean animated) {
        closeAnimated(animated, null);
    }

    @Override
    public void onCreated(Activity activity) {

    }

    @Override
    public void subscribeEvent(String eventName, Subscriber subscriber) {
        EventBus.getInstance().register(this, eventName, subscriber);
    }

    @Override
    public Animation createEnterAnimation() {
        ScreenMetrics metrics = ScreenUtils.getMetrics(activity);
        int width = metrics.getWidth() / 2;
        // The pivot is half the width across and one and a half heights down, below the bottom
        // edge. On a 1080 by 1920 display that is (540, 2880), so the view swings in from 50
        // degrees along a wide arc.
        int height = metrics.getHeight() + metrics.getHeight() / 2;
        RotateAnimation anim = new RotateAnimation(50, 0, width, height);
        // Overshoot carries the rotation past 0 degrees before it settles. Fill-after keeps the
        // final pose once the 500 ms are over.
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(500);
        anim.setFillAfter(true);
        return anim;
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void popScreen(Screen screen) {
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            // show again the screen that was hidden when the popped one was pushed
            int sz = stack.size();
            // Assumes the popped screen is still the last entry. With [A, B, C] and C popped, sz
            // is 3 and A at index 0, hidden when C was pushed, becomes visible again.
            if (sz > 2) {
                Screen prev = (Screen) stack.get(sz - 3);
                prev.getContentView().setVisibility(View.VISIBLE);
            }
            container.removeView(screen.getContentView());
            // Removed only after the index above is computed, so that arithmetic still counts the
            // popped screen.
            stack.remove(screen);
        } else {
            parent.popScreen(screen);
        }
    }

    @Override
    public BaseLayout getContentView() {
        if (contentView == null) {
            contentView = createContentView();
            // A clickable view consumes touches, so taps do not reach screens stacked underneath.
            contentView.setClickable(true);
        }
        return contentView;
    }

    public Animation createExitAnimation() {
        ScreenMetrics metrics = ScreenUtils.getMetrics(activity);
        int width = metrics.getWidth() / 2;
        int height = metrics.getHeight() + metrics.getHeight() / 2;
        // true makes the rotation and the translation share one interpolator; the duration set on
        // the set applies to both.
        AnimationSet animSet = new AnimationSet(true);
        RotateAnimation rotateOut = new RotateAnimation(0, -50, width, height);
        // Moves the view left by one full parent width while it rotates to -50 degrees about the
        // same pivot as the enter animation, carrying it off screen.
        TranslateAnimation translateOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        animSet.addAnimation(rotateOut);
        animSet.addAnimation(translateOut);
        animSet.setDuration(500);
        animSet.setFillAfter(true);
        return animSet;
    }

    @Override
    public void setParent(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDismissible() {
        // With this default, a back press dismisses this screen whenever it is the top of a
        // parent's stack.
        return true;
    }

    @Override
    public boolean hidesPrevious() {
        // With this default, pushing this screen hides the screen two places below it.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // dismiss closes with a null result through the animated path.
        dismiss();
        return true;
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onPaused(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStopped(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onRestarted(Activity activity) {

    }

    @Override
    public Class getActivityClass() {
        return null;
    }

    @Override
    public void onFinish(Activity activity) {

    }

    @Override
    public boolean onMenuPressed() {
        return false;
    }

    @Override
    public BaseLayout getContainer() {
        // The first call on a REAL screen builds the clickable container, wires the enter
        // animation to the content view and adds that view; later calls reuse it. CHILD and
        // VIRTUAL screens return their ancestor's container, so a whole chain draws into one view.
        if (surfaceType == SurfaceType.SURFACE_REAL) {
            if (container == null) {
                container = new BaseLayout(activity);
                container.setClickable(true);
                // The shown listener fires after the enter animation ends, or at once when there
                // is no animation.
                if (host.animatesScreens()) {
                    Animation animation = createEnterAnimation();
                    if (animation != null) {
                        animation.setAnimationListener(new ShownAnimationListener(this));
                        getContentView().setAnimation(animation);
                    } else if (shownListener != null) {
                        shownListener.accept(null);
                    }
                } else if (shownListener != null) {
                    shownListener.accept(null);
                }
                container.addView(getContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return container;
        }
        return parent.getContainer();
    }

    @Override
    public void dismiss() {
        close(null);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public Handler getHandler() {
        // Main-thread handler that the animation listeners use to post their delayed close, pop
        // and unlock tasks.
        return host.getMainHandler();
    }

    public BaseLayout addVirtualChild(Screen screen) {
        // The virtual child shares this screen's activity and host and forwards its stack and
        // container calls here. The caller places the returned view itself.
        virtualChildren.add(configure(screen, SurfaceType.SURFACE_VIRTUAL));
        return screen.getContentView();
    }

    public void clearSubscriptions() {
        // Affects only the local bus; global registrations are removed in destroy.
        eventBus.clear();
    }
}
