/*
 * List row for a third-level item: a square cover on the left, then a title of up to two lines.
 * Below the title runs a line of date, time, duration and size texts, separated by two small
 * icons. populate builds the views for a given row height, and bind fills the texts, loads the
 * cover and tags the row with its position.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.home.view.BaseListItemView;
import com.image.loader.ImageLoader;

public class ThirdClassView extends BaseListItemView {

	private TextView titleView;
	private TextView dateView;
	private TextView timeView;
	private TextView durationView;
	private TextView sizeView;
	/**
	 * Decoded only once, on the first construction, and shared by every instance as the loader's
	 * default bitmap.
	 */
	private static Bitmap defaultBitmap;
	private ImageView coverView;	
	
	public ThirdClassView(Context context) {
		super(context);
		if (defaultBitmap == null) {
			defaultBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.icon_third_class);
		}
	}
	
	@Override
	public void populate(Context context, ScreenMetrics metrics, int height) {
		
		//初始化封面
		coverView = new ImageView(context);
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);
		coverView.setImageResource(DrawableIds.icon_third_class);
		addChild(coverView, new RelativeParams(context, 0, 10, 8, 8, 50 , 50)
				.centerVertical());

		//初始化标题
		titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setMaxLines(2);
		// The extra 5 dp of line spacing falls between the title's two lines, inside its 63% band.
		titleView.setLineSpacing(dpToPx(5), 1);
		titleView.setEllipsize(TextUtils.TruncateAt.END);//多余部分用省略号
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		//位于封面右侧，占高度的63%
		addChild(titleView,
				new RelativeParams(context, 0, 5, 5, 1, -1,
						height * .63f).alignParentRight().rightOf(coverView));
		
		// The detail line takes the rest of the height: for a row height of 100, the title band is
		// 63 tall and each detail item 37.
		final float descHeight = height * .37f;
		
		//初始化日期，位于标题下方、封面右侧
		dateView = new TextView(context);
		dateView.setTextSize(13);
		dateView.setTextColor(0xFFC6C6C7);
		dateView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(dateView,
				new RelativeParams(context, 0, 5, 0, 0, -2,
						descHeight).below(titleView).rightOf(coverView));

		//初始化时间，位于标题下方、日期右侧
		timeView = new TextView(context);
		timeView.setTextColor(0xFFC6C6C7);
		timeView.setTextSize(13);
		timeView.setGravity(Gravity.CENTER_VERTICAL);
		// Each detail item is placed to the right of the one before it, so time, its icon, duration,
		// its icon and size form one chain. Removing a link moves every item after it.
		addChild(timeView,
				new RelativeParams(context, 3, 0, 0, 0, -2,
						descHeight).below(titleView).rightOf(dateView));
		
		// The CENTER scale type keeps the icon at its own size inside the 37% band instead of
		// stretching it.
		ImageView timeIcon = new ImageView(context);
		timeIcon.setImageResource(DrawableIds.icon_item_show_time);
		timeIcon.setScaleType(ImageView.ScaleType.CENTER);
		//时间图标，与时间上下对齐
		addChild(timeIcon, new RelativeParams(context, 3, 0, 0, 0, -2, descHeight)
			.rightOf(timeView).alignTop(timeView).alignBottom(timeView));

		//初始化时长，位于标题下方、时间图标右侧
		durationView = new TextView(context);
		durationView.setTextSize(13);
		durationView.setTextColor(0xFFC6C6C7);
		durationView.setGravity(Gravity.CENTER_VERTICAL);
		// No left margin, so the duration text sits directly after the time icon.
		addChild(durationView,
				new RelativeParams(context, 0, 0, 0, 0, -2,
						descHeight).below(titleView).rightOf(timeIcon));
		
		ImageView sizeIcon = new ImageView(context);
		sizeIcon.setImageResource(DrawableIds.icon_filesize);
		sizeIcon.setScaleType(ImageView.ScaleType.CENTER);
		// Aligned to the time text rather than the duration text, so both icons share the vertical
		// bounds of the time text.
		addChild(sizeIcon, new RelativeParams(context, 3, 0, 0, 0, -2, descHeight)
			.rightOf(durationView).alignTop(timeView).alignBottom(timeView));
		
		sizeView = new TextView(context);
		sizeView.setTextSize(13);
		sizeView.setTextColor(0xFFB1B1B1);
		sizeView.setGravity(Gravity.CENTER_VERTICAL);
		addChild(sizeView, new RelativeParams(context, 2, 0, 0, 0, -2,
				descHeight).below(titleView).rightOf(sizeIcon));
	}
	
	/**赋值
	 * title：标题，date：日期，time：时间，duration：时长，size：大小
	 * coverUrl：封面地址，onClickListener：点击事件
	 * */
	public void bind(String title, String date, String time, String duration,
			String size, String coverUrl, int position, View.OnClickListener onClickListener) {
		
		// Each text is set as given; a null value leaves that TextView empty.
		titleView.setText(title);
		dateView.setText(date);
		timeView.setText(time);
		durationView.setText(duration);
		sizeView.setText(size);
		
		//封面赋值
		if (coverUrl == null || "".equals(coverUrl)) {
			coverView.setImageResource(DrawableIds.icon_third_class);
		} else {
			ImageLoader.getInstance(getContext()).display(coverView, coverUrl, defaultBitmap, defaultBitmap);
		}
		// The whole row is the click target, and the listener gets the position from the row's
		// tag.
		setOnClickListener(onClickListener);
		setTag(Integer.valueOf(position));//位置
	}
}
