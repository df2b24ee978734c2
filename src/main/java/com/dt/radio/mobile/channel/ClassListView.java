/*
 * Second-level category page built on a GuidePage host: a translucent title bar, a centred
 * two-column list fed by ClassGridAdapter and, on first run, a full-screen guide overlay. Item
 * clicks reach host.onSelect through ChildClickListener, and clicks elsewhere on the page go to
 * host.dismiss. The guide closes on a click or on a closeGuide event.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.dt.radio.mobile.guide2.GuidePage;
import com.dt.radio.mobile.guide.views.ScrollGuideView;

/**二级分类页面
 * 
 * 
 */
public class ClassListView extends BaseLayout {
	/**
	 * Supplies the context, data, events and actions; the page's listeners and adapter reach the
	 * host through this field.
	 */
	final GuidePage host;
	//背景
	private View overlay;
	//标题
	private TextView titleView;

	public ClassListView(GuidePage host) {
		super(host);
		this.host = host;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		
		setBackgroundResource(host.getBackgroundId());

		// Re-applies host.getBackgroundId() as the background each time an updateBackground event
		// arrives.
		host.subscribeEvent("updateBackground", new BackgroundUpdateCallback(this));
		// Clicks that land on the page itself, rather than on a child button, dismiss it.
		setOnClickListener(new DismissClickListener(this));
		
		//初始化标题背景
		overlay = new View(context);
		overlay.setBackgroundColor(0x7F000000);
		// The title aligns its top and bottom to this band, so the band's height sets the height
		// of the title bar.
		addChild(overlay, new RelativeParams(context, 0, 0, 0, 0, -1, 49));
		
		//初始化标题
		titleView = new TextView(context);
		titleView.setText(host.getSubtitle());
		titleView.setTextSize(20);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setGravity(Gravity.CENTER);
		addChild(titleView, new RelativeParams(context, 0, 0, 0, 0, -1, -2)
				.alignParentRight().alignBottom(overlay).alignTop(overlay));

		//初始化二级的列表
		ListView listView = new ListView(context);
		// Order matters: setDivider(null) resets the divider height to zero, so
		// setDividerHeight(3) must come after it to keep a 3-pixel gap between rows with nothing
		// drawn in it.
		listView.setDivider(null);
		listView.setDividerHeight(3);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setFadingEdgeLength(dpToPx(10));
		listView.setVerticalScrollBarEnabled(false);
		listView.setFastScrollEnabled(true);
		
		ChildClickListener adapterItemListener = new ChildClickListener(this);
		listView.setAdapter(new ClassGridAdapter(this, adapterItemListener, context));
		//判断整个列表的高度
		if (host.getCount() <= 10) {
			// Up to 10 items, which is at most 5 rows, the list wraps its content. With more, such
			// as 11 items in 6 rows, the height is capped at 290 and the rows scroll inside it.
			addChild(listView, new RelativeParams(context, 58, 0, 0, 0, -2, -2)
					.centerInParent());
		} else {
			addChild(listView, 
					new RelativeParams(context, 58, 0, 0, 0, -2, 290)
							.centerInParent());
		}

		
		// Both paths close the guide and mark it seen: a click removes it directly, while a
		// closeGuide event also unsubscribes its callback.
		if (host.isFirstRun()) {
			BaseLayout guide = new ScrollGuideView(context).initLayout();
			addChild(guide, new RelativeParams(context, 0, 0, 0, 0, -1, -1));
			guide.setClickable(true);
			guide.setOnClickListener(new GuideDismissListener(this, guide));
			host.subscribe("closeGuide", new GuideCloseCallback(this, guide));
		}
	}
	
}
