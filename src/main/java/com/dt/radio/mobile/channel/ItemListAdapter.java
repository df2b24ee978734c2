package com.dt.radio.mobile.channel;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.dt.radio.mobile.widget.FileSizeFormatter;

/**
 * The row view type depends on controller.getMode: 0 ThirdClassView, 1 ImageTextItemView, 2
 * BookItemView.
 */
class ItemListAdapter extends BaseListAdapter {
	
	private final MainPageView page;
	
	private final View.OnClickListener clickListener;
	
	private final Context context;
	
	ItemListAdapter (MainPageView page, View.OnClickListener clickListener, Context context) {
		super();
		
		this.page = page;
		this.clickListener = clickListener;
		
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return this.page.controller.getCount();
	}
	
	@Override
	protected View createView(int position) {
		// Any other mode returns null, so the mode must stay within 0 to 2.
		int mode = this.page.controller.getMode();
		if (mode == 0) 
			return new ThirdClassView(this.context).initLayout();
		else if (mode == 1)
			return new ImageTextItemView(this.context).initLayout();
		else if (mode == 2)
			return new BookItemView(this.context).initLayout();
		else 
			return null;
	}
	
	@Override
	protected void bindView(View itemView, int position) {
		// The mode must be the same as when the view was created, or the cast below fails.
		int mode = this.page.controller.getMode();
		if (mode == 0) {
			ThirdClassView view = (ThirdClassView) itemView;
			// The size string is formatted from getId.
			String size = FileSizeFormatter.formatSize(this.page.controller.getId(position));
			String url = this.page.controller.getUrl(position);
			String name = this.page.controller.getName(position);
			String id = this.page.controller.getIcon(position);
			String suffix = this.page.controller.getDesc(position);
			String freq = this.page.controller.getExtra(position);
			view.bind(url, name, id, suffix, size, freq, position, this.clickListener);
		}
		else if (mode == 1) {
			ImageTextItemView view = (ImageTextItemView) itemView;
			String imageUrl = this.page.controller.getUrl(position);
			String tip = this.page.controller.getTag(position);
			String extra = this.page.controller.getExtra(position);
			view.bind(imageUrl, tip, extra, position, this.clickListener);
		}
		else if (mode == 2) {
			BookItemView view = (BookItemView) itemView;
			String imageUrl = this.page.controller.getUrl(position);
			String title = this.page.controller.getTag(position);
			String extra = this.page.controller.getExtra(position);
			// BookItemView.bind takes title, subtitle, cover; as in mode 1, this controller's getUrl
			// gives the item's title, getTag its subtitle and getExtra its cover.
			view.bind(imageUrl  ,title, extra, position, this.clickListener);
		}
	}
}
