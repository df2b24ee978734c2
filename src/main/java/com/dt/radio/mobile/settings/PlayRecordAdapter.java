/*
 * Adapter for the play record list that asks the page's manager for the count, each row's type,
 * titles and subtitles. Types 0 and 1 are cancelable single-line views and type 2 is a two-line
 * view with a subtitle. createView and bindView switch on the same type, so each view is cast to
 * the class that built it.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;

import com.v.mobile.ui.widget.BaseListAdapter;

class PlayRecordAdapter extends  BaseListAdapter {
	final PlayRecordPage owner;
	final View.OnClickListener listener;
	final Context context;

	PlayRecordAdapter(PlayRecordPage owner, View.OnClickListener listener, Context context) {
	    this.owner = owner;
	    this.listener = listener;
	    this.context = context;
    }

	@Override
    protected View createView(int position) {
		// Any type outside 0 to 2 yields no view.
		int type = this.getItemViewType(position);
		if (type == 0) {
			return new CancelableTextItemView(context).initLayout();
		} else if (type == 1) {
			return new CancelableTextItemAltView(context).initLayout();
		} else if (type == 2) {
			return new TwoLineItemView(context).initLayout();
		}
		return null;
    }

	@Override
    protected void bindView(View view, int position) {
	    int type = this.getItemViewType(position);
		if (type == 0) {
			((CancelableTextItemView)view).bind(owner.manager.getTitle(position), position, listener);
		} else if (type == 1) {
			((CancelableTextItemAltView)view).bind(owner.manager.getTitle(position), position, listener);
		} else if (type == 2) {
			((TwoLineItemView)view).bind(owner.manager.getTitle(position), owner.manager.getSubtitle(position), position, listener);
		} 
    }
	
	/**
	 * Types from the manager must lie between 0 and 2, as list views require every view type to be
	 * below this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	

	@Override
	public int getCount() {
		return owner.manager.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return owner.manager.getType(position);
	}
}
