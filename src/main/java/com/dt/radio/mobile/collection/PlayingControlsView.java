/*
 * Builds the lower controls page of the now-playing screen: a dimmed full-size backdrop, a dark
 * bottom bar with five labelled icon buttons, and a volume seek bar above a volume label. Each
 * listener holds this view, and all except the comment button's call back into playerHost, the
 * PlayerControlPanel passed to the constructor. That object therefore owns the collect, share,
 * download, timer and volume behaviour. Initial icon and enabled states are read from playerHost
 * once in onInit. Later changes come from CollectClickListener and from DownloadStateListener
 * registered on the DownloadAdapter.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.LayoutIds;
import com.dt.radio.mobile.ViewIds;
import com.dt.radio.mobile.playback.PlayerControlPanel;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.dt.radio.mobile.widget.DownloadAdapter;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

/**
 * 正在播放底部控制部分，volume音量控制，分享、收藏、下载、定时等
 */

public class PlayingControlsView extends BaseLayout {
	/**
	 * Listeners in this package read this field directly to reach the player.
	 */
	final PlayerControlPanel playerHost;
    /**
     * Built with playerHost as both constructor arguments; onInit registers a
     * DownloadStateListener on it so status events can re-enable or disable the download icon.
     */
    private DownloadAdapter downloadManager;

	
	public PlayingControlsView(PlayerControlPanel player) {
		super(player);
		playerHost = player;
		downloadManager = new DownloadAdapter(playerHost, playerHost);
		
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		
		// Full-size half-transparent black backdrop (alpha 0x7F) behind everything else on the
		// page.
		View bg = new View(context);
		bg.setBackgroundColor(0x7F000000);
		addChild(bg, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, -1.0f));
		
