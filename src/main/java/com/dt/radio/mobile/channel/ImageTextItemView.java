/*
 * List row showing a square cover image beside a one-line title and a one-line subtitle. populate
 * builds the children once for a given row height. bind fills in the texts, loads the cover from
 * its URL and tags the row with its position for the click listener.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.home.view.BaseListItemView;
import com.image.loader.ImageLoader;

public class ImageTextItemView extends BaseListItemView {

	private TextView titleView;
	private TextView subtitleView;
	/**
	 * Shared by all instances and decoded only once, on the first construction; it is then passed
	 * as both bitmap arguments to the image loader for every cover loaded by URL.
	 */
	private static Bitmap defaultBitmap;
	private ImageView coverView;

	public ImageTextItemView(Context context) {
		super(context);
		if (defaultBitmap == null) {
			defaultBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.icon_third_class);
		}
	}

	@Override
	public void populate(Context context, ScreenMetrics metrics, int height) {
		coverView = new ImageView(context);
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		coverView.setImageResource(DrawableIds.icon_third_class);
		addChild(coverView,
				new RelativeParams(context, 0, 10, 8, 8, 50, 50)
						.centerVertical());

		// Title and subtitle split the row height evenly: a height of 60 gives 30 each, with the
		// subtitle placed below the title.
		final float descHeight = height / 2.0f;

		titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setMaxLines(1);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setGravity(Gravity.BOTTOM);
		addChild(titleView,
				new RelativeParams(context, 0, 0, 0, 0, -1, descHeight)
						.rightOf(coverView));

		subtitleView = new TextView(context);
		subtitleView.setTextSize(13);
		subtitleView.setMaxLines(1);
		subtitleView.setTextColor(0xFFC6C6C7);
		subtitleView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(subtitleView,
				new RelativeParams(context, 0, 0, -5, 0, -1, descHeight)
						.below(titleView).rightOf(coverView));
	}

	public void bind(String title, String subTitle, String coverUrl,
			int position, View.OnClickListener listener) {

		titleView.setText(title);
		subtitleView.setText(subTitle);
		// A null or empty URL shows the bundled icon directly and skips the loader; any other URL
		// goes to ImageLoader together with the shared default bitmap.
		if (coverUrl == null || "".equals(coverUrl)) {
			coverView.setImageResource(DrawableIds.icon_third_class);
		} else {
			ImageLoader.getInstance(getContext()).display(coverView, coverUrl,
					defaultBitmap, defaultBitmap);
		}
		// The row itself is the click target, so the listener reads the position from the row's
		// own tag.
		setOnClickListener(listener);
		setTag(Integer.valueOf(position));
	}
}
