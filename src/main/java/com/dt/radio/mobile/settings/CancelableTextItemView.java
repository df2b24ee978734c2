/*
 * Builds a clickable list row with up to two ellipsized lines of white text and a hidden cancel
 * button on the right. onInit lays out the children and sets a state-dependent background. bind
 * fills in the text, tags the row with its position and attaches the click listener. bind relies
 * on onInit having created textView first.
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

public class CancelableTextItemView extends BaseLayout {
	private TextView textView;
	
	public CancelableTextItemView(Context ctx) {
		super(ctx);
	}

	@Override
	protected void onInit(Context ctx, ScreenMetrics metrics) {
		super.onInit(ctx, metrics);

		setClickable(true);

		View baseLine = new View(ctx);
		addChild(baseLine, new RelativeParams(ctx, 0, 0, 0, 0, -2, 69));

		ImageButton cancelButton = new ImageButton(ctx);
		cancelButton.setBackgroundResource(DrawableIds.btn_cancelled);
		ScreenUtils.setPaddingDip(cancelButton, 15, 15, 15, 15);
		addChild(cancelButton, new RelativeParams(ctx, 0, 10, 0, 0, -2, -2).alignParentRight().centerVertical());
		// A hidden but INVISIBLE button still reserves its width, which keeps the text that is
		// laid out left of it clear of the right edge.
		cancelButton.setVisibility(View.INVISIBLE);

		textView = new TextView(ctx);
		textView.setMaxLines(2);
		textView.setTextSize(15);
		textView.setTextColor(0xffffffff);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		addChild(
				textView,
				new RelativeParams(ctx, 10, 10, 15, 0, -2, -2)
						.alignParentLeft().leftOf(cancelButton));

		// Entries are matched in the order they are added. The catch-all empty state set goes
		// last; otherwise it would hide the blue highlight for selected and pressed rows.
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, new ColorDrawable(0x9973abe1));
		d.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(0x66000000));
		d.addState(new int[] {}, new ColorDrawable(0x66000000));
		setBackgroundDrawable(d);
	}
	
	public void bind(String title, int position, OnClickListener listener) {
		textView.setText(title);
		// The listener reads this tag back to learn the row position.
		setTag(position);
		setOnClickListener(listener);
	}
}
