/*
 * A clickable list row with a title of up to two lines and a smaller grey single-line subtitle
 * beneath it, both ellipsized, next to a hidden image button on the right. bind fills in both
 * texts, stores the row position as the tag and sets the click listener. bind assumes onInit has
 * already created the two text views.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class TwoLineItemView extends BaseLayout {
	private TextView titleView;
	private TextView subtitleView;
	
	public TwoLineItemView(Context ctx) {
		super(ctx);
	}

	@Override
	protected void onInit(Context ctx, ScreenMetrics metrics) {
		super.onInit(ctx, metrics);

		setClickable(true);

		View baseLine = new View(ctx);
		addChild(baseLine, new RelativeParams(ctx, 0, 0, 0, 0, -2, 69));

		ImageButton downloadButton = new ImageButton(ctx);
		downloadButton.setBackgroundResource(DrawableIds.btn_cancelled);
		ScreenUtils.setPaddingDip(downloadButton, 15, 15, 15, 15);
		addChild(downloadButton, new RelativeParams(ctx, 0, 10, 0, 0, -2, -2).alignParentRight().centerVertical());
		// The button stays INVISIBLE rather than GONE, so it still takes its space. Both text
		// lines, laid out left of it, therefore stop short of the right edge.
		downloadButton.setVisibility(View.INVISIBLE);

		titleView = new TextView(ctx);
		titleView.setMaxLines(2);
		titleView.setTextSize(15);
		titleView.setTextColor(0xffffffff);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		addChild(
				titleView,
				new RelativeParams(ctx, 10, 10, 15, 0, -2, -2)
						.alignParentLeft().leftOf(downloadButton));
		
		subtitleView = new TextView(ctx);
		subtitleView.setTextSize(13);
		subtitleView.setTextColor(0xffc6c6c7);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		subtitleView.setSingleLine(true);
		// The subtitle sits below the title and follows its left edge, so a two-line title pushes
		// the subtitle down.
		addChild(
				subtitleView,
				new RelativeParams(ctx, 0, 0, 0, 0, -2, -2).below(titleView).alignLeft(titleView).leftOf(downloadButton));

		// Selected or pressed enabled rows get the translucent blue. The empty set, which matches
		// any state, is the last fallback.
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(0x66000000));
		d.addState(new int[] {}, new ColorDrawable(0x66000000));
		setBackgroundDrawable(d);
	}

	public void bind(String title, String subtitle, int position, OnClickListener listener) {
		titleView.setText(title);
		subtitleView.setText(subtitle);
		setTag(position);
		setOnClickListener(listener);
	}
}
