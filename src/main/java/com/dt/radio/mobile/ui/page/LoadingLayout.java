/*
 * Shows a waiting overlay: an icon with a spinning progress bar over it and the host's loading
 * text, grouped in contentLayout over a darker panel. setFinishText fades that group out, after
 * which FinishAnimationListener swaps in a finish message; showLoading brings the group back. Both
 * methods use views made in onInit and must not run before it.
 */
package com.dt.radio.mobile.ui.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.widget.LoadingPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class LoadingLayout extends BaseLayout {

	private ImageView iconView;
	private TextView titleView;
	/**
	 * Package-visible so FinishAnimationListener can hide the content and show the finish text.
	 */
	BaseLayout contentLayout;
	TextView finishTextView;
	private LoadingPage host;

	public LoadingLayout(LoadingPage loadingPage) {
		super(loadingPage);
		this.host = loadingPage;
	}

	/**
	 * Resets the visibility after setFinishText, and clears its fill-after fade, which would
	 * leave the content drawn at zero alpha.
	 */
	public void showLoading() {
		contentLayout.clearAnimation();
		contentLayout.setVisibility(View.VISIBLE);
		finishTextView.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		setBackgroundColor(0x5f000000);
		View overlay = new View(context);
		overlay.setBackgroundColor(0x99000000);
		// contentLayout below uses the same params, so the content group lines up with this panel.
		addChild(overlay, new RelativeParams(context, 20, 20, 0, 0,
				-2, 80).centerInParent());
		iconView = new ImageView(context);
		iconView.setBackgroundResource(DrawableIds.waiting_bg);
		ProgressBar progressBar = new ProgressBar(context);
		Drawable drawable = getResources().getDrawable(DrawableIds.progress_bar_wait);
		progressBar.setIndeterminateDrawable(drawable);
		titleView = new TextView(context);
		titleView.setText(host.getLoadingText());
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(16);
		finishTextView = new TextView(context);
		finishTextView.setTextColor(0xFFFFFFFF);
		finishTextView.setTextSize(16);
		finishTextView.setGravity(Gravity.CENTER);
		// Starts hidden; only FinishAnimationListener shows it, and showLoading hides it again.
		finishTextView.setVisibility(INVISIBLE);
		addChild(finishTextView, new RelativeParams(context, 15, 0, 15, 0,
				-2, -2)
				.centerInParent());
		contentLayout = new BaseLayout(context);
		contentLayout.addChild(iconView, new RelativeParams(context, 0, 0, 0,
				0, -2, -2)
				.alignLeft(overlay).centerVertical());
		// Aligned to all four edges of the icon, so the spinner is drawn over the icon at its
		// size.
		contentLayout.addChild(progressBar, new RelativeParams(context, 0, 0,
				0, 0, -2, -2)
				.alignLeft(iconView).alignBottom(iconView).alignTop(iconView)
				.alignRight(iconView));
		contentLayout.addChild(titleView, new RelativeParams(context, 10, 0, 0,
				0, -2, -2)
				.rightOf(iconView).centerInParent());
		addChild(contentLayout, new RelativeParams(context, 20, 20, 0, 0,
				-2, 80).centerInParent());
	}

	public void setFinishText(String finishText) {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(500);
		animation.setFillAfter(true);
		// The finish text is shown only when this fade ends, so for 500 ms the content is fading
		// and the message is not yet visible.
		animation.setAnimationListener(new FinishAnimationListener(this, finishText));
		contentLayout.startAnimation(animation);
	}
}
