/*
 * Feeds the background picker grid from the host page: the cell count, each cell's image and the
 * selected position all come from it, so a notifyDataSetChanged redraws the current choice.
 */
package com.dt.radio.mobile.settings;

import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

class BackgroundGridAdapter extends BaseListAdapter {
	
	final BackgroundPickerPanel owner;
	final View.OnClickListener listener;

	BackgroundGridAdapter(BackgroundPickerPanel owner, View.OnClickListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	protected View createView(int pos) {
		// Each new cell has its layout built here before the grid binds it.
		return new BackgroundItemView(owner.host).initLayout();
	}

	@Override
    protected void bindView(View v, int position) {
		((BackgroundItemView)v).bind(owner.host.getOptionValue(position), position,
				owner.host.getSelectedIndex(), listener);
    }

	@Override
    public int getCount() {
	    return owner.host.getOptionCount();
    }

	
}
