/*
 * Builds the collection screen: a translucent ListView whose rows come from CollectionAdapter,
 * with play and download click listeners that call back into the ProgramListPanel host. The host
 * is both this view's context and the source behind every adapter call. The list refreshes when
 * the host publishes add, delete or update events for the collection.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.widget.ListView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.playback.ProgramListPanel;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class CollectionView extends BaseLayout {

	DownloadAdapter dataSource;
	ProgramListPanel host;

	public CollectionView(final ProgramListPanel host) {
		super(host);
		this.host = host;

		// Created in the constructor, before onInit attaches the adapter, because download rows
		// register their status listeners on it as soon as they are created.
		dataSource = new DownloadAdapter(host, host, true);
	}

	@Override
	protected void onInit(final Context context, final ScreenMetrics metrics) {

		super.onInit(context, metrics);

		ListView view = new ListView(context);
		view.setDivider(getResources().getDrawable(DrawableIds.underline));
		// A zero cache colour hint lets the translucent background show through while the list
		// scrolls.
		view.setCacheColorHint(0);
		view.setFadingEdgeLength(0);
		view.setBackgroundColor(0x5f000000);
		view.setFastScrollEnabled(true);
		view.setVerticalScrollBarEnabled(false);
		this.addChild(view, new RelativeParams(context, 0, 0, 3, 0, -1, -1));

		OnClickListener playListener = new CollectionPlayClickListener(CollectionView.this);

		OnClickListener downloadListener = new CollectionDownloadClickListener(CollectionView.this);

		CollectionAdapter adapter = new CollectionAdapter(CollectionView.this, playListener, downloadListener, context);

		view.setAdapter(adapter);

		// 注册订阅事件
		CollectionRefreshListener refresher = new CollectionRefreshListener(CollectionView.this, view, adapter);

		// One subscriber handles all three events by notifying the adapter, which rebinds every
		// row.
		host.subscribeEvent("addCollection", refresher);

		host.subscribeEvent("deleteCollection", refresher);

		host.subscribeEvent("updateCollection", refresher);
	}
}
