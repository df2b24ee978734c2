/*
 * Shows the home categories as a scrolling grid of two zooming tiles per row, each with a title
 * and an icon. onInit adds a scroll view wrapping a container, fills the container if the model
 * already has items, and subscribes to the model's reload event. A later reload runs
 * loadCategories again into the same container. Every tile shares one click listener, which reads
 * the tile's index tag and selects that item in the model.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.widget.ScrollView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.controller.MainActivityBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class HomeClassPage extends BaseLayout {
	
	final MainActivityBase model;
	
	public HomeClassPage (MainActivityBase model) {
		super (model);
		this.model = model;
	}
	
	/**
	 * Picks an icon by exact string match against a fixed set of category titles. Any other title,
	 * including null, gets the default home icon.
	 */
	private int iconForCategory (String name) {
		
		int id;
		if ("新闻全球".equals (name)) { // 新闻全球
			id = DrawableIds.icon_home_class_news_world;
		} else if ("调频电台".equals (name)) { // 调频电台
			id = DrawableIds.icon_home_class_fm_radio;
		} else if ("多听原创".equals (name)) { // 多听原创
			id = DrawableIds.icon_home_class_original;
		} else if ("名家名嘴".equals (name)) { // 名家名嘴
			id = DrawableIds.icon_home_class_talk_show;
		} else if ("曲艺相声".equals (name)) { // 曲艺相声
			id = DrawableIds.icon_home_class_crosstalk;
		} else if ("健康养生".equals (name)) { // 健康养生
			id = DrawableIds.icon_home_class_health;
		} else if ("育儿百科".equals (name)) { // 育儿百科
			id = DrawableIds.icon_home_class_parenting;
		} else if ("经济管理".equals (name)) { // 经济管理
			id = DrawableIds.icon_home_class_economic;
		} else if ("科普人文".equals (name)) { // 科普人文
			id = DrawableIds.icon_home_class_humanities;
		} else if ("文学作品".equals (name)) { // 文学作品
			id = DrawableIds.icon_home_class_literature;
		} else if ("有声小说".equals (name)) { // 有声小说
			id = DrawableIds.icon_home_class_audiobooks;
		} else if ("学习工具".equals (name)) { // 学习工具
			id = DrawableIds.icon_home_class_learning;
		} else if ("节目驿站".equals (name)) { // 节目驿站
			id = DrawableIds.icon_home_class_stage;
		} else if ("社会百科".equals (name)) { // 社会百科
			id = DrawableIds.icon_home_class_social;
		} else if ("音乐世界".equals (name)) { // 音乐世界
			id = DrawableIds.icon_home_class_musical;
		} else if ("广播剧频道".equals (name)) { // 广播剧频道
			id = DrawableIds.icon_home_class_radio_play;
		} else { // default, 默认
			id = DrawableIds.icon_home_default;
		}
		return (id);
	}
	
	/**
	 * Tile width is half the screen width less the 4 dip of horizontal padding set in onInit.
	 * Height scales that width by h over w. For example, a 360-dip screen gives size 178, and with
	 * w:h equal to 237:147 the height is about 110.4. An n of 0 adds nothing.
	 */
	final void loadCategories (Context context, int n, BaseLayout parent) {
		
		float size = (getScreenWidthDip() - 4) / 2.0f;
		float w = ScreenUtils.pxToDip (context, 237.0f);
		float h = ScreenUtils.pxToDip (context, 147.0f);
		float height = size / w * h;
		
		OnClickListener clickListener = new ClassClickListener (this);
		
		ZoomImageTextView last = null;
		ZoomImageTextView view;
		
		for (int i = 0; i < n; ++i) {
			
			String title = model.getItemTitle(i);
			view = (ZoomImageTextView) new ZoomImageTextView (context).initLayout();
			// Tag i is the index ClassClickListener reads back to select item i.
			view.setTag (Integer.valueOf(i));
			view.setText (title);
			view.setDrawableId(iconForCategory (title));
			view.setOnClickListener (clickListener);
			
			// two tiles per row: even index starts a new row, odd index sits to the right
			if ((i % 2) == 0) {
				// The first tile has no anchor and sits at the top. Each later even tile goes
				// below the previous odd tile, which lies in the row above; for example, tile 2 is
				// placed below tile 1.
				if (null != last) {
					parent.addChild (view, new RelativeParams (
						context, 0.0f, 0.0f, 0.0f, 0.0f, size, height
					).below (last));
				} else {
					parent.addChild (view, new RelativeParams (
						context, 0.0f, 0.0f, 0.0f, 0.0f, size, height
					));
				}
			} else {
				// An odd tile sits right of the even tile before it and aligns to its top. When n
				// is odd, the last row holds a single tile.
				parent.addChild (view, new RelativeParams (
					context, 0.0f, 0.0f, 0.0f, 0.0f, size, height
				).rightOf(last).alignTop(last));
			}
			
			last = view;
		}
	}
	
	@Override
	protected void onInit (Context context, ScreenMetrics metrics) {
		
		super.onInit (context, metrics);
		ScreenUtils.setPaddingDip (this, 2.0f, 0.0f, 2.0f, 0.0f);
		
		ScrollView scrollView = new ScrollView (context);
		scrollView.setFadingEdgeLength (dpToPx (10.0f));
		scrollView.setVerticalScrollBarEnabled(false);
		addChild (scrollView, new RelativeParams (
			context, 0.0f, 0.0f, 3.0f, 0.0f, -1.0f, -1.0f
		));
		
		BaseLayout parent = new BaseLayout (context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container grows with its tiles and
		// the scroll view can scroll it.
		scrollView.addView (parent, -1, -2);
		
		int count;
		if ((count = model.getItemCount()) > 0) {
			loadCategories (context, count, parent);
		}
		
		// The subscription is made even when nothing was loaded above, so a later reload event
		// builds the tiles into the same container.
		model.subscribeEvent ("reload", new CategoryReloadCallback (
			this, context, parent
		));
	}
}
