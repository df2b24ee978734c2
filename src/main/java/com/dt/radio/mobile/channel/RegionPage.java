/*
 * Titled page listing regions in a three-column grid. It defines no stunt animation. Instead,
 * runStuntAnimation schedules DelayedLoadTask, which asks the host to load data after the given
 * delay.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Color;
import android.widget.GridView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.guide2.GuideList;
import com.dt.radio.mobile.ui.page.TitledPage;

/**区域页面
 * 
 * 
 */
public class RegionPage extends TitledPage {

	final GuideList host;

	public RegionPage(GuideList host) {
		super(host);
		this.host = host;
	}

	@Override
	protected String getTitle() {
		return "按地区";
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		// Null means this page has no animation provider.
		return null;
	}
	
	@Override
	protected void runStuntAnimation(long delay) {
		// In place of an animation, data loading starts only after the delay that is passed in.
		postDelayed(new DelayedLoadTask(this), delay);
	}
	
	@Override
	protected void buildContent(Context context, ScreenMetrics metrics,BaseLayout layout) {
		//gridview按地区排列
		GridView grid = new GridView(context);
		// With three columns, 7 regions fill two full rows and leave one button on a third row.
		grid.setNumColumns(3);
		grid.setCacheColorHint(Color.TRANSPARENT);//背景透明
		grid.setFadingEdgeLength(0);//不显示边缘渐变
		grid.setVerticalSpacing(10);
		grid.setVerticalScrollBarEnabled(false);
		RegionClickListener listener = new RegionClickListener(this);
		grid.setAdapter(new RegionGridAdapter(this, listener, context));
		
		layout.addChild(grid, new RelativeParams(context, 10, 0, 10, 0, -2, -2).centerInParent());
	}
}
