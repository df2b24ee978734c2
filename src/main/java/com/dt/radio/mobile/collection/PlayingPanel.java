/*
 * Builds the now-playing screen in onInit: a dimming mask, a scrollable poster with info text, and
 * a bottom control bar. The bar holds a marquee title, overlapping play and pause buttons under a
 * breathing animation, navigation buttons, a seek bar with time labels and a centred loading
 * panel. Initial visibility follows the controller's state. Five subscribers are then registered
 * on controller events, each holding the views it updates, while click listeners send user actions
 * back to the controller.
 */
package com.dt.radio.mobile.collection;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.LayoutIds;
import com.dt.radio.mobile.ViewIds;
import com.dt.radio.mobile.playback.PlayerController;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.image.loader.ImageLoader;

public class PlayingPanel extends BaseLayout {

	/**
	 * The listener and subscriber classes in this package use it to issue commands and read
	 * playback state.
	 */
	PlayerController controller;
	/**
	 * Static, so it is decoded by the first panel built, then shared by later panels and used by
	 * ContentUpdateCallback.
	 */
	static Bitmap backgroundBitmap;
	/**
	 * Assigned in onInit before the subscriptions are made; ContentUpdateCallback sets its text
	 * and visibility.
	 */
	TextView infoView;
	TextView titleView;

	/**
	 * The controller is passed to the superclass constructor as well as kept in the field.
	 */
	public PlayingPanel(PlayerController context) {
		super(context);
		controller = context;
		if (backgroundBitmap == null) {
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.playing_bg);
		}
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		float screenWidth = getScreenWidthDip();

		ScrollView scrollView = new ScrollView(context);
		scrollView.setFadingEdgeLength(0);
		View maskView = new View(context);
		// Alpha 0x5F makes this black about 37% opaque, dimming whatever lies under the panel.
		maskView.setBackgroundColor(0x5F000000);

		addChild(maskView, new RelativeParams(context, 0, 0, 0, 0, MATCH_PARENT, MATCH_PARENT));

		// Height of the bottom control bar. The scroll view is bounded above it and the divider
		// line sits on its top edge.
		float playControlHeight = 120F;
		BaseLayout contentLayout = new BaseLayout(context);
		scrollView.addView(contentLayout,
				new RelativeParams(context, 0, 0, 0, 0, MATCH_PARENT, MATCH_PARENT).alignBottom(scrollView)
						.alignLeft(scrollView).alignTop(scrollView).alignRight(scrollView));

		// Width after the 20 left and 20 right margins. For a 360-wide screen this is 360 - 40 =
		// 320, and the poster height below is 213 * 320 / 426 = 160.
		float portraitWidth = screenWidth - 40F;

		ImageView posterView = new ImageView(context);
		posterView.setImageResource(DrawableIds.playing_bg);
		posterView.setScaleType(ImageView.ScaleType.FIT_XY);
		// keep the poster at a 426:213 aspect ratio
		contentLayout.addChild(posterView, new RelativeParams(context, 20F, 20F, 20F, 0F, MATCH_PARENT, 213.0F * (portraitWidth / 426.0F)));

		View bottomForControl = new View(context);
		// Alpha 0x7F, about half-opaque black, makes the control bar darker than the mask drawn
		// beneath it.
		bottomForControl.setBackgroundColor(0x7F000000);
		addChild(bottomForControl,
				new RelativeParams(context, 0, 0, 0, 0, MATCH_PARENT, playControlHeight).alignParentBottom());
 
		titleView = new MarqueeTextView(this, context);
		titleView.setText(controller.getNowPlayingText());
		titleView.setTextSize(15F);
		titleView.setSingleLine();
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setGravity(Gravity.CENTER);
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleView.setMarqueeRepeatLimit(-1);
		addChild(titleView, new RelativeParams(context, 2F, 0, 8, 0, MATCH_PARENT, WRAP_CONTENT).alignTop(bottomForControl).centerInParent());

		ImageButton playButton = new ImageButton(context);
		playButton.setScaleType(ImageView.ScaleType.CENTER);
		playButton.setBackgroundResource(DrawableIds.btn_play);

		// Play and pause get identical bottom-centred parameters, so they occupy one spot and
		// visibility decides which one shows.
		addChild(playButton, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignParentBottom().centerHorizontal());

