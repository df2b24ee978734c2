/*
 * Backs the news list with rows from the presenter. The presenter gives the row count and each
 * row's type (0, 1 or 2), and the adapter builds and fills a matching row view. Every row receives
 * its position and the single click listener that NewsListView passes in.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.view.View;
import com.dt.radio.mobile.widget.FileSizeFormatter;
import com.v.mobile.ui.widget.BaseListAdapter;

class NewsAdapter extends BaseListAdapter {
	final NewsListView owner;
	final View.OnClickListener clickListener;

	final Context context;
	NewsAdapter(NewsListView view, View.OnClickListener newClickListener, Context context){
		owner = view;
		clickListener = newClickListener;
		this.context = context;
	}

	@Override
	protected View createView(int position) {
		// Types other than 0 and 1 fall through to a book row. getType must stay within the three
		// types that getViewTypeCount declares.
		int type = getItemViewType(position);
		View view = null;
		if (type == 0)
			view = new ProgramItemView(context).initLayout();
		else if (type == 1)
			view = new SimpleItemView(context).initLayout();
		else 
			view = new BookItemView(context).initLayout();
		return view;

	}

	@Override
	protected void bindView(View view, int position) {
		int type = getItemViewType(position);
		if (type == 0) {
			// The cast relies on the list giving back a view that createView built for this same
			// type.
			ProgramItemView pview = (ProgramItemView)view;
			// The file size that the server sends goes through the file size formatter for the size
			// label.
			String sizeLabel = FileSizeFormatter.formatSize(owner.presenter.getFileSize(position));
			pview.bind(
					owner.presenter.getImageUrl(position),
					owner.presenter.getTitle(position),
					owner.presenter.getDate(position),
					owner.presenter.getTime(position),
					owner.presenter.getDuration(position),
					sizeLabel,
					position,
					clickListener);
		}
		else if (type == 1) {
			SimpleItemView pview = (SimpleItemView)view;
			pview.bind(
					owner.presenter.getImageUrl(position),
					owner.presenter.getTitle(position),
					owner.presenter.getAlbum(position),
					position,
					clickListener);
		}
		else if (type == 2) {
			BookItemView pview = (BookItemView)view;
			pview.setData(owner.presenter.getImageUrl(position),
					owner.presenter.getTitle(position), 
					owner.presenter.getAlbum(position),
					position,
					clickListener);			
		}
	}

	@Override
	public int getCount() {
		return owner.presenter.getCount();
	}

	@Override
	public int getItemViewType(int position) {
		return owner.presenter.getType(position);		
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
}
