/*
 * List adapter that takes everything from the page's controller: the row count, a display mode and
 * the fields for each position. The mode picks one of three row view types in createView and the
 * matching cast and bind in bindView, so both methods must keep the same mode-to-type mapping.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;
import com.dt.radio.mobile.widget.FileSizeFormatter;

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
		// Modes 0, 1 and 2 map to ThirdClassView, ImageTextItemView and BookItemView; any other
		// mode returns null.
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
		// Each branch casts to the type createView builds for the same mode.
		int mode = this.page.controller.getMode();
		if (mode == 0) {
			ThirdClassView view = (ThirdClassView) itemView;
			// Only mode 0 shows a file size, turned into text by FileSizeFormatter, plus date,
			// time and duration.
			String size = FileSizeFormatter.formatSize(this.page.controller.getFileSize(position));
			String title = this.page.controller.getItemTitle(position);
			String date = this.page.controller.getDate(position);
			String time = this.page.controller.getTime(position);
			String duration = this.page.controller.getDuration(position);
			String coverUrl = this.page.controller.getCoverUrl(position);
			view.bind(title, date, time, duration, size, coverUrl, position, this.clickListener);
		}
		else if (mode == 1) {
			// Modes 1 and 2 pass the same title, subtitle and cover fields and differ only in the
			// row view.
			ImageTextItemView view = (ImageTextItemView) itemView;
			String title = this.page.controller.getItemTitle(position);
			String subtitle = this.page.controller.getSubtitle(position);
			String coverUrl = this.page.controller.getCoverUrl(position);
			view.bind(title, subtitle, coverUrl, position, this.clickListener);
		}
		else if (mode == 2) {
			BookItemView view = (BookItemView) itemView;
			String title = this.page.controller.getItemTitle(position);
			String subtitle = this.page.controller.getSubtitle(position);
			String coverUrl = this.page.controller.getCoverUrl(position);
			view.bind(title, subtitle, coverUrl, position, this.clickListener);
		}
	}
}
