/*
 * Builds a page with a title bar and a content area: after BasePage adds the background layer, it
 * puts a bar holding a back button and the title from getTitle at the top of that layer, places a
 * content layout below the bar and hands it to the subclass's buildContent. The back button calls
 * goBack on the BaseListScreen host.
 */
package com.dt.radio.mobile.ui.page;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.widget.BaseListScreen;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public abstract class TitledPage extends BasePage {

	private BaseLayout titleLayout;
	/**
	 * Shadows BasePage.host with the same object typed as BaseListScreen, so goBack() is
	 * reachable.
	 */
	final BaseListScreen host;

	public TitledPage(BaseListScreen screen) {
		super(screen);
		this.host = screen;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		// Must run first, since getLayoutBackground() is null until BasePage.onInit has made the
		// layer.
		super.onInit(context, metrics);
		BaseLayout baseLayout = getLayoutBackground();
		titleLayout = new BaseLayout(context);
		titleLayout.setBackgroundColor(0x7f000000);
		baseLayout.addChild(titleLayout, new RelativeParams(context, 0, 0, 0,
				0, -1, 49));
		ImageButton ibBack = new ImageButton(context);
		ibBack.setBackgroundResource(DrawableIds.btn_back2);
		titleLayout.addChild(ibBack, new RelativeParams(context, 10, 0, 0, 0,
				-2, -2)
				.centerVertical());
		ibBack.setOnClickListener(new BackClickListener(this));
		TextView tvTitle = new TextView(context);
		tvTitle.setText(getTitle());
		tvTitle.setTextSize(20);
		tvTitle.setTextColor(0xFFFFFFFF);
		titleLayout.addChild(tvTitle, new RelativeParams(context, 0, 0, 0, 0,
				-2, -2)
				.centerInParent());
		BaseLayout contentLayout = new BaseLayout(context);
		baseLayout.addChild(
				contentLayout,
				new RelativeParams(context, 0, 0, 0, 0,
						-1, -1)
						.below(titleLayout));
		// Called last, so subclasses see the bar and content area already attached when they fill
		// it.
		buildContent(context, metrics, contentLayout);
	}

	protected abstract void buildContent(Context context,
			ScreenMetrics metrics, BaseLayout contentLayout);

	protected abstract String getTitle();

	public BaseLayout getTitleLayout() {
		return titleLayout;
	}

}
