/*
 * List row showing a cover image beside a one-line title and an ellipsized two-line subtitle.
 * populate creates the three child views and bind fills them for one position, so populate must
 * run before bind. One fallback bitmap, decoded once and shared by every instance, covers rows
 * with no cover or a failed load.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.home.view.BaseListItemView;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * 书籍Item
 * 
 */
public class BookItemView extends BaseListItemView {

	private ImageView coverView;

	private TextView titleView;

	private TextView subtitleView;

	/**
	 * Static, so it is decoded on the first construction only and then passed twice to the image
	 * loader as its fallback images.
	 */
	private static Bitmap failBitmap;

	public BookItemView(Context context) {
		super(context);

		if (failBitmap == null)
			failBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.icon_book_fail);
	}

	@Override
	public void populate(Context context, ScreenMetrics screenMetrics,
			int itemWidth) {

		this.coverView = new ImageView(context);
		this.coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		this.coverView.setImageResource(DrawableIds.icon_book_fail);
		addChild(this.coverView, new RelativeParams(context, 0, 5f, 8, 8, 40, 52).centerVertical());

		this.titleView = new TextView(context);
		this.titleView.setTextSize(16);
		this.titleView.setMaxLines(1);
		this.titleView.setTextColor(Color.WHITE);
		this.titleView.setGravity(Gravity.BOTTOM);
		// Title and subtitle sizes come from itemWidth: 0.45 and 0.55 of it, e.g. 45 and 55 for an
		// itemWidth of 100.
		addChild(this.titleView,
				new RelativeParams(context, 0, 0, 0, 0, -1, itemWidth * 0.45f).rightOf(coverView));

		this.subtitleView = new TextView(context);
		this.subtitleView.setTextSize(13);
		this.subtitleView.setMaxLines(2);
		this.subtitleView.setLineSpacing(dpToPx(5f), 1f);
		this.subtitleView.setTextColor(0xFFC6C6C7);
		this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		this.subtitleView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(this.subtitleView,
				new RelativeParams(context, 0, 0, -5, 0, -1, itemWidth * 0.55f).below(titleView)
						.rightOf(coverView));
	}

	public void bind(String title, String subtitle, String cover, int position,
			View.OnClickListener listener) {

		this.titleView.setText(title);
		this.subtitleView.setText(subtitle);
		// A null or empty URL skips the loader and shows the bundled placeholder, which also
		// replaces any cover left from an earlier bind of this view.
		if (cover == null || "".equals(cover)) {
			this.coverView.setImageResource(DrawableIds.icon_book_fail);
		} else {
			ImageLoader.getInstance(getContext()).load(this.coverView, cover, failBitmap, failBitmap);
		}
		// ListItemClickListener reads this Integer tag back to learn which row was tapped.
		setOnClickListener(listener);
		setTag(Integer.valueOf(position));
	}
}
