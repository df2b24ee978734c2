/*
 * One background choice in the picker grid: a borderless image button with a check-mark icon
 * aligned to its right and bottom edges. onInit builds both children, and bind, which needs them,
 * sets the image, stores the position as the button's tag for the click listener and shows the
 * check only on the selected position.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.v.mobile.ui.Screen;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class BackgroundItemView extends BaseLayout {

	private ImageButton button;
	private ImageView checkedIcon;
	
	public BackgroundItemView(Screen parent) {
		super(parent);
	}
	
	public void bind(int imgId, int pos, int selectedPos, OnClickListener listener) {
		button.setImageResource(imgId);
		button.setTag(pos);
		button.setOnClickListener(listener);
		
		// Both branches set visibility because a recycled cell may still show the check from an
		// earlier position.
		if (selectedPos == pos) {
			checkedIcon.setVisibility(View.VISIBLE);
		} else {
			checkedIcon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onInit(Context context, ScreenMetrics sm) {
		super.onInit(context, sm);
		
		button = new ImageButton(context);
		button.setBackgroundDrawable(null);
		
		RelativeParams rp = new RelativeParams(context, 
				7.0f, 0, 13.0f, 0, -2.0f, -2.0f);
		addChild(button, rp.alignParentLeft());
		
		checkedIcon = new ImageView(context);
		checkedIcon.setImageResource(DrawableIds.img_bg_checked);
		checkedIcon.setVisibility(View.INVISIBLE);
		
		rp = new RelativeParams(context, 0, 10, 0, 20, -2.0f, -2.0f);
		addChild(checkedIcon, rp.alignRight(button).alignBottom(button));
	}

}
