/*
 * Renders a plain clickable row with a single title and a translucent background that changes
 * colour when pressed or selected. It has no status or download controls. bind sets the title,
 * stores the position as a tag and attaches the row click listener shared across the list.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class TextItemView extends BaseLayout {

	private TextView titleView;

	public TextItemView(final Context context) {
		super(context);
	}

	@Override
	protected void onInit(final Context context, final ScreenMetrics metrics) {

		super.onInit(context, metrics);

		setClickable(true);

		// empty view that sets the row height
		View backView = new View(context);
		this.addChild(backView, new RelativeParams(context, 0, 0, 0, 0, -2, 69));

		// title text view
		titleView = new TextView(context);
		titleView.setTextSize(16.0f);
		// Adds dpToPx(5) of extra space between lines; the multiplier of 1 leaves the normal line
		// height unchanged.
		titleView.setLineSpacing(dpToPx(5.0f), 1.0f);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setTextColor(0xffffffff);
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		this.addChild(titleView, new RelativeParams(context, 10, 0, 0, 0, -2, -2).alignParentLeft().centerVertical());

		// background
		StateListDrawable background = new StateListDrawable();
		final int selectedColor = 0x9973ace1;
		final int normalColor = 0x66000000;
		background.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_enabled },
				new ColorDrawable(selectedColor));
		background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, new ColorDrawable(
				selectedColor));
		background.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(normalColor));
		// Listed last so it matches only when no earlier, more specific state set does.
		background.addState(new int[] {}, new ColorDrawable(normalColor));
		this.setBackgroundDrawable(background);
	}

	public void bind(String title, int position, OnClickListener itemListener) {
		this.titleView.setText(title);
		// The position tag is what CollectionPlayClickListener reads on a click to find the item.
		this.setTag(position);
		this.setOnClickListener(itemListener);
	}
}
