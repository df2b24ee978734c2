/*
 * Renders one download task as a list row: a single-line title, a progress bar beneath it, and on
 * the right a pause button, a resume button or a small status label. onInit builds the children.
 * bind loads a task's title, byte counts, listeners and task id. setStatus chooses which
 * right-hand control is visible. Between binds, the row's own DownloadProgressListener keeps
 * progress and state current by matching broadcast task ids against taskId.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.LayoutIds;
import com.dt.radio.mobile.ViewIds;
import com.dt.radio.mobile.widget.DownloadListener;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class DownloadManagerItemView extends BaseLayout {
	private TextView title;
	private ImageButton downloadButton, suspendButton;
	private TextView status;
	/**
	 * progressBar and taskId are package-visible because DownloadProgressListener reads them.
	 * taskId stays null until the first bind.
	 */
	ProgressBar progressBar;
	String taskId;
	
	/**
	 * Each row gets one listener, created with the view; getProgressChangedListener returns this
	 * same instance every time so the adapter can register it.
	 */
	private DownloadListener progressListener = new DownloadProgressListener(this);

	public DownloadManagerItemView(Context ctx) {
		super(ctx);
	}

	/**
	 * A state outside 0 to 3 matches no branch and leaves the controls as they were.
	 */
	final void setStatus(int state) {
		if (state == 0) {
			// finished
			downloadButton.setVisibility(INVISIBLE);
			suspendButton.setVisibility(INVISIBLE);
			progressBar.setVisibility(INVISIBLE);
			status.setText("已下载");
			status.setVisibility(VISIBLE);
		} else if (state == 1) {
			// running: offer pause
			downloadButton.setVisibility(INVISIBLE);
			suspendButton.setVisibility(VISIBLE);
			progressBar.setVisibility(VISIBLE);
			status.setVisibility(INVISIBLE);
		} else if (state == 2) {
			// paused: offer resume
			downloadButton.setVisibility(VISIBLE);
			suspendButton.setVisibility(INVISIBLE);
			progressBar.setVisibility(VISIBLE);
			status.setVisibility(INVISIBLE);
		} else if (state == 3) {
			// waiting in queue
			downloadButton.setVisibility(INVISIBLE);
			suspendButton.setVisibility(INVISIBLE);
			progressBar.setVisibility(VISIBLE);
			status.setText("等待中");
			status.setVisibility(VISIBLE);
		}
	}

	@Override
	protected void onInit(Context ctx, ScreenMetrics metrics) {
		super.onInit(ctx, metrics);

		setClickable(true);

		View baseLine = new View(ctx);
		addChild(baseLine, new RelativeParams(ctx, 0, 0, 0, 0, -2, 69));

		downloadButton = new ImageButton(ctx);
		suspendButton = new ImageButton(ctx);

		downloadButton.setImageResource(DrawableIds.btn_download);
		suspendButton.setImageResource(DrawableIds.btn_suspend);

		downloadButton.setBackgroundDrawable(null);
		suspendButton.setBackgroundDrawable(null);

		ScreenUtils.setPaddingDip(suspendButton, 15, 15, 15, 15);

		status = new TextView(ctx);
		status.setTextColor(Color.WHITE);
		status.setTextSize(10);
		status.setBackgroundResource(DrawableIds.icon_download_bg);
		status.setGravity(Gravity.CENTER);
		addChild(status,
				new RelativeParams(ctx, 0, 15, 0, 0, 40, 20).centerVertical()
						.alignParentRight());
		
		// Both buttons take the same right-aligned slot, spanning baseLine's height. setStatus
		// never makes both of them visible at once.
		addChild(suspendButton, new RelativeParams(ctx, 0, 0, 0, 0, 69, -2)
				.alignParentRight().alignTop(baseLine).alignBottom(baseLine));
		addChild(downloadButton, new RelativeParams(ctx, 0, 0, 0, 0, 69, -2)
				.alignParentRight().alignTop(baseLine).alignBottom(baseLine));

		title = new TextView(ctx);
		title.setTextSize(15);
		title.setTextColor(0xffffffff);
		title.setSingleLine();
		title.setEllipsize(TextUtils.TruncateAt.END);
		// The title is laid out left of suspendButton. Even when that button is invisible it still
		// reserves its width, so the title never runs under either button.
		addChild(
				title,
				new RelativeParams(ctx, 10, 0, 10, 0, -2, -2).alignParentLeft()
						.leftOf(suspendButton).alignTop(baseLine));

		View pb = inflate(ctx, LayoutIds.download_progressbar, null);
		// Found before addChild, which gives the inflated view a new id.
		progressBar = (ProgressBar) pb.findViewById(ViewIds.downloadProgress);
		ScreenUtils.setPaddingDip(pb, 0, 0, 0, 0);
		addChild(
				pb,
				new RelativeParams(ctx, 0, 0, 5, 1, -2, -2).below(title)
						.alignLeft(title).leftOf(suspendButton));

		// The empty state set matches everything, so it must come after the selected and pressed
		// entries.
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(
				0x66000000));
		d.addState(new int[] {}, new ColorDrawable(0x66000000));
		setBackgroundDrawable(d);
	}

	public void bind(String titleText, int state, int position, OnClickListener openListener,
			OnClickListener pauseListener, OnClickListener downloadListener, int bytesTotal, int bytesCurrent, String taskId) {
		// a task that is not waiting and has read everything counts as finished
		if (state != 3 && bytesCurrent == bytesTotal){
			state = 0;
		}
		title.setText(titleText);
		setOnClickListener(openListener);
		setTag(position);
		this.taskId = taskId;

		downloadButton.setTag(position);
		suspendButton.setTag(position);
		
		// The maximum is set first because ProgressBar clamps progress to its current maximum. In
		// the other order, progress could be cut down to a previous task's smaller total.
		progressBar.setMax(bytesTotal);
		progressBar.setProgress(bytesCurrent);
		
		suspendButton.setOnClickListener(pauseListener);
		downloadButton.setOnClickListener(downloadListener);

		// setStatus runs last, using the state after the finished override above.
		setStatus(state);
	}
	
	public DownloadListener getProgressChangedListener() {
		return progressListener;
	}
		
}