		ImageButton pauseButton = new ImageButton(context);
		pauseButton.setScaleType(ImageView.ScaleType.CENTER);
		pauseButton.setBackgroundResource(DrawableIds.btn_pause);

		addChild(pauseButton, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignParentBottom().centerHorizontal());

		ImageView breatheView = new ImageView(context);
		breatheView.setBackgroundResource(DrawableIds.breathe);
		// The cast requires the breathe resource to be an animation drawable. The instance is
		// handed to ProgressUpdater rather than started here.
		AnimationDrawable animationDrawable = (AnimationDrawable) breatheView.getBackground();

		// Aligning all four edges to the play button lays the animation exactly over the play and
		// pause spot.
		addChild(breatheView,
				new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignLeft(playButton).alignBottom(playButton)
						.alignRight(playButton).alignTop(playButton));

		// When audio is active, pause and the animation are visible; otherwise only play is
		// visible. This matches what PlayCallback and PauseCallback later toggle.
		if (controller.isAudioActive()) {
			// INVISIBLE keeps the layout slot so the overlapping buttons stay aligned.
			playButton.setVisibility(View.INVISIBLE);
		} else {
			pauseButton.setVisibility(View.INVISIBLE);
			breatheView.setVisibility(View.INVISIBLE);
		}

		playButton.setOnClickListener(new PlayClickListener(this));
		pauseButton.setOnClickListener(new PauseClickListener(this));
 

		ImageButton moreButton = new ImageButton(context);
		moreButton.setImageResource(DrawableIds.btn_more);
		// 0xFFFFFF has zero alpha, giving these image buttons a transparent background.
		moreButton.setBackgroundColor(0xFFFFFF);
		addChild(moreButton, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignParentRight().alignTop(playButton)
				.alignBottom(playButton).centerVertical());
 

		moreButton.setOnClickListener(new MoreClickListener(this));

		ImageButton closeButton = new ImageButton(context);
		closeButton.setImageResource(DrawableIds.btn_back);

		closeButton.setBackgroundColor(0xFFFFFF);
		addChild(closeButton, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignParentLeft().alignTop(playButton)
				.alignBottom(playButton).centerVertical());

		closeButton.setOnClickListener(new CloseClickListener(this));

		ImageButton previousButton = new ImageButton(context);
		previousButton.setImageResource(DrawableIds.btn_pre);

