/*
 * Lays out six clickable coloured labels in three rows of two, on either side of a centred anchor
 * view, and fills them in later. onInit creates all six hidden, each with a background from
 * ColorPalette.randomItems, and keeps them in the textView fields. setLabels must be called after
 * onInit: it writes the six texts, tags them 0 to 5, attaches one shared listener and only then
 * makes them visible. Labels alternate sides, with tags 0, 2 and 4 on the left and 1, 3 and 5 on
 * the right.
 */
package com.dt.radio.mobile.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dt.radio.mobile.ui.page.ColorPalette;
import com.v.mobile.ui.Screen;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

import java.util.ArrayList;

public class SixButtonGroup extends BaseLayout {
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	private TextView textView6;
	
	public SixButtonGroup (Screen screen) {
		super (screen);
	}
	
	@Override
	protected void onInit (Context context, ScreenMetrics metrics) {
		
		super.onInit (context, metrics);
		
		// The colour has zero alpha, so this 1-by-1 view draws nothing. Centred horizontally, it
		// is the pivot: the left column sits to its left and the right column to its right.
		View cutView = new View (context);
		cutView.setBackgroundColor(0xffffff);
		addChild(cutView, new RelativeParams (context,
        	0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f
		).centerHorizontal());
		
		// The list must hold at least six Drawable items. Indices 0 to 5 are read below: a shorter
		// list makes get throw IndexOutOfBoundsException, and a non-Drawable item causes a
		// ClassCastException.
		ArrayList<?> bgLists = ColorPalette.randomItems ();
		
		TextView tView1 = new TextView(context);
    	tView1.setBackgroundDrawable ((Drawable) bgLists.get (0));
    	tView1.setClickable(true);
    	// Kept hidden until setLabels gives it text, so the group shows no empty coloured boxes
    	// before the labels arrive.
    	tView1.setVisibility(View.INVISIBLE);
    	tView1.setTextColor(Color.WHITE);
    	tView1.setTextSize(15.0f);
    	tView1.setGravity(Gravity.CENTER);
    	
    	ScreenUtils.setPaddingDip(tView1, 5.0f, 7.0f, 5.0f, 7.0f);
    	// The left and right columns use mirrored margins, so each keeps the same gap from the
    	// centre anchor.
    	addChild(tView1, new RelativeParams(context,
    		0.0f, 8.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).leftOf (cutView));
    	textView1 = tView1;
    	
    	TextView tView2 = new TextView(context);
		tView2.setBackgroundDrawable ((Drawable) bgLists.get(1));
		tView2.setClickable(true);
		tView2.setVisibility(View.INVISIBLE);
		tView2.setTextColor(Color.WHITE);
		tView2.setTextSize(15.0f);
		tView2.setGravity(Gravity.CENTER);
		
		ScreenUtils.setPaddingDip(tView2, 5.0f, 7.0f, 5.0f, 7.0f);
		addChild(tView2, new RelativeParams(context,
			8.0f, 0.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).rightOf (cutView));
		textView2 = tView2;
		
		TextView tView3 = new TextView(context);
    	tView3.setBackgroundDrawable ((Drawable) bgLists.get(2));
    	tView3.setClickable(true);
    	tView3.setVisibility(View.INVISIBLE);
    	tView3.setTextColor(Color.WHITE);
    	tView3.setTextSize(15.0f);
    	tView3.setGravity(Gravity.CENTER);
    	
    	ScreenUtils.setPaddingDip(tView3, 5.0f, 7.0f, 5.0f, 7.0f);
    	// Each row after the first anchors to the label above it in the same column. A taller
    	// label therefore pushes down only its own column.
    	addChild(tView3, new RelativeParams(context,
    		0.0f, 8.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).below (textView1).leftOf (cutView));
    	textView3 = tView3;
    	
    	TextView tView4 = new TextView(context);
		tView4.setBackgroundDrawable ((Drawable) bgLists.get(3));
		tView4.setClickable(true);
		tView4.setVisibility(View.INVISIBLE);
		tView4.setTextColor(Color.WHITE);
		tView4.setTextSize(15.0f);
		tView4.setGravity(Gravity.CENTER);
		
		ScreenUtils.setPaddingDip(tView4, 5.0f, 7.0f, 5.0f, 7.0f);
		addChild(tView4, new RelativeParams(context,
			8.0f, 0.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).below (textView2).rightOf (cutView));
		textView4 = tView4;
		
		TextView tView5 = new TextView(context);
		tView5.setBackgroundDrawable ((Drawable) bgLists.get(4));
		tView5.setClickable(true);
		tView5.setVisibility(View.INVISIBLE);
		tView5.setTextColor(Color.WHITE);
		tView5.setTextSize(15.0f);
		tView5.setGravity(Gravity.CENTER);
		
		ScreenUtils.setPaddingDip(tView5, 5.0f, 7.0f, 5.0f, 7.0f);
		addChild(tView5, new RelativeParams(context,
			0.0f, 8.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).below (textView3).leftOf (cutView));
		textView5 = tView5;
		
		TextView tView6 = new TextView(context);
		tView6.setBackgroundDrawable ((Drawable) bgLists.get(5));
		tView6.setClickable(true);
		tView6.setVisibility(View.INVISIBLE);
		tView6.setTextColor(Color.WHITE);
		tView6.setTextSize(15.0f);
		tView6.setGravity(Gravity.CENTER);
		
		ScreenUtils.setPaddingDip(tView6, 5.0f, 7.0f, 5.0f, 7.0f);
		addChild(tView6, new RelativeParams(context,
			8.0f, 0.0f, 15.0f, 0.0f, -2.0f, -2.0f
		).below (textView4).rightOf (cutView));
		textView6 = tView6;
	}
	
	/**
	 * Labels fill the grid row by row, left before right. Calling this before onInit fails,
	 * because the six fields are still null.
	 */
	public void setLabels (
		String label1, String label2, String label3,
		String label4, String label5, String label6,
		OnClickListener listener
	) {
		
		textView1.setText (label1);
		textView2.setText (label2);
		textView3.setText (label3);
		textView4.setText (label4);
		textView5.setText (label5);
		textView6.setText (label6);
		
		// Tags follow the label order, so a click on the label showing labelN reports N-1 to the
		// listener.
		textView1.setTag (Integer.valueOf(0));
		textView2.setTag (Integer.valueOf(1));
		textView3.setTag (Integer.valueOf(2));
		textView4.setTag (Integer.valueOf(3));
		textView5.setTag (Integer.valueOf(4));
		textView6.setTag (Integer.valueOf(5));
		
		textView1.setOnClickListener (listener);
		textView2.setOnClickListener (listener);
		textView3.setOnClickListener (listener);
		textView4.setOnClickListener (listener);
		textView5.setOnClickListener (listener);
		textView6.setOnClickListener (listener);
		
		// Visibility comes last, so each label becomes visible, and therefore tappable, only once
		// its text, tag and listener are in place.
		textView1.setVisibility(View.VISIBLE);
		textView2.setVisibility(View.VISIBLE);
		textView3.setVisibility(View.VISIBLE);
		textView4.setVisibility(View.VISIBLE);
		textView5.setVisibility(View.VISIBLE);
		textView6.setVisibility(View.VISIBLE);
	}
	
}
