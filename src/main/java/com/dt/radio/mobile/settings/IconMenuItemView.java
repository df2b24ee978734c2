/*
 * Menu row with an icon and a white caption. populate builds an invisible full-width line view
 * that the icon and text align to vertically, plus a background that turns blue when the row is
 * pressed or selected. bind then sets the icon, caption and click listener, and stores the row's
 * position as its tag for MenuClickListener.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class IconMenuItemView extends MenuItemView {

	public IconMenuItemView(Context context) {
		super(context);
	}

	@Override
	public void populate(Context context, ScreenMetrics sm, int orien) {
		setClickable(true);
		
		View line = new View(context);
		
		// Only the selected and pressed states get a colour; in any other state the drawable draws
		// nothing, leaving the row transparent.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] {
				android.R.attr.state_selected, android.R.attr.state_enabled
		}, new ColorDrawable(0xff73ace1));
		states.addState(new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled
		}, new ColorDrawable(0xff73ace1));
		
		setBackgroundDrawable(states);
		
		RelativeParams rp = new RelativeParams(context, 0, 0, 0, 0, -1f, 30);
		addChild(line, rp);
		
		iconView = new ImageView(context);
		iconView.setScaleType(ImageView.ScaleType.CENTER);
		
		rp = new RelativeParams(context, 12, 0, 0, 0, -2, -2);
		addChild(iconView, rp.alignParentLeft().alignTop(line).alignBottom(line));
		
		titleView = new TextView(context);
		titleView.setTextSize(16);
		titleView.setTextColor(0xffffffff);
		titleView.setGravity(Gravity.CENTER);
		
		rp = new RelativeParams(context, 15, 0, 0, 0, -2, -2);
		addChild(titleView, rp.rightOf(iconView).alignTop(line).alignBottom(line).centerVertical());
	}
	
	/**
	 * Both are assigned only in populate, and bind relies on populate having run first.
	 */
	private ImageView iconView;
	private TextView titleView;

	public void bind(String title, int resId, int pos, OnClickListener listener) {
		iconView.setImageResource(resId);
		titleView.setText(title);
		setOnClickListener(listener);
		setTag(pos);
	}
}
