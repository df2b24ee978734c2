/*
 * Abstract base for a program list screen built from a CollectionView that receives this panel.
 * Subclasses supply the row count and the per-row title, subtitle, type, status code, enqueue and
 * download hooks, all addressed by row index.
 */
package com.dt.radio.mobile.playback;

import com.dt.radio.mobile.collection.CollectionView;
import com.dt.radio.mobile.widget.DownloadStore;
import com.v.mobile.ui.BaseScreen;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class ProgramListPanel extends BaseScreen implements DownloadStore {

	public abstract int getCount();

	@Override
	protected BaseLayout createContentView() {
		return new CollectionView(this).initLayout();
	}

	public abstract String getTitle(int index);

	public abstract String getSubtitle(int index);

	public abstract int getType(int index);

	public abstract void enqueueSameType(int index);

	public abstract int getStatusCode(int index);

	public abstract void downloadAt(int index);
}
