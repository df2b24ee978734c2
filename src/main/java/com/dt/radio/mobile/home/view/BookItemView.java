/*
 * Builds a search-result row with a book cover on the left and, to its right, a one-line title
 * above a two-line subtitle. populate creates the three child views and must run before setData,
 * because setData writes straight into them. setData loads the cover from a URL through the shared
 * image loader, or shows the fallback icon when there is no URL. It also stores the row index as
 * the view's tag so the shared click listener can tell which row was tapped.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.image.loader.RemoteImageLoader;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class BookItemView extends BaseListItemView {
	
	private TextView titleView;
	private TextView subtitleView;
	
	private ImageView coverView;
	/**
	 * Shared by every instance. It is decoded from the book fallback icon on the first
	 * construction only, then passed to the image loader for both of its bitmap arguments.
	 */
	private static Bitmap DEF_ICON = null;
	
	public BookItemView (Context context) {
		
		super (context);
		if (null == DEF_ICON) {
			DEF_ICON = BitmapFactory.decodeResource (
				getResources(), DrawableIds.icon_book_fail
			);
		}
	}
	
	@Override
	public void populate(Context context, ScreenMetrics metrics, int height) {

		coverView = new ImageView (context);
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		coverView.setImageResource(DrawableIds.icon_book_fail);
		
		addChild(coverView, new RelativeParams(context,
    		5.0f, 15.0f, 0.0f, 0.0f, 40.0f, 52.0f
		).centerVertical());
		
		titleView = new TextView(context);
		
		titleView.setTextSize (16.0f);
		titleView.setMaxLines (1);
		titleView.setTextColor (0xffffffff);
		titleView.setGravity (Gravity.BOTTOM);
		
		// The title takes 45% of the row height and the subtitle below it the other 55%, so the
		// two stacked text views together fill the row.
		addChild(titleView, new RelativeParams(context,
	    	0.0f, 0.0f, 0.0f, 0.0f, -1.0f, height * 0.45f
	    ).rightOf(coverView));
		
		subtitleView = new TextView(context);
		
		subtitleView.setTextSize (13.0f);
		subtitleView.setMaxLines (2);
		subtitleView.setLineSpacing(dpToPx(5.0f), 1.0f);
		subtitleView.setTextColor (0xffc6c6c7);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		subtitleView.setGravity (Gravity.CENTER_VERTICAL);
		
		addChild(subtitleView, new RelativeParams(context,
	    	0.0f, 0.0f, -5.0f, 0.0f, -1.0f, height * 0.55f
	    ).below(titleView).rightOf(coverView));
		
	}
	
	public void setData (
		String url, String title, String subtitle,
		int index, OnClickListener listener
	) {
		
		// A null or empty URL shows the fallback icon directly. The else branch also resets a
		// reused row, so it does not keep an earlier row's cover.
		if (null != url && !"".equals(url)) {
			RemoteImageLoader.getInstance(getContext()).display(
        		coverView, url, DEF_ICON, DEF_ICON
    		);
		} else {
			coverView.setImageResource(DrawableIds.icon_book_fail);
    	}
		
		titleView.setText (title);
		subtitleView.setText (subtitle);
		
		this.setOnClickListener (listener);
		// The click listener unboxes this Integer to find the row, so it must be set on every
		// bind.
		this.setTag (Integer.valueOf (index));
	}
}
