/*
 * Adapts the presenter's chapter list to DownloadItemView rows, all sharing the same three click
 * listeners. createView builds a new row and registers its progress listener with the page's
 * broadcaster, and bindView fills the row from the presenter by position.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import com.v.mobile.ui.widget.BaseListAdapter;

class ChapterListAdapter extends BaseListAdapter {
	final ChapterDownloadPage page;
	final View.OnClickListener itemClickListener;
	final View.OnClickListener pauseClickListener;
	final View.OnClickListener downloadClickListener;
	final Context context;

	ChapterListAdapter(ChapterDownloadPage page,
			View.OnClickListener itemClickListener, View.OnClickListener pauseClickListener, 
			View.OnClickListener downloadClickListener, Context context) {
		super();
		this.page = page;
		this.itemClickListener = itemClickListener;
		this.pauseClickListener = pauseClickListener;
		this.downloadClickListener = downloadClickListener;
		this.context = context;
	}

	@Override
	protected View createView(int position) {
		DownloadItemView view = (DownloadItemView) new DownloadItemView(context).initLayout();
		
		// Registration happens only when a view is created; bind later sets the row's task id,
		// which this listener uses to filter events.
		page.broadcaster.addListener(view.getProgressChangedListener());

		return view;
	}

	@Override
	protected void bindView(View view, int position) {
				
		((DownloadItemView) view).bind(page.presenter.getTitle(position),
				page.presenter.getStatus(position), position, itemClickListener,
				pauseClickListener, downloadClickListener, page.presenter.getTotalBytes(position),
				page.presenter.getDownloadedBytes(position), page.presenter.getUrl(position));
	}

	/**
	 * The row count comes straight from the presenter, so every position below it must be valid
	 * for the presenter's getters.
	 */
	@Override
	public int getCount() {
		return page.presenter.getCount();
	}
}
