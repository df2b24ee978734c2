/*
 * Adapts the page's download manager to a list with two kinds of row. Entries whose manager type
 * is 0 become download rows with a progress bar and pause or resume buttons; any other type
 * becomes a plain text row. Titles, status and byte counts are read from page.manager when a row
 * is bound. Download rows hook their progress listener into page.broadcaster when they are
 * created.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import com.v.mobile.ui.widget.BaseListAdapter;

class DownloadListAdapter extends BaseListAdapter {
	final OnClickListener openListener;
	final OnClickListener pauseListener;
	final OnClickListener downloadListener;
	final Context context;
	final DownloadPage page;

	DownloadListAdapter(DownloadPage page, OnClickListener openListener,
			OnClickListener pauseListener,
			OnClickListener downloadListener, Context ctx) {
		this.page = page;
		this.openListener = openListener;
		this.pauseListener = pauseListener;
		this.downloadListener = downloadListener;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return page.manager.getCount();
	}

	@Override
	protected View createView(int position) {
		View v = null;
		if (getItemViewType(position) == 0) {
			v = new DownloadManagerItemView(context).initLayout();
			// Registering here rather than in bindView means each row view subscribes once,
			// however often it is rebound. The listener then filters broadcasts by the task id set
			// in the latest bind.
			page.broadcaster.addListener(((DownloadManagerItemView)v).getProgressChangedListener());
		} else {
			v = new TextItemView(context).initLayout();
		}
		return v;
	}

	@Override
	protected void bindView(View v, int position) {
		int type = getItemViewType(position);
		if (type == 0) {
			((DownloadManagerItemView) v).bind(page.manager.getTitle(position),
					page.manager.getStatus(position), position, openListener,
					pauseListener, downloadListener, page.manager.getTotalBytes(position),
					page.manager.getDownloadedBytes(position), page.manager.getUrl(position));
		} else if (type == 1) {
			((TextItemView) v)
					.bind(page.manager.getTitle(position), position, openListener);
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Collapses every nonzero manager type to 1 so the result stays within the two types that
		// getViewTypeCount declares. For example, manager type 3 yields 1, and that row becomes a
		// TextItemView.
		return page.manager.getType(position) == 0 ? 0 : 1;
	}
}
