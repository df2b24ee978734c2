/*
 * Feeds the search result list from the page's model. The row count comes from getCount, and each
 * row's kind is 0 for program rows, 1 for simple rows and 2 for book rows. createView and bindView
 * both decide by getItemViewType, so the view a row receives matches the cast bindView makes.
 * Every row gets the same click listener together with its position.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.view.View;

import com.dt.radio.mobile.widget.FileSizeFormatter;
import com.v.mobile.ui.widget.BaseListAdapter;

/**
 * Adapter whose view type is chosen per row by model.getType.
 */
class SearchListAdapter extends BaseListAdapter {
	final SearchPage sp;
	final Context context;
	final View.OnClickListener clickListener;
	
	SearchListAdapter (
		final SearchPage sp, final View.OnClickListener clickListener, final Context context
	) {
		this.sp = sp;
		this.clickListener = clickListener;
		this.context = context;
	}
	
	@Override
	protected View createView (int pos) {
		// Any type other than 0 or 1 gets a book view, while bindView binds only types 0, 1 and 2.
		int type = getItemViewType (pos);
		if (0 == type) {
			return new ProgramItemView(context).initLayout();
		} else if (1 == type) {
			return new SimpleItemView(context).initLayout();
		} else {
			return new BookItemView(context).initLayout();	
		}
	}
	
	@Override
	protected void bindView (View view, int pos) {
		
		int type = getItemViewType (pos);
		if (0 == type) {
			ProgramItemView piv = (ProgramItemView) view;
			// Only program rows show a size. The model's file size is formatted into a label here
			// before binding.
			String sizeLabel = FileSizeFormatter.formatSize (
				sp.model.getFileSize (pos)
			);
			
	    	piv.bind (
				sp.model.getImageUrl (pos), sp.model.getTitle (pos), sp.model.getDate (pos),
				sp.model.getTime (pos), sp.model.getDuration (pos), sizeLabel,
				pos, clickListener
			);
		} else if (1 == type) {
			// Simple and book rows both use the model's album as their second line of text.
			SimpleItemView siv = (SimpleItemView) view;
			siv.bind (
				sp.model.getImageUrl (pos),
				sp.model.getTitle (pos),
				sp.model.getAlbum (pos),
	    		pos,
				clickListener
			);
		} else if (2 == type) {
			BookItemView biv = (BookItemView) view;
			biv.setData (
				sp.model.getImageUrl(pos),
				sp.model.getTitle(pos),
				sp.model.getAlbum(pos),
	    		pos,
				clickListener
			);
		}
	}
	
	@Override
	public int getCount () {
		return sp.model.getCount();
	}
	
	@Override
	public int getItemViewType (int pos) {
		// getType must return a value from 0 to 2, because getViewTypeCount reports exactly
		// three types.
		return sp.model.getType (pos);
	}
	
	@Override
	public int getViewTypeCount () {
		return 3;
	}
	
}
