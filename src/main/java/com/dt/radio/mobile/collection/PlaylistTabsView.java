/*
 * Builds a three-tab page: a row of text tabs over a SegmentView indicator, with a ViewPager
 * beneath holding three panels taken from the SlidingPanel. Tab clicks reach the pager through
 * TabClickListener, and pager movement returns through TabPageChangeListener to recolour the tabs
 * and move the indicator, so both directions stay in step. The first tab starts white and the
 * others grey, matching page 0, which a ViewPager shows first.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.playback.SlidingPanel;
import com.dt.radio.mobile.ui.page.BasePage;
import com.dt.radio.mobile.widget.SegmentView;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * 初始化"列表|当前|我的"页面，增加3个TAB页面，点击切换
 */
public class PlaylistTabsView extends BasePage {
	private final SlidingPanel player;
	
	public PlaylistTabsView(SlidingPanel player) {
		super(player);
		this.player = player;
	}
	
	/**
	 * Left empty because this page runs no stunt animation.
	 */
	@Override
	protected void runStuntAnimation(long timestamp) {
		//do nth
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		
		View shadow = new View(context);
		shadow.setBackgroundColor(0x7F000000);
		// The 49-unit shadow strip forms the header band; the indicator is aligned to its bottom
		// and the tabs stack above the indicator.
		addView(shadow, -1, 49);
		
		SegmentView segments = new SegmentView(context);
		// The indicator is 4 units tall; TabPageChangeListener moves it as pages scroll.
		addChild(segments, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 4.0f).alignBottom(shadow));
		
		final TextView listTab = new TextView(context);
		listTab.setText("\u5217\u8868");
		listTab.setTextColor(0xFFFFFFFF);
		listTab.setTextSize(18.0F);
		listTab.setGravity(Gravity.CENTER);
		
		final TextView currentTab = new TextView(context);
		currentTab.setText("\u5f53\u524d");
		currentTab.setTextColor(0xFFC6C6C7);
		currentTab.setTextSize(18.0F);
		currentTab.setGravity(Gravity.CENTER);
		
		final TextView myTab = new TextView(context);
		myTab.setText("\u6211\u7684");
		myTab.setTextColor(0xFFC6C6C7);
		myTab.setTextSize(18.0F);
		myTab.setGravity(Gravity.CENTER);
		
		// Each tab is a third of the screen width, e.g. 120 dip on a 360-dip screen, so the three
		// fill the row.
		float width = getScreenWidthDip() / 3.0F;
		addChild(listTab, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, width, -1.0F).above(segments));
		addChild(currentTab, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, width, -1.0F).rightOf(listTab).above(segments));
		addChild(myTab, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, width, -1.0F).rightOf(currentTab).above(segments));
		
		
		BaseLayout taskPanel = player.addVirtualChild(player.getTaskPanel());
		BaseLayout contentPanel =player.addVirtualChild(player.getContentPanel());
		
		BaseLayout listPanel = player.addVirtualChild(player.getListPanel());
		
		ViewPager contentViewPager = new ViewPager(context);
		// Array order fixes the pager positions at 0 task, 1 content and 2 list panel; both tab
		// listeners map these same indices to the first, second and third tab.
		View[] pages = new View[]{taskPanel, contentPanel, listPanel};
		contentViewPager.setAdapter(new TabPagerAdapter(this, pages));
		// Recolours the tabs when a page is selected and shifts the indicator continuously while
		// scrolling.
		contentViewPager.setOnPageChangeListener(new TabPageChangeListener(this, listTab, currentTab, myTab, segments));
		addChild(contentViewPager, new RelativeParams(context, 0.0f, 0.0f, 0.0f, 0.0f, -1.0F, -1.0F).below(segments));
		
		// One listener serves all three tabs and tells them apart by identity, so the tab order
		// passed here must match the page order.
		OnClickListener clickListener = new TabClickListener(this, listTab, contentViewPager, currentTab, myTab);
		listTab.setOnClickListener(clickListener);
		currentTab.setOnClickListener(clickListener);
		myTab.setOnClickListener(clickListener);
	}
	
	// 停用扭曲动画
	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return null;
	}
}
