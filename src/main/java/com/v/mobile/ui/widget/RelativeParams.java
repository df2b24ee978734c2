/*
 * RelativeLayout params built from dip values, with chainable methods that each add one placement
 * rule and return the same object. A rule that names another view stores that view's id as read at
 * call time, so the view needs its id, as BaseLayout.addChild assigns it, before it is passed in.
 */
package com.v.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeParams extends RelativeLayout.LayoutParams {

	// Positive sizes are in dip; zero or negative values (e.g. MATCH_PARENT) pass through unchanged.
	public RelativeParams(Context context, float left, float right, float top,
			float bottom, float width, float height) {
		// At density 2, a width of 100 gives 200 px while WRAP_CONTENT stays -2; margins are
		// always converted, so a left margin of 8 gives 16 px.
		super(width > 0 ? ScreenUtils.dpToPx(context, width) : (int) width,
				height > 0 ? ScreenUtils.dpToPx(context, height) : (int) height);
		this.leftMargin = ScreenUtils.dpToPx(context, left);
		this.rightMargin = ScreenUtils.dpToPx(context, right);
		this.topMargin = ScreenUtils.dpToPx(context, top);
		this.bottomMargin = ScreenUtils.dpToPx(context, bottom);

	}

	public RelativeParams centerInParent() {
		addRule(RelativeLayout.CENTER_IN_PARENT);
		return this;
	}

	/**
	 * Each rule is stored under its verb, so calling leftOf twice keeps only the second anchor.
	 */
	public RelativeParams leftOf(View view) {
		addRule(RelativeLayout.LEFT_OF, view.getId());
		return this;
	}

	public RelativeParams centerHorizontal() {
		addRule(RelativeLayout.CENTER_HORIZONTAL);
		return this;
	}

	public RelativeParams rightOf(View view) {
		addRule(RelativeLayout.RIGHT_OF, view.getId());
		return this;
	}

	public RelativeParams centerVertical() {
		addRule(RelativeLayout.CENTER_VERTICAL);
		return this;
	}

	public RelativeParams above(View view) {
		addRule(RelativeLayout.ABOVE, view.getId());
		return this;
	}

	public RelativeParams alignParentLeft() {
		addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		return this;
	}

	public RelativeParams below(View view) {
		addRule(RelativeLayout.BELOW, view.getId());
		return this;
	}

	public RelativeParams alignParentRight() {
		addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		return this;
	}

	public RelativeParams alignLeft(View view) {
		addRule(RelativeLayout.ALIGN_LEFT, view.getId());
		return this;
	}

	public RelativeParams alignParentTop() {
		addRule(RelativeLayout.ALIGN_PARENT_TOP);
		return this;
	}

	public RelativeParams alignRight(View view) {
		addRule(RelativeLayout.ALIGN_RIGHT, view.getId());
		return this;
	}

	public RelativeParams alignParentBottom() {
		addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return this;
	}

	public RelativeParams alignTop(View view) {
		addRule(RelativeLayout.ALIGN_TOP, view.getId());
		return this;
	}

	public RelativeParams alignBottom(View view) {
		addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
		return this;
	}

}
