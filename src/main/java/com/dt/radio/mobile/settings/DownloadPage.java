/*
 * A titled page that lists download tasks from a DownloadPageBase. The constructor keeps the
 * manager and wraps it in a DownloadAdapter broadcaster. buildContent then creates the list, three
 * click listeners shared by every row, and the DownloadListAdapter. That adapter reads rows from
 * manager and subscribes download rows to broadcaster.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.widget.ListView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.DownloadPageBase;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class DownloadPage extends TitledPage {
	DownloadPageBase manager;
	
	/**
	 * Download rows register their progress listeners here when the adapter creates them.
	 */
	DownloadAdapter broadcaster;
	
	public DownloadPage(DownloadPageBase pageManager) {
		super(pageManager);
		manager = pageManager;
		broadcaster = new DownloadAdapter(pageManager, pageManager);
	}

	@Override
	protected void runStuntAnimation(long delay_millis) {
		// The stunt-animation hook is used only to schedule closing the page after the given delay.
		postDelayed(new DownloadPageCloseTask(this), delay_millis);
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return new CardStuntAnimation(getScreenWidth(), getScreenHeight());
	}

	@Override
	protected void buildContent(Context ctx, ScreenMetrics metrics, BaseLayout content) {
		ListView list = new ListView(ctx);
		list.setDivider(getResources().getDrawable(DrawableIds.underline));
		// A zero cache color hint lets the translucent list background show through while
		// scrolling, instead of a solid fill.
		list.setCacheColorHint(0);
		list.setFadingEdgeLength(0);
		list.setFastScrollEnabled(true);
		list.setVerticalScrollBarEnabled(false);
		list.setBackgroundColor(0x5f000000);
		content.addChild(list, new RelativeParams(ctx, 0, 0, 3, 0, -1, -1));
		
		// One instance of each listener serves all rows. Each listener tells rows apart by the
		// position stored in the clicked view's tag.
		OpenClickListener openListener = new OpenClickListener(this);
		PauseClickListener pauseListener = new PauseClickListener(this);
		DownloadClickListener downloadListener = new DownloadClickListener(
				this);
		
		list.setAdapter(new DownloadListAdapter(this, openListener,
				pauseListener, downloadListener, ctx));
	}

	@Override
	protected String getTitle() {
		return "下载管理";
	}
}
