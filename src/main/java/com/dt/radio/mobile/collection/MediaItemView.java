/*
 * Draws one task row in the sortable list: a title, a download button and a status label, with the
 * title highlighted when the row is the current task. bind stores the mode and media key and then
 * applies the status. The MediaItemListener created in the constructor reapplies the status when
 * an event carries that key, reading the stored mode. initLayout has to run before bind or any
 * status event, because the child views are made there.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.widget.DownloadListener;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class MediaItemView extends BaseLayout {

	private DownloadListener progressListener;
	private TextView statusView;
	private TextView titleView;
	private ImageButton downloadButton;
	private int mode;

	String mediaKey;

	public MediaItemView(final Context context) {
		super(context);

		progressListener = new MediaItemListener(MediaItemView.this);
	}

	/**
	 * Mode matters only for status 4: in mode 1 the button stays hidden, otherwise it shows.
	 * Status 0 and any value other than 4 show the label in every mode. For example, mode 1 with
	 * status 0 ends with the label visible and the button hidden.
	 */
	final void setStatus(int status) {
		if (status == 0) {
			statusView.setVisibility(View.VISIBLE);
			statusView.setText("已下载");
			downloadButton.setVisibility(View.INVISIBLE);
		} else if (status == 4) {
			statusView.setVisibility(View.INVISIBLE);
			if (mode == 1) {
				downloadButton.setVisibility(View.INVISIBLE);
			} else {
				downloadButton.setVisibility(View.VISIBLE);
			}
		} else {
			statusView.setVisibility(View.VISIBLE);
			statusView.setText("下载中");
			downloadButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onInit(final Context context, final ScreenMetrics metrics) {
		super.onInit(context, metrics);

		setClickable(true);

		// empty view that sets the row height
		View backView = new View(context);
		this.addChild(backView, new RelativeParams(context, 0, 0, 0, 0, -2, 69));

		// download button
		downloadButton = new ImageButton(context);
		downloadButton.setImageResource(DrawableIds.btn_download);
		downloadButton.setBackgroundDrawable(null);
		// The button's width uses the same value as the row height given to backView, and the
		// button is stretched between backView's top and bottom.
		this.addChild(downloadButton, new RelativeParams(context, 0, 0, 0, 0, 69, -2).alignParentRight().alignTop(backView)
				.alignBottom(backView));

		// 下载状态
		statusView = new TextView(context);
		statusView.setTextColor(0xffffffff);
		statusView.setTextSize(10);
		statusView.setBackgroundResource(DrawableIds.icon_download_bg);
		statusView.setGravity(Gravity.CENTER);
		this.addChild(statusView, new RelativeParams(context, 0, 15, 0, 0, 40, 20).alignParentRight().centerVertical());

		// 标题
		titleView = new TextView(context);
		titleView.setTextSize(15);
		titleView.setTextColor(0xffffffff);
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		this.addChild(titleView, new RelativeParams(context, 10, 0, 0, 0, -2, -2).alignParentLeft().leftOf(downloadButton)
				.centerInParent());

		// background
		StateListDrawable stateListDrawable = new StateListDrawable();
		final int selectedColor = 0x9973ace1;
		final int normalColor = 0x66000000;
		stateListDrawable.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled }, new ColorDrawable(
				selectedColor));
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, new ColorDrawable(
				selectedColor));
		// The first matching entry wins, so the empty state set added last acts as the default.
		stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(normalColor));
		stateListDrawable.addState(new int[] {}, new ColorDrawable(normalColor));

		this.setBackgroundDrawable(stateListDrawable);
	}

	public void bind(String title, int mode, int status, int position, OnClickListener itemListener,
			OnClickListener downloadListener, String mediaKey, boolean isCurrent) {
		this.titleView.setText(title);

		if (isCurrent) {
			// The current task's title uses the same colour as the selected background.
			this.titleView.setTextColor(0x9973ace1);
		} else {
			this.titleView.setTextColor(0xffffffff);
		}

		// mode 1 shows neither the download button nor the status
		if (mode == 1) {
			downloadButton.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.INVISIBLE);
		} else {
			downloadButton.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.VISIBLE);
		}

		this.setOnClickListener(itemListener);
		this.setTag(position);

		downloadButton.setTag(position);
		downloadButton.setOnClickListener(downloadListener);
		this.mediaKey = mediaKey;
		// Stored before setStatus, which reads this field, and kept for later status events.
		// setStatus then overrides the visibility set above.
		this.mode = mode;

		setStatus(status);
	}

	public DownloadListener getProgressChangedListener() {
		return progressListener;
	}
}
