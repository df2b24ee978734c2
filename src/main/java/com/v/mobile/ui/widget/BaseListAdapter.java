package com.v.mobile.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter that creates a row view once and binds it for each position; a recycled view is
 * bound again without being created anew.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	protected abstract View createView(int position);

	protected abstract void bindView(View view, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is bound without checks, so bindView must reset everything it sets on a
		// row.
		View view = convertView != null ? convertView : createView(position);
		bindView(view, position);
		return view;
	}

	@Override
	public Object getItem(int position) {
		// No item objects; subclasses bind from their own data by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when rows move; BaseAdapter keeps hasStableIds false.
		return position;
	}
}
