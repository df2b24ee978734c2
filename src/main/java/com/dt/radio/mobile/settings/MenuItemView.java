/*
 * Base menu row with an empty populate for subclasses to fill; it supplies the list-item
 * background resource and a fixed own height of 30.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;

import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.BaseSectionLayout;
import com.v.mobile.ui.widget.ScreenMetrics;

public class MenuItemView extends BaseSectionLayout {

	public MenuItemView(Context context) {
		super(context);
	}

	@Override
	public void populate(Context context, ScreenMetrics sm, int orien) {
		
	}
	
	@Override
	public int getOwnBackgroundResourceId() {
		return DrawableIds.bg_list_item;
	}

	@Override
	public int getOwnHeight() {
		return 30;
	}
}
