/*
 * Row view holding two category buttons side by side, each with a badge image pinned to its
 * top-right corner. onInit builds the children once, and bind fills in the texts and badges. bind
 * also stores each button's Integer position tag, which the shared click listener reads back.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.dt.radio.mobile.DrawableIds;

/**二级分类对应的列表项
 * 
 * 
 */
public class ClassItemView extends BaseLayout{
	private Button firstButton;
	private ImageView firstBadge;
	private Button secondButton;
	private ImageView secondBadge;	
	
	public ClassItemView(Context context) {
		super(context);
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		//中间分割条
		TextView spaceTextView =new TextView(context);
		// Alpha 0 makes the centred divider invisible; its only job is to be the anchor the two
		// buttons are placed left and right of.
		spaceTextView.setBackgroundColor(0x00FF0000);
		addChild(spaceTextView, new RelativeParams(context, 0, 0, 0,0, 1, -1f).centerHorizontal());
		
		//分类按钮：第一个
		firstButton = new Button(context);
		firstButton.setBackgroundResource(DrawableIds.btn_class_second_item);
		firstButton.setTextColor(0xFFFFFFFF);
		firstButton.setTextSize(18);
		firstButton.setGravity(Gravity.FILL_VERTICAL);
		// Anchored to the left of the centred divider, so the two buttons sit on opposite sides of
		// the row's centre.
		addChild(firstButton, new RelativeParams(context, 0,16,14, 0, -2, -2).leftOf(spaceTextView));
		
		//分类右上角的图标：第一个
		firstBadge = new ImageView(context);
		// The starting badge images are placeholders; bind replaces or hides both badges for every
		// row it fills.
		firstBadge.setImageResource(DrawableIds.icon_hot);
		addChild(firstBadge, new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignTop(firstButton).alignRight(firstButton));

		//分类按钮：第二个
		secondButton = new Button(context);
		secondButton.setBackgroundResource(DrawableIds.btn_class_second_item);
		secondButton.setTextColor(0xFFFFFFFF);
		secondButton.setTextSize(18);
		secondButton.setGravity(Gravity.FILL_VERTICAL);
		addChild(secondButton, new RelativeParams(context, 16,0,14, 0, -2, -2).rightOf(spaceTextView));
		
		//分类右上角的图标：第二个
		secondBadge = new ImageView(context);
		secondBadge.setImageResource(DrawableIds.icon_new);
		addChild(secondBadge, new RelativeParams(context, 0, 0, 0, 0, -2, -2).alignTop(secondButton).alignRight(secondButton));
	}
	
	/**
	 * position is the flat index of the first item, and the second button gets position + 1. Badge
	 * type 1 shows icon_new, 2 shows icon_hot, and any other value hides the badge.
	 */
	public void bind(String first, String second, int position, int firstBadgeType, int secondBadgeType, View.OnClickListener listener){
		
		firstButton.setText(first);
		
		// The tag is the flat item index that the click listener reads back, for example
		// ChildClickListener passing it to host.onSelect.
		firstButton.setTag(Integer.valueOf(position));
		firstButton.setOnClickListener(listener);
		if(firstBadgeType == 1){
			firstBadge.setVisibility(View.VISIBLE);
			firstBadge.setImageResource(DrawableIds.icon_new);
		}else if(firstBadgeType == 2){
			firstBadge.setVisibility(View.VISIBLE);
			firstBadge.setImageResource(DrawableIds.icon_hot);
		}else{
			firstBadge.setVisibility(View.INVISIBLE);
		}
			
		// A null second title marks an odd last row. The button and its badge are hidden with
		// INVISIBLE rather than GONE, so they keep their space in the layout.
		if(second == null){
			secondButton.setVisibility(View.INVISIBLE);
			secondBadge.setVisibility(View.INVISIBLE);
			
		}else{
			secondButton.setTag(Integer.valueOf(position + 1));
			secondButton.setVisibility(View.VISIBLE);
			secondBadge.setVisibility(View.VISIBLE);
			secondButton.setText(second);
			secondButton.setOnClickListener(listener);
			
			if(secondBadgeType == 1){
				secondBadge.setVisibility(View.VISIBLE);
				secondBadge.setImageResource(DrawableIds.icon_new);
			}else if(secondBadgeType == 2){
				secondBadge.setVisibility(View.VISIBLE);
				secondBadge.setImageResource(DrawableIds.icon_hot);
			}else{
				secondBadge.setVisibility(View.INVISIBLE);
			}
		}
	}
}
