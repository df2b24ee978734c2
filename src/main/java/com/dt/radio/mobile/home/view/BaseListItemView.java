/*
 * Base for the home list rows: every subclass shares the list-item background drawable and reports
 * the same fixed own height of 70.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.BaseSectionLayout;

public abstract class BaseListItemView extends BaseSectionLayout {
	public BaseListItemView(Context context) {
		super(context);
	}

	@Override
	public int getOwnBackgroundResourceId() {
		return DrawableIds.bg_list_item;
	}

	@Override
	public int getOwnHeight() {
		return 70;
	}
}
