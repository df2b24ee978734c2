/*
 * Lays out one downloadable row in the collection list: a title on the left and, on the right,
 * either a download button or a small status label, over a background that highlights when pressed
 * or selected. onInit creates the child views, bind attaches the title, position tag, click
 * listeners and media key, and setStatus switches between button and label. The
 * DownloadItemListener made in the constructor calls setStatus again whenever a status event
 * carries this row's key. For that reason initLayout must have run before any bind or status event
 * reaches the row.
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
import com.v.mobile.ui.widget.ScreenUtils;

public class DownloadItemView extends BaseLayout {

	private DownloadListener progressListener;
	private TextView statusView;
	private TextView titleView;
	private ImageButton downloadButton;

	String mediaKey;

	public DownloadItemView(final Context context) {
		super(context);

		progressListener = new DownloadItemListener(DownloadItemView.this);
	}

	/**
	 * Status 0 shows the label with the text for downloaded, status 4 shows the button, and every
	 * other value shows the downloading label. Hidden views are set to INVISIBLE rather than GONE,
	 * so the button keeps its space and the title, placed to its left, keeps the same width.
	 */
	final void setStatus(int status) {
		if (status == 0) {
			statusView.setText("已下载");
			statusView.setVisibility(View.VISIBLE);
			downloadButton.setVisibility(View.INVISIBLE);
		} else if (status == 4) {
			statusView.setVisibility(View.INVISIBLE);
			downloadButton.setVisibility(View.VISIBLE);
		} else {
			statusView.setText("下载中");
			statusView.setVisibility(View.VISIBLE);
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
		ScreenUtils.setPaddingDip(downloadButton, 15, 15, 15, 15);
		this.addChild(downloadButton, new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignParentRight().centerInParent());

		// 下载状态
		statusView = new TextView(context);
		statusView.setTextColor(0xffffffff);
		statusView.setTextSize(10);
		statusView.setBackgroundResource(DrawableIds.icon_download_bg);
		statusView.setGravity(Gravity.CENTER);
		this.addChild(statusView, new RelativeParams(context, 0, 15, 0, 0, 40, 20).centerVertical().alignParentRight());

		// 标题
		titleView = new TextView(context);
		titleView.setTextSize(15.0f);
		titleView.setTextColor(0xffffffff);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setSingleLine(true);
		this.addChild(titleView, new RelativeParams(context, 10, 0, 15, 0, -2, -2).alignParentLeft().leftOf(downloadButton)
				.centerInParent());

		// background
		StateListDrawable stateListDrawable = new StateListDrawable();
		final int selectedColor = 0x9973ace1;
		final int normalColor = 0x66000000;
		// StateListDrawable uses the first entry whose states all match. The specific selected and
		// pressed entries therefore come before the plain enabled entry and the empty default.
		stateListDrawable.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled }, new ColorDrawable(
				selectedColor));
		stateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, new ColorDrawable(
				selectedColor));
		stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(normalColor));
		stateListDrawable.addState(new int[] {}, new ColorDrawable(normalColor));

		this.setBackgroundDrawable(stateListDrawable);
	}

	public void bind(String title, int status, int position, OnClickListener itemListener, String mediaKey,
			OnClickListener downloadListener) {
		this.titleView.setText(title);
		// The row and its button both carry the position as a tag, which is how the shared click
		// listeners find the item.
		this.setTag(position);
		this.setOnClickListener(itemListener);
		downloadButton.setTag(position);
		downloadButton.setOnClickListener(downloadListener);
		this.mediaKey = mediaKey;

		setStatus(status);
	}

	public DownloadListener getProgressChangedListener() {
		return progressListener;
	}
}
