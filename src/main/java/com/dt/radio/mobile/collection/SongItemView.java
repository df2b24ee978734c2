/*
 * A list row showing a single-line title over a single-line subtitle on a translucent background
 * that turns blue when pressed or selected. onInit builds the views once. bind fills them for a
 * given entry, installs the click handler and tags the row with its position so a listener can
 * read it back through getTag.
 */
package com.dt.radio.mobile.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class SongItemView extends BaseLayout {
	 private TextView subtitleView;
	 private TextView titleView;
	 
	 public SongItemView(Context context){
		 super(context);
	 }

	@SuppressWarnings("deprecation")
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		
		// Made clickable here so the pressed state, and with it the highlight, applies even before
		// bind sets a listener.
		setClickable(true);
		
		// An invisible spacer 69 units tall that holds the row at least that tall; the texts are
		// laid over it.
		addChild(new View(context), new RelativeParams(context,0.0F, 0.0F, 0.0F, 0.0F, -2.0F, 69.0F));
		
		titleView = new TextView(context);
		titleView.setTextSize(15.0f);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		titleView.setSingleLine(true);
		// Single line with end ellipsis, so a long title is cut off with dots instead of growing
		// the row.
		addChild(titleView, new RelativeParams(context,10.0F, 35f, 15f, 0.0F, -2.0F, -2.0F).alignParentLeft());
		
		subtitleView = new TextView(context);
		subtitleView.setTextSize(13.0F);
		subtitleView.setTextColor(0xFFC6C6C7);
		subtitleView.setEllipsize(TextUtils.TruncateAt.END);
		subtitleView.setSingleLine(true);
		// The subtitle lines up with the title's left edge directly beneath it and gets the same
		// 35-unit second spacing value.
		addChild(subtitleView, new RelativeParams(context, 0.0F, 35.0F, 0.0F, 0.0F, -2.0F, -2.0F).alignLeft(titleView).below(titleView));
		
		// StateListDrawable uses the first entry whose states all match, so selected and pressed
		// must come before the plain enabled entry; the empty set at the end is the fallback for
		// disabled rows.
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
				new ColorDrawable(0x9973ACE1));
		drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
				new ColorDrawable(0x9973ACE1));
		drawable.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0x66000000));
		drawable.addState(new int[]{}, new ColorDrawable(0x66000000));
	
		setBackgroundDrawable(drawable);
	}
	
	public void bind (String title, String subtitle, int position, OnClickListener listener) {
		titleView.setText(title);
		subtitleView.setText(subtitle);
		setOnClickListener(listener);
		// The position is stored as a boxed Integer tag.
		this.setTag(position);
	}
	 
}
