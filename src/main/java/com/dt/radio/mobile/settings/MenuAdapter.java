/*
 * Fills the main menu list with one IconMenuItemView per entry of MainMenuPanel.MENU_NAMES, bound
 * with the matching MENU_ICONS icon, its position as tag and the shared click listener.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

class MenuAdapter extends  BaseListAdapter {
	final MainMenuPanel owner;
	final View.OnClickListener listener;
	final Context context;

	MenuAdapter(MainMenuPanel owner, View.OnClickListener listener, Context context) {
	    this.owner = owner;
	    this.listener = listener;
	    this.context = context;
    }

	@Override
    protected View createView(int position) {
		return new IconMenuItemView(context).initLayout();
    }

	@Override
    protected void bindView(View view, int position) {
		((IconMenuItemView)view).bind(MainMenuPanel.MENU_NAMES[position], 
				MainMenuPanel.MENU_ICONS[position], position, listener);
    }

	@Override
    public int getCount() {
	    // The row count comes from MENU_NAMES, so MENU_ICONS needs at least as many entries.
	    return MainMenuPanel.MENU_NAMES.length;
    }
	
}
