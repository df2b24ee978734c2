/*
 * Keeps screens apart from activities. launch stores a Screen in pendingPages under a time key and
 * starts an activity carrying that key as the "stk" extra. bindActivity then takes the screen back
 * out, or builds the home screen when the key is absent, and attaches it. Separately, push and
 * release keep an ordered stack whose ends peek and peekBottom read. onCreate must run first,
 * because it creates both maps, the main handler and the poster that moves EventBus dispatch onto
 * the main thread.
 */
package com.v.mobile.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.v.util.event.EventBus;
import com.v.util.event.Poster;
import com.v.util.ordered.OrderedMap;

import java.util.HashMap;

public abstract class VApplication extends Application {

	private OrderedMap stack;

	private HashMap pendingPages;

	Handler mainHandler;

	private Poster poster;

	public abstract Screen createHome();

	/**
	 * A pending screen can be taken only once; a second call with the same key returns null.
	 */
	public Screen takePending(long key) {
		Screen v = (Screen) pendingPages.get(key);
		pendingPages.remove(key);
		return v;
	}

	public Screen bindActivity(Activity activity) {
		// -1 marks an intent with no "stk" extra, which resolve turns into a new home screen.
		long key = activity.getIntent().getLongExtra("stk", -1);
		Screen s = resolve(key);
		if (s == null) {
			System.exit(0);
		}
		s.setTimestamp(key);
		s.setSurfaceType(SurfaceType.SURFACE_REAL);
		s.attachHost(this);
		s.setActivity(activity);
		return s;
	}

	protected void onPageRemoved(long id, Screen s) {

	}

	public void launch(Screen s, Context sender) {
		long key = System.currentTimeMillis();
		store(key, s);
		Class activityClass = s.getActivityClass();
		if (activityClass == null) {
			activityClass = getActivityClass();
		}
		Intent intent = new Intent(sender, activityClass);
		intent.putExtra("stk", key);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(sender instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		sender.startActivity(intent);
	}

	public boolean animatesScreens() {
		return true;
	}

	public Screen resolve(long timestamp) {
		return timestamp == -1 ? createHome() : takePending(timestamp);
	}

	protected void onPageAdded(long id, Screen s) {
	}

	public Handler getMainHandler() {
		return mainHandler;
	}

	public void release(long id) {
		Screen v = (Screen) stack.remove(id);
		onPageRemoved(id, v);
	}

	public void store(long key, Screen page) {
		pendingPages.put(key, page);
	}

	public Poster getPoster() {
		return poster;
	}

	public void push(long id, Screen s) {
		stack.put(id, s);
		onPageAdded(id, s);
	}

	public Screen peek() {
		return (Screen) stack.getLast();
	}

	public Screen peekBottom() {
		return (Screen) stack.getFirst();
	}

	public Class getActivityClass() {
		return VNativeActivity.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		pendingPages = new HashMap();
		stack = new OrderedMap();
		mainHandler = new Handler();
		poster = new MainThreadPoster(this);
		EventBus.getInstance().setPoster(poster);
	}

}
