/*
 * Draws one chapter row: a title, a progress bar, and a right-hand slot that holds a download
 * button, a pause button or a status label. bind loads the row's data and listeners and then calls
 * setStatus, which picks which of those views are visible. ItemProgressListener later updates the
 * same bar and status, but only for events whose task id matches the one bind stored. onInit must
 * have run before bind or setStatus, because it creates every child they touch.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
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

public class DownloadItemView extends BaseLayout {

	public DownloadItemView(Context context) {
		super(context);
	}

	/**
	 * Both buttons take the same right-hand slot; setStatus never makes both visible at once.
	 */
	private ImageButton downloadButton, suspendButton;
	private TextView statusText;
	private TextView titleView;

	/**
	 * Package-visible so ItemProgressListener can write progress into it directly.
	 */
	ProgressBar progressBar;
	/**
	 * Task id of the bound item; it is null until bind runs, and the progress listener compares
	 * event ids against it.
	 */
	String taskId;

	/**
	 * Created along with the view and handed out by getProgressChangedListener so the adapter can
	 * register it.
	 */
	private DownloadListener progressListener = new ItemProgressListener(this);

	// 0: downloaded, 1: downloading, 2: paused, 3: waiting
	final void setStatus(int status) {
		// A status outside 0 to 3 matches no branch and leaves the previous visibility in place.
		// For example, status 2 shows the download button and keeps the bar visible, so a paused
		// item can be resumed.
		if (status == 0) {
			downloadButton.setVisibility(View.INVISIBLE);
			suspendButton.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			statusText.setText("已下载");
			statusText.setVisibility(View.VISIBLE);
		} else if (status == 1) {
			downloadButton.setVisibility(View.INVISIBLE);
			suspendButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.INVISIBLE);
		} else if (status == 2) {
			downloadButton.setVisibility(View.VISIBLE);
			suspendButton.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.INVISIBLE);
		} else if (status == 3) {
			downloadButton.setVisibility(View.INVISIBLE);
			suspendButton.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			statusText.setText("等待中");
			statusText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onInit(Context context, ScreenMetrics sm) {
		super.onInit(context, sm);

		setClickable(true);

		// The spacer gives the buttons a top and bottom edge to align to.
		View spacer = new View(context);
		addChild(spacer, new RelativeParams(context, 0f, 0f, 0f, 0f, -2f, 69f));

		downloadButton = new ImageButton(context);
		suspendButton = new ImageButton(context);

		downloadButton.setImageResource(DrawableIds.btn_download);
		suspendButton.setImageResource(DrawableIds.btn_suspend);
		downloadButton.setBackgroundDrawable(null);
		suspendButton.setBackgroundDrawable(null);

		ScreenUtils.setPaddingDip(suspendButton, 15, 15, 15, 15);

		// The pause button and the download button get the same position, one on top of the other.
		addChild(suspendButton, new RelativeParams(context, 0f, 0f, 0f,
				0f, 69f, -2f).alignParentRight().alignTop(spacer).alignBottom(spacer));
		addChild(downloadButton, new RelativeParams(context, 0f, 0f, 0f,
				0f, 69f, -2f).alignParentRight().alignTop(spacer).alignBottom(spacer));

		statusText = new TextView(context);
		statusText.setTextColor(0xffffffff);
		statusText.setTextSize(10);
		statusText.setBackgroundResource(DrawableIds.icon_download_bg);
		statusText.setGravity(Gravity.CENTER);

		// The status label sits in the same right-hand slot as the buttons and is shown only for
		// the downloaded and waiting states.
		addChild(statusText, new RelativeParams(context, 0f, 15f, 0f,
				0f, 40f, 20f).centerVertical().alignParentRight());

		titleView = new TextView(context);
		titleView.setTextSize(15);
		titleView.setTextColor(0xffffffff);

		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.END);

		// The title stops at the pause button's left edge; a single line with an end ellipsis
		// keeps long titles from wrapping.
		addChild(titleView, new RelativeParams(context, 10f, 0f, 10f, 0f,
				-2f, -2f).alignParentLeft().leftOf(suspendButton).alignTop(spacer));

		// The progress bar comes from an inflated layout; the cast expects a ProgressBar with this
		// id inside it.
		View spacer2 = View.inflate(context, LayoutIds.download_progressbar,
				null);
		// Must be looked up before setStatus or bind runs, since both use progressBar, and before
		// addChild, which gives the inflated view a new id.
		progressBar = (ProgressBar) spacer2.findViewById(ViewIds.downloadProgress);
		ScreenUtils.setPaddingDip(spacer2, 0, 0, 0, 0);
		addChild(spacer2, new RelativeParams(context, 0f, 0f, 5f, 1f,
				-2f, -2f).below(titleView).alignLeft(titleView).leftOf(suspendButton));

		// The row background is translucent blue while the row is selected or pressed, and
		// translucent black otherwise. A StateListDrawable uses the first state set that matches,
		// so the empty set added last is the fallback.
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled },
				new ColorDrawable(0x9973ace1));
		d.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled },
				new ColorDrawable(0x9973ace1));
		d.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(0x66000000));
		d.addState(new int[0], new ColorDrawable(0x66000000));

		setBackgroundDrawable(d);
	}

	public void bind(String title, int dlstate, int position,
			final View.OnClickListener listener,
			final View.OnClickListener suspendListener,
			final View.OnClickListener resumeListener, final int max,
			final int progress, String taskId) {

		// a finished transfer shows as downloaded unless it is still waiting
		if (dlstate != 3) {
			// Example: with max 500 and progress 500, state 1 becomes 0 and the row shows as
			// downloaded, while state 3 stays waiting. A zero total with zero progress also counts
			// as downloaded.
			if (progress == max)
				dlstate = 0;
		}

		titleView.setText(title);
		setOnClickListener(listener);
		// Position tags are what the click listeners cast back to Integer to find the item.
		setTag(position);

		this.taskId = taskId;

		downloadButton.setTag(position);
		suspendButton.setTag(position);

		progressBar.setMax(max);
		progressBar.setProgress(progress);

		// In ChapterListAdapter these are ChapterPauseListener and ChapterDownloadListener, so
		// pause and download both act through the presenter's applyAction.
		suspendButton.setOnClickListener(suspendListener);
		downloadButton.setOnClickListener(resumeListener);
		
		setStatus(dlstate);
	}
	
	public DownloadListener getProgressChangedListener()
	{
		return progressListener;
	}
}
