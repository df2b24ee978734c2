/*
 * Builds the task list screen: a refreshable list of MediaItemView rows above two half-width
 * buttons that switch between ascending and descending order, separated by a thin divider. All row
 * data and sort state live in the TaskListPanel. The adapter reads them on each bind, and the
 * buttons' listeners change the order and rebind. The panel's playMedia and updateContent events
 * rebind the list, and updateContent also decides again whether the buttons are shown.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.playback.TaskListPanel;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RefreshListView;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * 可重排序列表界面。
 */

public class SortableMediaView extends BaseLayout {
	DownloadAdapter dataSource;
	Button ascendingButton;
	Button descendingButton;

	TaskListPanel activity;

	public SortableMediaView(final TaskListPanel activity) {

		super(activity);

		this.activity = activity;

		// Built in the constructor so it exists before SortedMediaAdapter.createView registers
		// each row's status listener on it.
		dataSource = new DownloadAdapter(activity, activity, true);
	}

	@Override
	protected void onInit(final Context context, final ScreenMetrics metrics) {

		super.onInit(context, metrics);

		// 正序按钮
		ascendingButton = new Button(context);
		ascendingButton.setText("正序");
		ascendingButton.setTextSize(16);
		// The button for the current order is greyed out and disabled.
		ascendingButton.setTextColor(activity.isAscending() ? 0xff8a909e : 0xffffffff);
		ascendingButton.setBackgroundColor(0xb2000000);
		ascendingButton.setEnabled(!activity.isAscending());
		// Starts hidden; once the adapter is attached, the item count decides whether the buttons
		// and divider are visible.
		ascendingButton.setVisibility(View.GONE);
		this.addChild(ascendingButton, new RelativeParams(context, 0, 0, 0, 0, getScreenWidthDip() / 2, 40).alignParentBottom());

		// 倒序按钮
		descendingButton = new Button(context);
		descendingButton.setText("倒序");
		descendingButton.setTextSize(16);
		// Opposite of the ascending button: when ascending order is active this one is white and
		// enabled, otherwise grey and disabled.
		descendingButton.setTextColor(activity.isAscending() ? 0xffffffff : 0xff8a909e);
		descendingButton.setBackgroundColor(0xb2000000);
		descendingButton.setVisibility(View.GONE);
		descendingButton.setEnabled(activity.isAscending());
		this.addChild(descendingButton, new RelativeParams(context, 0, 0, 0, 0, getScreenWidthDip() / 2, 40).alignParentBottom()
				.rightOf(ascendingButton));

		// divider between the two sort buttons
		View line = new View(context);
		line.setBackgroundColor(0x5f000000);
		line.setVisibility(View.GONE);
		// Centred horizontally and spanning the buttons' height, so it sits on the seam between
		// the two half-width buttons.
		this.addChild(line, new RelativeParams(context, 0, 0, 0, 0, 1, -1).alignTop(descendingButton).alignBottom(descendingButton)
				.centerHorizontal());

		RefreshListView listView = new RefreshListView(context);
		listView.setDivider(getResources().getDrawable(DrawableIds.underline));
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);
		listView.setFastScrollEnabled(true);
		listView.setVerticalScrollBarEnabled(false);
		listView.setBackgroundColor(0x5f000000);
		this.addChild(listView, new RelativeParams(context, 0, 0, 3, 0, -1, -1).above(descendingButton));

		OnClickListener playListener = new ItemPlayClickListener(SortableMediaView.this);
		OnClickListener downloadListener = new ItemDownloadClickListener(SortableMediaView.this);

		SortedMediaAdapter adapter = new SortedMediaAdapter(SortableMediaView.this, playListener, downloadListener, context);

		listView.setAdapter(adapter);

		// An empty list hides both buttons and the divider. MediaUpdatedListener repeats this
		// check after each content update.
		if (activity.getCount() == 0) {
			ascendingButton.setVisibility(View.GONE);
			descendingButton.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {
			ascendingButton.setVisibility(View.VISIBLE);
			descendingButton.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
		}

		ascendingButton.setOnClickListener(new AscendingOrderClickListener(SortableMediaView.this, adapter));

		descendingButton.setOnClickListener(new DescendingOrderClickListener(SortableMediaView.this, adapter));

		activity.subscribeEvent("playMedia", new MediaChangedListener(SortableMediaView.this, adapter));

		// The divider is passed so the update listener can toggle it together with the buttons.
		activity.subscribeEvent("updateContent", new MediaUpdatedListener(SortableMediaView.this, adapter, line));

	}
}
