/*
 * Two-line list row: populate creates an icon plus a one-line title and subtitle that split the
 * row height evenly, and bind fills them for one entry and tags the row with its position.
 * populate must run before bind.
 */
package com.dt.radio.mobile.home.view;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class SimpleItemView extends BaseListItemView {
	/**
	 * Decoded on the first construction and shared by all instances as the loading placeholder.
	 */
	private static Bitmap placeholderBitmap;

	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;

	public SimpleItemView(Context context) {
		super(context);
		if (placeholderBitmap == null)
			placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				 DrawableIds.icon_third_class);
	}

	@Override
	public void populate(Context context, ScreenMetrics metrics,
			int itemHeight) {
		iconView = new ImageView(context);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		iconView.setImageResource(DrawableIds.icon_third_class);
		addChild(iconView, new RelativeParams(context, 0, 10, 0, 0, 50, 50)
				.centerVertical());

		// Each text line gets half the row height; for a height of 70 each line is 35.
		float itemSubHeight = itemHeight / 2f;

		titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setMaxLines(1);
		titleView.setTextColor(0xffffffff);
		// Bottom gravity for the title and vertical centering for the subtitle pull both lines
		// toward the middle of the row.
		titleView.setGravity(Gravity.BOTTOM);
		addChild(titleView, new RelativeParams(context, 0, 0, 0, 0, FILL_PARENT,
				itemSubHeight).rightOf(iconView));

		subtitleView = new TextView(context);
		subtitleView.setTextSize(13);
		subtitleView.setMaxLines(1);
		subtitleView.setTextColor(0xffc6c6c7);
		subtitleView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(subtitleView, new RelativeParams(context, 0, 0, -5, 0,
				FILL_PARENT, itemSubHeight).below(titleView).rightOf(iconView));
	}

	public void bind(String imageUrl, String title, String subtitle,
			int position, View.OnClickListener listener) {
		// A null or empty URL restores the static icon instead of loading, so a reused row drops
		// the previous image.
		if (imageUrl == null || "".equals(imageUrl))
			iconView.setImageResource(DrawableIds.icon_third_class);
		else
			ImageLoader.getInstance(this.getContext()).displayImage(
                    iconView, imageUrl, placeholderBitmap,
                    placeholderBitmap);

		titleView.setText(title);
		subtitleView.setText(subtitle);
		this.setOnClickListener(listener);
		// The position as tag lets one shared listener identify the clicked row.
		this.setTag(position);
	}
}
