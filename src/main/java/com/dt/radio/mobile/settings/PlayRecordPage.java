package com.dt.radio.mobile.settings;

import android.content.Context;
import android.widget.ListView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.PlayHistoryPageBase;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * Titled page listing play records taken from the PlayHistoryPageBase passed in; every row shares one
 * click listener.
 */
public class PlayRecordPage extends TitledPage {
	final PlayHistoryPageBase manager;

	public PlayRecordPage(PlayHistoryPageBase pageManager) {
		super(pageManager);
		manager = pageManager;
	}

	@Override
	protected void runStuntAnimation(long delayMills) {
		// The animation hook is used to schedule closing the page after the delay.
		postDelayed(new PlayRecordCloseTask(this), delayMills);
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return new CardStuntAnimation(getScreenWidth(), getScreenHeight());
	}

	@Override
	protected void buildContent(Context ctx, ScreenMetrics metrics, BaseLayout content) {
		ListView list = new ListView(ctx);
		list.setDivider(getResources().getDrawable(DrawableIds.underline));
		// A zero cache hint and no fading edge keep the translucent background intact while
		// scrolling.
		list.setCacheColorHint(0);
		list.setFadingEdgeLength(0);
		list.setBackgroundColor(0x5f000000);
		list.setFastScrollEnabled(true);
		list.setVerticalScrollBarEnabled(false);
		// A single listener instance serves all rows and tells them apart by their tags.
		OnClickListener listener = new PlayRecordClickListener(this);
		PlayRecordAdapter adapter = new PlayRecordAdapter(this,
				listener, ctx);
		list.setAdapter(adapter);
		content.addChild(list, new RelativeParams(ctx, 0, 0, 3, 0, -1, -1));
		// Rows follow the record store, whose order changes with every replay.
		AdapterRefreshCallback refresher = new AdapterRefreshCallback(this, adapter);
		manager.subscribeEvent("addHistory", refresher);
		manager.subscribeEvent("updateHistory", refresher);
	}

	@Override
	protected String getTitle() {
		return "播放记录";
	}
}
