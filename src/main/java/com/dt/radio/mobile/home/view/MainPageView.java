/*
 * Builds the home page: a tiled background layer with three swipeable tab lists, a bottom bar
 * showing the playing title, a menu button, and a side menu 70% of the screen wide at the right
 * edge. openSidePanel slides the background layer left to expose the menu, and
 * OpenAnimationListener pins it there when the slide ends; closeSidePanel slides it back.
 * drawerState is shared with those listeners and MenuKeyHandler, and it decides which move is
 * allowed. A full-size mask over the background turns taps into closeSidePanel. The first-run
 * guide overlay and the network error box are built only when the controller asks for them.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.controller.PlayerBase;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.guide.views.MenuOverlayView;
import com.dt.radio.mobile.settings.MainMenuPanel;
import com.dt.radio.mobile.ui.page.BasePage;
import com.dt.radio.mobile.widget.SegmentView;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class MainPageView extends BasePage {

	final PlayerBase controller;
	/**
	 * One detector, fed by SwipeGestureListener, serves both this page's onTouchEvent and the menu
	 * panel, so swipes on either one reach the same listener.
	 */
	GestureDetector gestureDetector;	
	TextView titleText;
	View maskView;
	/**
	 * Blank view with the menu's width and right alignment; it starts invisible, and
	 * closeSidePanel shows it while the close slide runs.
	 */
	View menuPanel;
	ImageButton menuButton;
	BaseLayout errorLayout;

	private ImageView bottomImage;
	
	public MainPageView(PlayerBase controller) {
		super(controller);
		this.controller = controller;
		gestureDetector = new GestureDetector(controller.getActivity(),
				new SwipeGestureListener(this));
	}
	
	/**
	 * Drawer state: -1 is initial, 0 is animating, 1 is open. Only openSidePanel moves it out of -1, so
	 * it opens once.
	 */
	int drawerState = -1;

	/**
	 * Runs only from -1 and sets 0 at once, so a second call or a menu key during the 300 ms slide
	 * does nothing. On a 360-wide screen the layer slides 252 left. fillAfter is false, so the
	 * layer would snap back when the slide ends; OpenAnimationListener makes the move real by
	 * giving it a -0.7 width left offset.
	 */
	final void openSidePanel(){
		if (drawerState == -1) {
			drawerState = 0;
			// X moves from 0 to -0.7 of parent width, exposing
			// the 70% wide menu.
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0, Animation.RELATIVE_TO_PARENT,-0.7F, Animation.RELATIVE_TO_PARENT,0, Animation.RELATIVE_TO_PARENT,0);  //按父布局宽度比例平移
			animation.setInterpolator(new AnticipateInterpolator());
			animation.setDuration(300);
			animation.setFillAfter(false);
			animation.setAnimationListener(new OpenAnimationListener(this));
			// The mask shows at once but stays disabled, and the menu button is disabled too, so
			// taps during the slide cannot start a close or a second open.
			maskView.setVisibility(View.VISIBLE);
			menuButton.setEnabled(false);
			maskView.setEnabled(false);
			getLayoutBackground().startAnimation(animation);
		}
		
	}
	
	/**
	 * Runs only from 1 (fully open). The layer's layout already sits at -0.7 width, so a +0.7
	 * translation carries it back to x 0. CollapseAnimationListener is attached to handle the end
	 * of the slide.
	 */
	final void closeSidePanel(){
		if (drawerState == 1){
			drawerState = 0;
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0, Animation.RELATIVE_TO_PARENT,0.7F, Animation.RELATIVE_TO_PARENT,0, Animation.RELATIVE_TO_PARENT,0);  //按父布局宽度比例平移
			animation.setDuration(300);
			animation.setFillAfter(false);
			animation.setInterpolator(new OvershootInterpolator());
			animation.setAnimationListener(new CollapseAnimationListener(this));

			// While disabled, the mask fires no clicks, so repeated taps during the close slide
			// are ignored.
			maskView.setEnabled(false);
			menuPanel.setVisibility(View.VISIBLE);
			menuPanel.setOnClickListener(null);
			getLayoutBackground().startAnimation(animation);
		}
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return null;
	}

	@Override
	protected void runStuntAnimation(long duration) {
		
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		setClickable(true);
		BitmapDrawable lastTopBg = (BitmapDrawable) getResources().getDrawable(DrawableIds.welcom_list_bg);
		// Repeating the bitmap in both directions fills any screen size by tiling rather than
		// stretching.
		lastTopBg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		lastTopBg.setDither(true);
		setBackgroundDrawable(lastTopBg);
		

		// The menu is added to the page before super.onInit, and getLayoutBackground is read only
		// after that call. Its 70% width is the same fraction the open slide moves the background.
		MainMenuPanel menuBackLayout = (MainMenuPanel) controller.addVirtualChild(controller.getMenu());
		menuBackLayout.setGestureDetector(gestureDetector);
		addChild(menuBackLayout, new RelativeParams(context, 0, 0, 0, 0, 0.7F * getScreenWidthDip(), -1).alignParentRight());

		super.onInit(context, metrics);
		BaseLayout background = getLayoutBackground();		

		View topShade = new View(context);
		// A half-transparent black strip 49 high sits behind the tab row; the 4-high segment
		// indicator is aligned to its bottom edge.
		topShade.setBackgroundColor(0x7F000000);
		background.addView(topShade, -1, 49);

		SegmentView tabSegmentLayout = new SegmentView(context);
		background.addChild(tabSegmentLayout, new RelativeParams(context, 0, 0, 0, 0, -1, 4).alignBottom(topShade));

		// Only the first tab starts white. TabPageChangeListener and TabClickListener both receive
		// all three tabs.
		TextView newsTab = new TextView(context);
		newsTab.setText("最新");
		newsTab.setTextColor(0xFFFFFFFF);
		newsTab.setTextSize(18);
		newsTab.setGravity(Gravity.CENTER);

		TextView classTab = new TextView(context);
		classTab.setText("分类");
		classTab.setTextColor(0xFFC6C6C7);
		classTab.setTextSize(18);
		classTab.setGravity(Gravity.CENTER);

		TextView searchTab = new TextView(context);
		searchTab.setText("搜索");
		searchTab.setTextColor(0xFFC6C6C7);
		searchTab.setTextSize(18);
		searchTab.setGravity(Gravity.CENTER);

		// Each tab gets a third of the screen width, for example 120 of 360. The tabs are laid
		// left to right above the indicator.
		float width3 = getScreenWidthDip()/3.0F;
		background.addChild(newsTab, new RelativeParams(context, 0, 0, 0, 0, width3, -1).above(tabSegmentLayout));
		background.addChild(classTab, new RelativeParams(context, 0, 0, 0, 0, width3, -1).rightOf(newsTab).above(tabSegmentLayout));
		background.addChild(searchTab, new RelativeParams(context, 0, 0, 0, 0, width3, -1).rightOf(classTab).above(tabSegmentLayout));

		// These three lists become the pager's pages in the same order, so pages 0, 1 and 2 match
		// the tabs from left to right.
		BaseLayout newsList = controller.addVirtualChild(controller.getProgramList());
		BaseLayout classList = controller.addVirtualChild(controller.getClassList());
		BaseLayout searchList = controller.addVirtualChild(controller.getFilterList());

		bottomImage = new ImageView(context); 
		bottomImage.setBackgroundResource(DrawableIds.bg_all_bottom);
		background.addChild(bottomImage,  new RelativeParams(context, 0, 0, 0, 0, -1, -2).alignParentBottom());

		menuButton = new ImageButton(context); 
		menuButton.setBackgroundResource(DrawableIds.btn_list);
		background.addChild(menuButton, new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignParentBottom().alignParentRight().alignTop(bottomImage));		

		// The mask is created here but added to the background after every other child, so it is
		// drawn above them. It starts invisible until openSidePanel shows it.
		maskView = new View(context);
		maskView.setVisibility(INVISIBLE);
		maskView.setOnClickListener(new CloseMenuClickListener(this));
		maskView.setOnTouchListener(new TouchForwardListener(this));
		menuPanel = new View(context);
		menuPanel.setVisibility(INVISIBLE);
		addChild(menuPanel, new RelativeParams(context, 0, 0, 0, 0, 0.7F * getScreenWidthDip(), -1).alignParentRight());

		menuButton.setOnClickListener(new ToggleClickListener(this));

		titleText = new UnfocusableTextView(this, context);
		titleText.setText(controller.getCurrentTitle());
		titleText.setTextSize(17);
		titleText.setSingleLine();
		titleText.setTextColor(0xFFffffff);
		titleText.setGravity(Gravity.CENTER);
		titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A repeat limit of -1 keeps the marquee scrolling without end for titles wider than the
		// bar.
		titleText.setMarqueeRepeatLimit(-1);

		// The title fills the space to the left of the menu button, within the bottom bar image's
		// height.
		background.addChild(titleText, new RelativeParams(context, 0, 1, 0, 0, -1, -2).leftOf(menuButton).alignBottom(bottomImage).alignTop(bottomImage).centerInParent());
		titleText.setOnClickListener(new ControlClickListener(this));
			
		// TextUpdateCallback is registered for playMedia events and holds this page.
		controller.subscribeEvent("playMedia", new TextUpdateCallback(this));

		ImageView maskNewsTitle = new ImageView(context);
		maskNewsTitle.setBackgroundResource(DrawableIds.bg_bottom_mask);
		background.addChild(maskNewsTitle, new RelativeParams(context, 0, 0, 0, 0, -2, -1).leftOf(menuButton).alignBottom(bottomImage).alignTop(bottomImage));

		ViewPager viewPager = new ViewPager(context); 
		View[] viewList = { newsList, classList, searchList };
		viewPager.setCurrentItem(1);
		viewPager.setAdapter(new ViewPagerAdapter(this, viewList));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this,newsTab,classTab,searchTab, tabSegmentLayout));
		// The pager fills the height between the tab indicator and the bottom bar image.
		background.addChild(viewPager, new RelativeParams(context, 0, 0, 0, 0, -1, -1).below(tabSegmentLayout).above(bottomImage));

		TabClickListener tabListener = new TabClickListener(this, newsTab, viewPager, classTab, searchTab);
		newsTab.setOnClickListener(tabListener);
		classTab.setOnClickListener(tabListener);
		searchTab.setOnClickListener(tabListener);

		background.addChild(maskView,new RelativeParams(context, 0, 0, 0, 0, -1, -1) );

		// The menu key goes through MenuKeyHandler, which opens or closes the menu according to
		// drawerState.
		controller.subscribe("menuKeyDown", new MenuKeyHandler(this));

		// The network error box with a retry button is built only when the news list is missing at
		// init.
		if(controller.isNewsMissing()){
			errorLayout = new BaseLayout(context);
			errorLayout.setBackgroundColor(0x5F000000);
			// A 273 by 110 translucent box centred on the background holds the retry button with
			// the message below it.
			background.addChild(errorLayout, new RelativeParams(context, 0, 5, 5, 0, 273, 110).centerInParent());
			ImageButton retryButton = new ImageButton(context);		
			retryButton.setBackgroundDrawable(null);
			retryButton.setImageResource(DrawableIds.btn_refresh);
			retryButton.setOnClickListener(new ErrorRetryClickListener(this));
			errorLayout.addChild(retryButton, new RelativeParams(context, 0, 5, 5, 0, -2, -2).alignTop(errorLayout).centerHorizontal());
			TextView retryText = new TextView(context);
			retryText.setText("网络异常，请重新加载");
			retryText.setTextColor(0xFFffffff);
			retryText.setTextSize(14);	
			retryText.setGravity(Gravity.CENTER_HORIZONTAL);
			errorLayout.addChild(retryText, new RelativeParams(context, 0, 5, 5, 5, -2, -2).below(retryButton).centerHorizontal());
		}
		
		controller.subscribeEvent("reload", new ReloadHideHandler(this));
		
		// The guide overlay is shown only on the first home visit. It is removed by a
		// guide close or by a tap after resume.
		if (controller.isFirstHome()){
		
			// The guide covers the whole page and is clickable, so taps stop at it instead of
			// reaching the views beneath.
			BaseLayout openGuideView = new MenuOverlayView(context).initLayout();		
			addChild(openGuideView, new RelativeParams(context, 0, 0, 0, 0, -1, -1));
			openGuideView.setClickable(true);
	
			controller.subscribe("resume", new ResumeHandler(this, openGuideView));
			
			controller.subscribe("closeGuide", new GuideCloseHandler(this, openGuideView));
		}
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on the page goes only to the shared gesture detector, and its result tells
		// Android whether the touch was used.
		return gestureDetector.onTouchEvent(event);
	}

	
}
