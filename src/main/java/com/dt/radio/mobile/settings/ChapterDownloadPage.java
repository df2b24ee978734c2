/*
 * Builds the titled page that lists a book's chapters for download. buildContent creates a list
 * whose adapter renders one row per presenter item. It wires three click listeners that send row,
 * pause and download taps back to the presenter. The DownloadAdapter made in the constructor is
 * where each row's progress listener registers. Closing goes through runStuntAnimation, which
 * posts a task that closes the presenter once the animation duration has passed.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.ListPageBase;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class ChapterDownloadPage extends TitledPage {
	
	ListPageBase presenter;
	/**
	 * Progress source shared by all rows; ChapterListAdapter adds each newly created row's
	 * listener to it.
	 */
	DownloadAdapter broadcaster;

	public ChapterDownloadPage(ListPageBase main) {
		super(main);
		
		this.presenter=main;

		this.broadcaster = new DownloadAdapter(main, main);
	}

	@Override
	protected void runStuntAnimation(long duration) {
		
		// The page closes only after the transition animation's duration has passed.
		postDelayed(new ChapterDownloadCloseTask(this), duration);		
	}

	@Override
	protected void buildContent(Context context, ScreenMetrics sm, BaseLayout panel) {

		ListView listPanel = new ListView(context);
		
		listPanel.setDivider(getResources()
				.getDrawable(DrawableIds.underline));
		// A transparent cache colour hint stops the list from painting a solid colour behind rows
		// while it scrolls over the translucent background set below.
		listPanel.setCacheColorHint(0x00000000);
		listPanel.setFadingEdgeLength(0);
		listPanel.setFastScrollEnabled(true);
		listPanel.setVerticalScrollBarEnabled(false);
		listPanel.setBackgroundColor(0x5f000000);
		
		panel.addChild(listPanel,
				new RelativeParams(context, 0f, 0f, 3f, 0f, -1f, -1f));
		
		View.OnClickListener itemClickListener = new ChapterItemListener(this);
		View.OnClickListener pauseClickListener = new ChapterPauseListener(this);
		View.OnClickListener downloadClickListener = new ChapterDownloadListener(this);
		// The three listeners are created once here and shared by every row; each one finds its
		// item from the position tag that DownloadItemView.bind sets.
		ListAdapter adapter = new ChapterListAdapter(
				this, itemClickListener, pauseClickListener, downloadClickListener, context);

		
		listPanel.setAdapter(adapter);
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return new CardStuntAnimation(getScreenWidth(), getScreenHeight());
	}
	
	@Override
	protected String getTitle() {
		return "书籍章节下载";
	}	
}