		// Darker bottom bar (alpha 0xB3), 120 units tall; every icon aligns its top to this bar,
		// so it anchors the whole button row.
		View bar = new View(context);
		bar.setBackgroundColor(0xB3000000);
		addChild(bar, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 120.0f).alignParentBottom());
		
		// One-unit divider line placed directly above the bar.
		View divier = new View(context);
		divier.setBackgroundResource(DrawableIds.playing_divier);
		addChild(divier, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 1.0F).above(bar));
		
		TextView volumeLabel = new TextView(context);
		volumeLabel.setText("\u97f3\u91cf");
		volumeLabel.setTextSize(15.0F);
		volumeLabel.setTextColor(0xFFFFFFFF);
		volumeLabel.setGravity(Gravity.CENTER);
		// The volume label is pinned to the parent's bottom, and the seek bar is later placed
		// above it.
		addChild(volumeLabel, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 8.0f, -1.0F, -2.0F).alignParentBottom());
		
		// Each icon is one seventh of the screen width in dip, roughly 51 dip on a 360-dip screen.
		float iconWidth = getScreenWidthDip() / 7;
		
		final ImageButton collect = new ImageButton(context);
		
		// The collect icon reflects isCollected at build time, and CollectClickListener
		// refreshes it after every click.
		if(playerHost.isCollected()) 
			collect.setImageResource(DrawableIds.btn_collect_selected);
		else 
			collect.setImageResource(DrawableIds.btn_collect_normal);
		
		// The 18 units of bottom padding keep the icon clear of the label, which is aligned to the
		// button's bottom edge and sits inside its bounds.
		ScreenUtils.setPaddingDip(collect, 0, 0, 0, 18);
		// Collect is centred, share is pinned left and download pinned right; comment and timer
		// are then placed into the gaps between them.
		addChild(collect, new RelativeParams(context, 0.0f, 0.0f, 4.0f, 0.0f, iconWidth, -2.0F).alignTop(bar).centerHorizontal());
		
		TextView collectLabel = new TextView(context);
		collectLabel.setText("\u6211\u7684");
		collectLabel.setTextSize(12.0F);
		collectLabel.setTextColor(0xFFFFFFFF);
		collectLabel.setGravity(Gravity.CENTER);
		// The label takes the button's left, right and bottom edges, so it is centred under the
		// icon within the padded area.
		addChild(collectLabel, new RelativeParams(context, 1.0f, 0.0f, 0.0f, 0.0f, -2.0F, -2.0F).alignLeft(collect).alignRight(collect).alignBottom(collect));
		
		ImageButton share = new ImageButton(context);
		share.setImageResource(DrawableIds.btn_shared_normal);
		ScreenUtils.setPaddingDip(share, 0, 0, 0, 18);
		// The 10-unit first spacing value insets share from the left edge; download mirrors this
		// with its second value on the right.
		addChild(share, new RelativeParams(context, 10.0f, 0.0f, 4.0f, 0.0f, iconWidth, -2.0F).alignParentLeft().alignTop(bar));
		share.setOnClickListener(new ShareClickListener(this));
		
		TextView shareLabel = new TextView(context);
		shareLabel.setText("\u5206\u4eab");
		shareLabel.setTextSize(12.0F);
		shareLabel.setTextColor(0xFFFFFFFF);
		shareLabel.setGravity(Gravity.CENTER);
		addChild(shareLabel, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -2.0F, -2.0F).alignLeft(share).alignRight(share).alignBottom(share));
		
		
		final ImageButton download = new ImageButton(context);
		// Downloading stays disabled when the item already has a download or is of type 1;
		// DownloadStateListener can switch it back on later.
		if (playerHost.hasDownload() || playerHost.getCurrentType() == 1) {
			download.setImageResource(DrawableIds.btn_download2_disabled);
			download.setEnabled(false);
		} else {
			download.setImageResource(DrawableIds.btn_download2_normal);
			download.setEnabled(true);
		}
		ScreenUtils.setPaddingDip(download, 0, 0, 0, 18);
		// Added before comment and timer, because timer's leftOf(download) needs this view to
		// exist already.
		addChild(download, new RelativeParams(context, 0.0f, 10.0f, 4.0f, 0.0f, iconWidth, -2.0F).alignParentRight().alignTop(bar));
		
		download.setOnClickListener(new DownloadClickListener(this));
		
		TextView downloadLabel = new TextView(context);
		downloadLabel.setText("\u4e0b\u8f7d");
		downloadLabel.setTextSize(12.0F);
		downloadLabel.setGravity(Gravity.CENTER);
		downloadLabel.setTextColor(0xFFFFFFFF);
		addChild(downloadLabel, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -2.0F, -2.0F).alignLeft(download).alignRight(download).alignBottom(download));
		
		
		ImageButton comment = new ImageButton(context);
		comment.setImageResource(DrawableIds.btn_discuss_normal);
		
		ScreenUtils.setPaddingDip(comment, 0, 0, 0, 18);
		// Comment sits between share and collect, with both horizontal spacing values set to 5.7%
		// of the screen width, about 20.5 dip on a 360-dip screen.
		addChild(comment, new RelativeParams(context, getScreenWidthDip() * 0.057f, getScreenWidthDip() * 0.057f, 4.0f, 0.0f, iconWidth, -2.0F).rightOf(share).leftOf(collect).alignTop(bar).centerHorizontal());
		// Registered each time onInit runs; the listener changes only this download button and
		// ignores events whose key differs from the current URL.
		downloadManager.addListener(new DownloadStateListener(this, download));
		
		// The comment button has no playerHost action; it only shows a fixed toast.
		comment.setOnClickListener(new ComingSoonClickListener(this, context));
		
		TextView discuzeLabel = new TextView(context);
		discuzeLabel.setText("\u8bc4\u8bba");
		discuzeLabel.setTextSize(12.0F);
		discuzeLabel.setTextColor(0xFFFFFFFF);
		discuzeLabel.setGravity(Gravity.CENTER);
		addChild(discuzeLabel, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -2.0F, -2.0F).alignLeft(comment).alignRight(comment).alignBottom(comment));
		
		
		ImageButton timeoff = new ImageButton(context);
		timeoff.setImageResource(DrawableIds.btn_time_normal);
		ScreenUtils.setPaddingDip(timeoff, 0, 0, 0, 18);
		// Timer mirrors comment on the other side, between collect and download, using the same
		// 5.7% spacing.
		addChild(timeoff, new RelativeParams(context, getScreenWidthDip() * 0.057f, getScreenWidthDip() * 0.057f, 4.0f, 0.0f, iconWidth, -2.0F).rightOf(collect).leftOf(download).alignTop(bar).centerHorizontal());
		
		timeoff.setOnClickListener(new TimerClickListener(this));
		
		TextView timeoffLabel = new TextView(context);
		timeoffLabel.setText("\u5b9a\u65f6");
		timeoffLabel.setTextSize(12.0F);
		timeoffLabel.setGravity(Gravity.CENTER);
		timeoffLabel.setTextColor(0xFFFFFFFF);
		addChild(timeoffLabel, new RelativeParams(context, 2.0f, 0.0f, 0.0f, 0.0f, -2.0F, -2.0F).alignLeft(timeoff).alignRight(timeoff).alignBottom(timeoff));
		
		
		// Each button gets its own instance because an Android drawable keeps one set of bounds
		// and state, so a single instance cannot serve several views.
		ColorStateDrawable s1 = new ColorStateDrawable(new ColorDrawable(0xFF73ACE1));
		ColorStateDrawable s3 = new ColorStateDrawable(new ColorDrawable(0xFF73ACE1));
		ColorStateDrawable s4 = new ColorStateDrawable(new ColorDrawable(0xFF73ACE1));
		ColorStateDrawable s5 = new ColorStateDrawable(new ColorDrawable(0xFF73ACE1));
		ColorStateDrawable s6 = new ColorStateDrawable(new ColorDrawable(0xFF73ACE1));
		
		share.setBackgroundDrawable(s1);
		comment.setBackgroundDrawable(s3);
		collect.setBackgroundDrawable(s4);
		timeoff.setBackgroundDrawable(s5);
		download.setBackgroundDrawable(s6);
		
		// The listener receives the collect button itself so it can swap the icon after each
		// toggle.
		collect.setOnClickListener(new CollectClickListener(this, collect));
		
		// The seek bar layout is inflated and its SeekBar found by id; the whole inflated view is
		// what gets added, above the volume label.
		View seekBar = View.inflate(context, LayoutIds.seekbar, null);
		SeekBar volumeBar = (SeekBar)seekBar.findViewById(ViewIds.soundProgress);
		ScreenUtils.setPaddingDip(seekBar, 0, 0, 0, 0);
		addChild(seekBar, new RelativeParams(context, 15.0f, 15.0f, 15.0f, 1.0F, -2.0F, -2.0F).above(volumeLabel));
		
		// SeekBar clamps progress to the current max, so max is set first for the starting volume
		// to show correctly.
		volumeBar.setMax(playerHost.getMaxVolume());
		volumeBar.setProgress(playerHost.getVolume());
		// The listener is attached after the initial progress, so setting the start value does not
		// call setVolume back on the host.
		volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		
		// A click anywhere on the panel outside the buttons closes the page.
		setOnClickListener(new ControlsClickListener(this));
	}
}