		previousButton.setBackgroundColor(0xFFFFFF);
		// Previous sits between the back button and play, and next between play and more, all on
		// the play button's row.
		addChild(previousButton,
				new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).alignParentBottom().rightOf(closeButton).leftOf(playButton)
						.alignBottom(closeButton).alignTop(closeButton));

		previousButton.setOnClickListener(new PreviousClickListener(this));
		ImageButton nextButton = new ImageButton(context);
		nextButton.setImageResource(DrawableIds.btn_next);
		nextButton.setBackgroundColor(0xFFFFFF);
		addChild(nextButton, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT, WRAP_CONTENT).rightOf(playButton).leftOf(moreButton).alignBottom(moreButton)
				.alignTop(moreButton));

		nextButton.setOnClickListener(new NextClickListener(this));

		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(DrawableIds.progress_bar_playing));

		TextView loadingView = new TextView(context);
		loadingView.setText("亲,正在为您加载!");
		loadingView.setTextSize(14F);
		loadingView.setTextColor(0xFFFFFFFF);
		loadingView.setGravity(Gravity.CENTER);

		BaseLayout loadingPanel = new BaseLayout(context);
		loadingPanel.addChild(progressBar, new RelativeParams(context, 0, 0, 20F, 0, WRAP_CONTENT, WRAP_CONTENT).centerHorizontal());
		loadingPanel.addChild(loadingView, new RelativeParams(context, 0, 0, 2F, 0, MATCH_PARENT, WRAP_CONTENT).centerHorizontal().below(progressBar));

		// Its visibility is set at the end of onInit, and it is also handed to PlayerInfoUpdater
		// and ContentUpdateCallback.
		addChild(loadingPanel, new RelativeParams(context, 3F, 3F, 0, 0, WRAP_CONTENT, WRAP_CONTENT).centerInParent());

		this.infoView = new TextView(context);
		infoView.setTextSize(16F);
		infoView.setTextColor(0xFFFFFFFF);
		infoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		contentLayout.addChild(infoView, new RelativeParams(context, 10F, 10F, 10F, 0, WRAP_CONTENT, WRAP_CONTENT).below(posterView));

		// Added after the mask so it draws over it, and bounded by the top of the control bar.
		addChild(scrollView, new RelativeParams(context, 0, 0, 0, 0, MATCH_PARENT, MATCH_PARENT).above(bottomForControl));

		// Sizes are fractions of screen width: at a width of 360, each time label is 50.4 by 22.68
		// and the seek bar is 266.4 wide.
		float w = getScreenWidthDip();
		final TextView startTime = new TextView(context);
		startTime.setTextSize(14F);
		startTime.setTextColor(0xFFFFFFFF);
		startTime.setGravity(Gravity.CENTER);
		addChild(startTime,
				new RelativeParams(context, 3F, 0, 0, 0, w * 0.14F, w * 0.063F).above(playButton).below(titleView).rightOf(startTime).centerVertical());

		final TextView endTime = new TextView(context);
		endTime.setTextSize(14F);
		endTime.setTextColor(0xFFFFFFFF);
		endTime.setGravity(Gravity.CENTER);
		addChild(endTime,
				new RelativeParams(context, 0, 3F, 0, 0, w * 0.14F, w * 0.063F).above(playButton).below(titleView).alignParentRight().centerVertical());

		// add progress bar
		View sbcontainer = inflate(context, LayoutIds.seekbar, null);
		// The cast assumes the inflated layout holds a SeekBar under this id; it is the container
		// that joins the panel.
		SeekBar sb = (SeekBar) sbcontainer.findViewById(ViewIds.soundProgress);

		addChild(sbcontainer,
				new RelativeParams(context, 3F, 3F, 0, 0, w * 0.74F, WRAP_CONTENT).alignTop(startTime).alignBottom(startTime).centerInParent());
		// The bar runs from 0 to 100 and starts at 0. ProgressUpdater receives the bar, and the
		// controller's seek listener handles user drags.
		sb.setMax(100);
		sb.setProgress(0);
		sb.setOnSeekBarChangeListener(controller.getSeekListener());

		View topLine = new View(context);
		topLine.setBackgroundResource(DrawableIds.playing_divier);
		addChild(topLine, new RelativeParams(context, 0, 0, 0, 0, MATCH_PARENT, 1.0F).above(bottomForControl));

		// Content that differs from what is playing shows the loading panel and hides the info
		// text. Otherwise the views are filled now, as ContentUpdateCallback does later.
		if (controller.isDifferentFromPlaying()) {
			loadingPanel.setVisibility(View.VISIBLE);
			infoView.setVisibility(View.INVISIBLE);
		} else {
			loadingPanel.setVisibility(View.INVISIBLE);
			infoView.setText(controller.getInfoText());
			if (controller.getCurrentType() == 1) {
				posterView.setImageResource(DrawableIds.playing_bg);
			} else{
				ImageLoader.getInstance(getContext()).display(posterView, controller.getCoverUrl(), backgroundBitmap, backgroundBitmap);
			}

			infoView.setVisibility(View.VISIBLE);
		}
		// Runs after the block above, so type 1 always ends on the fixed poster and hides the seek
		// bar and both time labels.
		if (controller.getCurrentType() == 1) {
			posterView.setImageResource(DrawableIds.playing_bg);
			sb.setVisibility(View.INVISIBLE);
			startTime.setVisibility(View.INVISIBLE);
			endTime.setVisibility(View.INVISIBLE);

		} else {
			sb.setVisibility(View.VISIBLE);
			startTime.setVisibility(View.VISIBLE);
			endTime.setVisibility(View.VISIBLE);
		}

		// Each subscriber keeps the views it changes, and these event name strings must match
		// those the controller publishes.
		controller.subscribeEvent("updateProgress", new ProgressUpdater(this, animationDrawable, sb, startTime, endTime));
		controller.subscribeEvent("playMedia", new PlayerInfoUpdater(this, sb, startTime, endTime, loadingPanel, posterView));
		controller.subscribeEvent("updateContent", new ContentUpdateCallback(this, loadingPanel, posterView));
		controller.subscribeEvent("play", new PlayCallback(this, playButton, pauseButton, breatheView));
		controller.subscribeEvent("pause", new PauseCallback(this, playButton, pauseButton, breatheView));
	}


 
}
