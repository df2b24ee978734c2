/*
 * A plain clickable list row with one line of white text, ellipsized at the end and centered
 * vertically. The download list uses it for entries whose manager type is not 0. bind sets the
 * text, the click listener and the position tag that the open listener reads back.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class TextItemView extends BaseLayout {
	private TextView textView;
	
	public TextItemView(Context ctx) {
		super(ctx);
	}
	@Override
	protected void onInit(Context ctx, ScreenMetrics metrics) {
		super.onInit(ctx, metrics);
		
		setClickable(true);
		
		View baseLine = new View(ctx);
		addChild(baseLine, new RelativeParams(ctx, 0, 0, 0, 0, -2, 69));
		
		textView = new TextView(ctx);
		textView.setTextSize(15);
		textView.setTextColor(0xffffffff);
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.END);
		addChild(textView, new RelativeParams(ctx, 10, 0, 0, 0, -2, -2).centerVertical());
		
		// The catch-all empty state set comes last, so selected and pressed rows can match their
		// highlight first.
		StateListDrawable d = new StateListDrawable();
		d.addState(new int[] {android.R.attr.state_selected, android.R.attr.state_enabled}, new ColorDrawable(0x9973abe1));
		d.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, new ColorDrawable(0x9973abe1));
		d.addState(new int[] {android.R.attr.state_enabled}, new ColorDrawable(0x66000000));
		d.addState(new int[] {}, new ColorDrawable(0x66000000));
		setBackgroundDrawable(d);
	}
	
	/**
	 * Requires onInit to have run, since textView is created there.
	 */
	public void bind(String title, int position, OnClickListener listener) {
		textView.setText(title);
		setOnClickListener(listener);
		setTag(position);
	}
}
