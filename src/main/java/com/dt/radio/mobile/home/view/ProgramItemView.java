/*
 * Builds and fills a list row for a program entry. populate creates the views once, splitting the
 * given height into a title band and a detail row laid out left to right after the icon; bind then
 * writes one entry's texts and icon into those views and tags the row with its position for a
 * shared click listener. populate must run before bind, because bind writes into the views
 * populate creates.
 */
package com.dt.radio.mobile.home.view;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**
 * List row with an icon, a two-line title, and a second line of date, time, duration and size
 * label.
 */
public class ProgramItemView extends BaseListItemView {
	/**
	 * Decoded on the first construction and then shared by every instance as the image loader's
	 * placeholder.
	 */
	private static Bitmap placeholderBitmap;

	private ImageView iconView;
	private TextView titleView;
	private TextView dateView;
	private TextView timeView;
	private TextView durationView;
	private TextView sizeLabelView;

	public ProgramItemView(Context context) {
		super(context);
		if (placeholderBitmap == null)
			placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				 DrawableIds.icon_third_class);
	}

	@Override
	public void populate(Context context, ScreenMetrics metrics, int height) {
		// The icon starts as the static drawable so the row shows it before bind; the last two
		// layout arguments, 50 and 50, sit in the width and height positions used elsewhere.
		iconView = new ImageView(context);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		iconView.setImageResource(DrawableIds.icon_third_class);
		addChild(iconView, new RelativeParams(context, 0, 10, 0, 0, 50, 50)
				.alignParentLeft().centerVertical());

		titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setMaxLines(2);
		titleView.setLineSpacing(dpToPx(5), 1);// spacingAdd spacingMulti
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextColor(0xffffffff);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		// The title takes 63% of the row height and fills the width to the right of the icon; for
		// a height of 70 that is 44.1.
		addChild(titleView, new RelativeParams(context, 0, 5, 5, 1,
				FILL_PARENT, height * 0.63f).alignParentRight().rightOf(
				iconView));


		// The remaining 37% is the height shared by all six detail views; for a height of 70 it is
		// 25.9, so title and detail row together fill the row.
		float subHeight = height * 0.37f;
		dateView = new TextView(context);
		dateView.setTextSize(13);
		dateView.setTextColor(0xffc6c6c7);
		dateView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(dateView, new RelativeParams(context, 0, 5, 0, 0,
				WRAP_CONTENT, subHeight).below(titleView).rightOf(iconView));

		timeView = new TextView(context);
		timeView.setTextColor(0xffc6c6c7);
		timeView.setTextSize(13);
		timeView.setGravity(Gravity.CENTER_VERTICAL);
		// The detail views form a chain, each placed rightOf the previous one: date, time, clock
		// icon, duration, size icon, size label.
		addChild(timeView, new RelativeParams(context, 3, 0, 0, 0,
				WRAP_CONTENT, subHeight).below(titleView).rightOf(dateView));

		ImageView timeIconView = new ImageView(context);
		timeIconView.setImageResource(DrawableIds.icon_item_show_time);
		timeIconView.setScaleType(ImageView.ScaleType.CENTER);
		// The icons are not placed below the title themselves; aligning their top and bottom to
		// timeView puts them on the detail row, and CENTER scaling centers them vertically in it.
		addChild(timeIconView, new RelativeParams(context, 3, 0, 0, 0,
				WRAP_CONTENT, subHeight).rightOf(timeView).alignTop(timeView)
				.alignBottom(timeView));

		durationView = new TextView(context);
		durationView.setTextSize(13);
		durationView.setTextColor(0xffc6c6c7);
		durationView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(durationView, new RelativeParams(context, 0, 0, 0, 0,
				WRAP_CONTENT, subHeight).below(titleView).rightOf(timeIconView));

		ImageView sizeIcon = new ImageView(context);
		sizeIcon.setImageResource(DrawableIds.icon_filesize);
		sizeIcon.setScaleType(ImageView.ScaleType.CENTER);
		addChild(sizeIcon, new RelativeParams(context, 3, 0, 0, 0,
				WRAP_CONTENT, subHeight).rightOf(durationView).alignTop(timeView)
				.alignBottom(timeView));

		sizeLabelView = new TextView(context);
		sizeLabelView.setTextSize(13);
		sizeLabelView.setTextColor(0xffb1b1b1);
		sizeLabelView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(sizeLabelView, new RelativeParams(context, 2, 0, 0, 0,
				WRAP_CONTENT, subHeight).below(titleView).rightOf(sizeIcon));
	}

	public void bind(String imageUrl, String title, String date,
			String time, String duration, String sizeLabel, int position,
			View.OnClickListener listener) {
		// A null or empty URL resets the static icon instead of loading, so a reused row does not
		// keep the previous entry's image.
		if (imageUrl == null || "".equals(imageUrl))
			iconView.setImageResource(DrawableIds.icon_third_class);
		else
			ImageLoader.getInstance(this.getContext()).displayImage(
                    iconView, imageUrl, placeholderBitmap,
                    placeholderBitmap);

		titleView.setText(title);
		dateView.setText(date);
		timeView.setText(time);
		durationView.setText(duration);
		sizeLabelView.setText(sizeLabel);
		// The tag carries the position, so one listener shared by all rows can tell which row was
		// clicked from the view it receives.
		this.setOnClickListener(listener);
		this.setTag(position);
	}
}
