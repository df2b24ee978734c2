/*
 * Channel page with a cover banner pager at the top, a paged item list in the middle and a bottom
 * bar holding a status title and a menu button. buildContent wires each part to the shared
 * controller, and subscriptions to "loadEnd", "update", "menuKeyDown" and "playMedia" refresh the
 * views when it fires those events. openSideMenu and closeSideMenu slide the content 70% of the
 * width to uncover a menu panel on the right, with menuState deciding which call may act.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.guide2.GuideSource;
import com.dt.radio.mobile.settings.MainMenuPanel;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.dt.radio.mobile.widget.InterceptViewPager;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.BaseListAdapter;
import com.v.mobile.ui.widget.LoadMoreListView;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class MainPageView extends TitledPage {
	
	/**
	 * Package-visible so the listener classes here read it directly for data, mode, status and
	 * actions.
	 */
	final GuideSource controller;
	
	GestureDetector gestureDetector;
	
	TextView titleView;
	
	ImageButton menuButton;
	
	private View bottomBg;
	
	/**
	 * Full-size overlay on the sliding content; it turns visible as the menu opens and is enabled
	 * only once the slide ends.
	 */
	View menuMask;
	
	/**
	 * Placed like the menu panel so it covers the panel during the close slide, when its click
	 * listener is also cleared.
	 */
	View sideMenuMask;
	
	// -1: side menu closed, 0: animating, 1: side menu open
	int menuState = -1;

	/**
	 * The background bitmap is kept in a static field, so only the first page decodes it.
	 */
	public MainPageView(GuideSource controller) {
		super(controller);
		this.controller = controller;
		this.gestureDetector = new GestureDetector(controller.getActivity(),
				new FlingGestureListener(this));

		if (backgroundBitmap == null)
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.bg_third_theme);
	}
	
	/**
	 * Acts only when closed; state 0 makes repeated calls during the 300 ms slide do nothing, and
	 * SlideEndListener sets 1 at the end.
	 */
	final void openSideMenu() {
		if (menuState == -1) {
			menuState = 0;
			super.setLockedTouch(true);

			// Moves the content 70% of the parent width to the left; fillAfter is false because
			// SlideEndListener sets that offset on the layout itself.
			Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
					Animation.RELATIVE_TO_PARENT, -0.7f, Animation.RELATIVE_TO_PARENT, 0f,
					Animation.RELATIVE_TO_PARENT, 0f);
			anim.setInterpolator(new AnticipateInterpolator());
			anim.setDuration(300);
			anim.setFillAfter(false);
			anim.setAnimationListener(new SlideEndListener(this));
			this.menuMask.setVisibility(View.VISIBLE);
			this.menuButton.setEnabled(false);
			// SlideEndListener re-enables the mask when the slide ends.
			this.menuMask.setEnabled(false);
			getLayoutBackground().startAnimation(anim);
		}
	}

	/**
	 * Reverse slide of 70% to the right; SideMenuCloseListener handles completion.
	 */
	final void closeSideMenu() {
		// Acts only when fully open, so a close requested mid-slide is ignored.
		if (menuState == 1) {
			menuState = 0;
			super.setLockedTouch(false);

			Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
					Animation.RELATIVE_TO_PARENT, 0.7f, Animation.RELATIVE_TO_PARENT, 0f,
					Animation.RELATIVE_TO_PARENT, 0f);
			anim.setDuration(300);
			anim.setFillAfter(false);
			anim.setInterpolator(new OvershootInterpolator());
			anim.setAnimationListener(new SideMenuCloseListener(this));
			this.menuMask.setEnabled(false);
			this.sideMenuMask.setVisibility(View.VISIBLE);
			this.sideMenuMask.setOnClickListener(null);
			getLayoutBackground().startAnimation(anim);
		}
	}
	
	/**
	 * Shared by all instances as the banner placeholder and the loader's fallback images.
	 */
	private static Bitmap backgroundBitmap;
	
	@Override
	protected void runStuntAnimation(long delay) {
		// The delay schedules the first loadData call through DelayedLoadRunnable.
		postDelayed(new DelayedLoadRunnable(this), delay);
	}

	@Override
	protected void onInit(Context context, ScreenMetrics screenMetrics) {
		
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(DrawableIds.welcom_list_bg);
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		drawable.setDither(true);
		this.setBackgroundDrawable(drawable);
		
		// The menu panel, taken from the controller, is 70% of the screen width at the right edge,
		// the same distance the content slides.
		MainMenuPanel menuPanel = (MainMenuPanel) controller.addVirtualChild(controller.getMenuPage());
		menuPanel.setGestureDetector(this.gestureDetector);
		addChild(menuPanel,
				new RelativeParams(context, -0, -0, 0, 0, getScreenWidthDip() * 0.7f, -1)
						.alignParentRight());

		super.onInit(context, screenMetrics);
		// Mode 1 gets no refresh button; every other mode adds one at the right of the title bar.
		if (controller.getMode() != 1) {
			ImageButton btn = new ImageButton(context);
			btn.setBackgroundResource(DrawableIds.btn_refresh);
			getTitleLayout().addChild(
					btn,
					new RelativeParams(context, 0, 10f, 0, 0, -2, -2).alignParentRight()
							.centerVertical());
			btn.setOnClickListener(new RefreshClickListener(this));
		}
	}
	
	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return null;
	}
	
	@Override
	protected String getTitle() {
		return this.controller.getTitle();
	}
	
	@Override
	protected void buildContent(Context context, ScreenMetrics screenMetrics,
			BaseLayout layout) {
		// The layout that slides for the side menu; menuMask is added to it last so the mask moves
		// with the content.
		BaseLayout root = getLayoutBackground();
		
		// getPushCount gives the number of pager pages; zero leaves the pager empty.
		int count = controller.getPushCount();
		View[] pageViews = new View[count];
		
		View.OnClickListener listener = new BannerClickListener(this);
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(DrawableIds.bg_third_theme);
			// Each page shows the placeholder resource first, then the loader fetches cover i with
			// the shared bitmap as fallback.
			ImageLoader.getInstance(getContext()).load(imageView, controller.getCover(i),
					backgroundBitmap, backgroundBitmap);
			// The page index is the tag read by BannerClickListener.
			imageView.setTag(Integer.valueOf(i));

			pageViews[i] = imageView;

			imageView.setOnClickListener(listener);
		}

		InterceptViewPager pager = new InterceptViewPager(context);
		ViewPagerAdapter adapter = new ViewPagerAdapter(this, pageViews);
		pager.setAdapter(adapter);
		// Height scales 150 per 480 of screen width, e.g. a width of 720 gives 225, which pxToDip
		// then converts for the params.
		float height = 150 * (screenMetrics.getWidth() / 480f);
		layout.addChild(
				pager,
				new RelativeParams(context, 0, 0, 0, 0, -1, ScreenUtils
						.pxToDip(context, height)));

		// The auto-scroll task first runs 3000 ms after build and is also handed to the page
		// change listener.
		AutoScrollTask autoTask = new AutoScrollTask(this, pager, count);
		postDelayed(autoTask, 3000);
		pager.setOnPageChangeListener(new PageChangeListener(this, autoTask));

		bottomBg = new ImageView(context);
		bottomBg.setBackgroundResource(DrawableIds.bg_all_bottom);
		layout.addChild(bottomBg,
				new RelativeParams(context, 0, 0, 0, 0, -1, -2).alignParentBottom());

		menuButton = new ImageButton(context);
		menuButton.setBackgroundResource(DrawableIds.btn_list);
		layout.addChild(
				menuButton,
				new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignParentBottom()
						.alignParentRight().alignTop(bottomBg));

		menuMask = new View(context);
		menuMask.setVisibility(View.INVISIBLE);
		menuMask.setOnClickListener(new ActionClickListener(this));
		menuMask.setOnTouchListener(new TouchForwardListener(this));

		// Same size and placement as the menu panel: 70% of screen width against the right edge.
		sideMenuMask = new View(context);
		sideMenuMask.setVisibility(View.INVISIBLE);
		addChild(sideMenuMask,
				new RelativeParams(context, 0, 0, 0, 0, getScreenWidthDip() * 0.7f, -1)
						.alignParentRight());
		
		menuButton.setOnClickListener(new MenuButtonClickListener(this));
		
		// A marquee repeat limit of -1 repeats the scrolling status text without end.
		this.titleView = new FocuslessTextView(this, context);
		this.titleView.setText(controller.getStatus());
		this.titleView.setTextSize(17);
		this.titleView.setSingleLine();
		this.titleView.setTextColor(Color.WHITE);
		this.titleView.setGravity(Gravity.CENTER);
		this.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		this.titleView.setMarqueeRepeatLimit(-1);
		layout.addChild(
				titleView,
				new RelativeParams(context, 0, 1f, 0, 0, -1, -2).leftOf(menuButton)
						.alignBottom(bottomBg).alignTop(bottomBg).centerInParent());
		titleView.setOnClickListener(new TitleClickListener(this));
		controller.subscribeEvent("playMedia", new PlayMediaListener(this));
		
		ImageView bottomMask = new ImageView(context);
		bottomMask.setBackgroundResource(DrawableIds.bg_bottom_mask);
		layout.addChild(
				bottomMask,
				new RelativeParams(context, 0, 0, 0, 0, -2, -1).leftOf(menuButton).alignBottom(bottomBg)
						.alignTop(bottomBg));
		
		// cacheColorHint 0 keeps the tiled background visible while the list scrolls.
		LoadMoreListView listView = new LoadMoreListView(context);
		listView.setDivider(null);
		listView.setDividerHeight(3);
		listView.setCacheColorHint(0x0);
		listView.setFadingEdgeLength(0);
		listView.setFastScrollEnabled(true);
		listView.setVerticalScrollBarEnabled(false);
		// LoadMoreCallback asks the controller whether more items exist and loads them.
		listView.setOnLoadMoreListener(new LoadMoreCallback(this));
		View.OnClickListener itemListener = new ListItemClickListener(this);
		BaseListAdapter listAdapter = new ItemListAdapter(this, itemListener, context);
		listView.setAdapter(listAdapter);
		layout.addChild(listView,
				new RelativeParams(context, 0, 0, 0, 0, -1, -1).below(pager).above(bottomBg));
		View padView = new View(context);
		layout.addChild(padView, new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignBottom(
				listView).centerHorizontal());
		// Loading footer starts hidden and becomes the list's load view; RefreshDoneListener hides
		// it on "loadEnd".
		BaseLayout loadingLayout = new BaseLayout(context);
		ProgressBar loading = new ProgressBar(context);
		loading.setIndeterminateDrawable(getResources().getDrawable(DrawableIds.progress_bar_news));
		TextView msgView = new TextView(context);
		msgView.setText("正在为您加载内容！");
		msgView.setTextColor(0xCCFFFFFF);
		loadingLayout.setVisibility(View.INVISIBLE);
		loadingLayout.setBackgroundResource(DrawableIds.news_loading_bg);
		loadingLayout.addChild(loading, new RelativeParams(context, 0, 0, 0, 0, 20, 20).centerHorizontal());
		loadingLayout.addChild(msgView, new RelativeParams(context, 0, 0, 0, 0, -2, -2).below(loading).centerHorizontal());
		layout.addChild(loadingLayout, new RelativeParams(context, 0, 0, 0, 0, -1, -2).alignBottom(listView));
		listView.setLoadView(loadingLayout);
		root.addChild(menuMask, new RelativeParams(context, 0, 0, 0, 0, -1, -1));

		// These listeners refresh listAdapter and the list from controller events.
		this.controller.subscribe("loadEnd", new RefreshDoneListener(this, listAdapter, listView));
		this.controller.subscribe("update", new AdapterInvalidateListener(this, listAdapter));
		this.controller.subscribe("menuKeyDown", new MenuStateListener(this));

	}
}
