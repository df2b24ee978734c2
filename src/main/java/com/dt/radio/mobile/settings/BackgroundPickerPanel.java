/*
 * Titled page for picking a background: a three-column grid whose cells come from
 * BackgroundGridAdapter and whose taps go through BackgroundClickListener to the host's setOption.
 * Subscribing to the host's updateBackground event makes the grid rebind after a change, so the
 * check mark follows the new selection.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.widget.GridView;

import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.dt.radio.mobile.menu.BackgroundPageBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class BackgroundPickerPanel extends TitledPage {

	final BackgroundPageBase host;

	public BackgroundPickerPanel(BackgroundPageBase host) {
	    super(host);
	    this.host = host;
    }

	@Override
    protected void buildContent(Context context, ScreenMetrics sm, BaseLayout pane) {
		pane.setBackgroundColor(0xffe5e5e5);
		
		GridView grid = new GridView(context);
		grid.setNumColumns(3);
		grid.setCacheColorHint(0);
		grid.setFadingEdgeLength(0);
		grid.setVerticalScrollBarEnabled(false);
		
		BackgroundClickListener listener = new BackgroundClickListener(this);
		
		RelativeParams rp = new RelativeParams(context, 0, 0, 0, 0, -1.0f, -1.0f);
		pane.addChild(grid, rp);

		BackgroundGridAdapter adapter = new BackgroundGridAdapter(this, listener);
		grid.setAdapter(adapter);
		
		// The callback ignores the event's argument and simply rebinds every visible cell.
		host.subscribeEvent("updateBackground", 
				new AdapterRefreshCallback(this, adapter));
	}
	
	@Override
	protected void runStuntAnimation(long delay) {
		// Closing is posted on this view and runs only after the given delay.
		postDelayed(new BackgroundPickerCloseTask(this), delay);
	}

	@Override
	protected String getTitle() {
		return "换背景";
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return new CardStuntAnimation(getScreenWidth(), getScreenHeight());
	}
}
