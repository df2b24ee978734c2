/*
 * Relative layout base that numbers its children and sizes them in dip. addChild gives each child
 * an id and its RelativeParams, so later children can be placed relative to earlier ones.
 * Subclasses build their content in onInit, which runs only when initLayout is called after
 * construction. While locked, the layout swallows touches and skips re-layout.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.v.mobile.ui.Screen;

public class BaseLayout extends RelativeLayout {

	private final Context context;

	/**
	 * Cached metrics from ScreenUtils.getMetrics, so every BaseLayout holds the same instance.
	 */
	private final ScreenMetrics metrics;

	private boolean locked;

	/**
	 * Reads the child count before the view is added, so the new id is the last child's id plus
	 * one: ids 1, 2, 3 lead to 4, and an empty layout starts at 1.
	 */
	private void setChildId(View view) {
		int count = getChildCount();
		if (count == 0) {
			view.setId(1);
		} else {
			view.setId(getChildAt(count - 1).getId() + 1);
		}
	}

	public BaseLayout(Context context) {
		super(context);
		this.context = context;
		this.metrics = ScreenUtils.getMetrics(context);

	}

	public BaseLayout(Screen screen) {
		this(screen.getActivity());
	}

	public int dpToPx(float dp) {
		return ScreenUtils.dpToPx(context, dp);
	}

	protected void onInit(Context context, ScreenMetrics metrics) {

	}

	public void addChild(View view, RelativeParams params) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		setChildId(view);
		view.setLayoutParams(params);
		super.addView(view);
	}

	@Deprecated
	@Override
	public void addView(View view) {
		super.addView(view);
	}

	@Deprecated
	@Override
	public void addView(View child, int index) {
		super.addView(child, index);
	}

	/**
	 * Routes this overload through addChild with zero margins, so a positive width or height is
	 * taken as dip and the child also gets an id.
	 */
	@Override
	public void addView(View child, int width, int height) {
		addChild(
				child,
				new RelativeParams(getContext(), 0, 0, 0, 0, width, height));
	}

	@Deprecated
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
	}

	@Deprecated
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
	}

	public void removeFromParent() {
		ViewParent viewParent = getParent();
		if (viewParent instanceof BaseLayout) {
			((BaseLayout) getParent()).removeView(this);
		} else {
			System.out.println(viewParent);
		}
	}

	/**
	 * The constructor does not call this, so subclass fields are already set when onInit runs; it
	 * returns this so the call can be chained after new.
	 */
	public BaseLayout initLayout() {
		onInit(context, metrics);
		return this;
	}

	public boolean isLocked() {
		return locked;
	}

	public int getScreenHeight() {
		return metrics.getScreenHeight();
	}

	public int getScreenHeightDip() {
		return metrics.getScreenHeightDip();
	}

	public int getScreenWidth() {
		return metrics.getScreenWidth();
	}

	public int getScreenWidthDip() {
		return metrics.getScreenWidthDip();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, every touch is taken from the children and consumed here.
		if (locked) {
			return true;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	// While locked, the current layout of the children is kept.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (locked) {

		} else {
			super.onLayout(changed, l, t, r, b);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked) {
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	@Override
	public void setId(int id) {
		super.setId(id);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

}
