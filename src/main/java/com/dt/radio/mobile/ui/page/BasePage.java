/*
 * Builds the shared base of a page: on init it adds a layer holding one image filled from the
 * host's background id, and registers a BackgroundBinder on that image so the host's later
 * "updateBackground" events repaint it. Subclasses call super.onInit first, then add views into
 * getLayoutBackground().
 */
package com.dt.radio.mobile.ui.page;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dt.radio.mobile.gesture.StuntLayout;
import com.dt.radio.mobile.widget.BaseDialog;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * Base for pages whose first child is a full-size background image taken from the host's background id
 * and refreshed on the "updateBackground" event.
 */
public abstract class BasePage extends StuntLayout {
	private BaseLayout backgroundLayout;
	final BaseDialog host;

	public BasePage(BaseDialog dialog) {
		super(dialog);
		this.host = dialog;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		backgroundLayout = new BaseLayout(context);
		ImageView ivBackground = new ImageView(context);
		// Set once here because the binder only repaints when an event arrives.
		ivBackground.setBackgroundResource(host.getBackgroundId());
		backgroundLayout.addView(ivBackground,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		addChild(backgroundLayout, new RelativeParams(context, 0, 0, 0, 0,
				-1, -1));
		host.subscribeEvent("updateBackground", new BackgroundBinder(this,
				ivBackground));
	}

	public BaseLayout getLayoutBackground() {
		return backgroundLayout;
	}

}
