/*
 * Abstract base for a task list screen built from a SortableMediaView that receives this panel.
 * Subclasses supply the row count, per-row title, type, status code, current-row test, play and
 * download, and the ascending or descending sort direction.
 */
package com.dt.radio.mobile.playback;

import com.dt.radio.mobile.collection.SortableMediaView;
import com.dt.radio.mobile.widget.DownloadStore;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class TaskListPanel extends BaseScreen implements DownloadStore{


	public abstract int getCount();

	@Override
	protected BaseLayout createContentView() {
		return new SortableMediaView(this).initLayout();
	}

	public abstract  String getTitle(int index);

	public abstract int getTaskType(int index);

	public abstract void playAt(int index);

	public abstract void downloadAt(int index);

	public abstract int getStatusCode(int index);

	public abstract boolean isCurrentTask(int index);

	public abstract void sortAscending();

	public abstract void sortDescending();

	public abstract boolean isAscending();



}
