/*
 * One cell of the region grid: a full-width button whose background colour follows its state and
 * is highlighted when selected or pressed. bind sets the label, the Integer position tag and the
 * click listener.
 */
package com.dt.radio.mobile.channel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

/**地区按钮
 * 
 * 
 */
public class RegionButton extends BaseLayout {
	
	private Button button;
	public RegionButton(Context context) {
		super(context);
	}
	
	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		//初始化按钮，其中padding是左右前后间隔，layoutWidth、layoutHeight是宽度和高度
		button = new Button(context);
		button.setTextColor(0xFFFFFFFF);
		button.setTextSize(16);
		
		addChild(button, new RelativeParams(context, 10, 0, 10, 0, -1, -2).alignParentLeft());
		
		//利用按钮不同状态凸显选中按钮，以及最后弄成透明
		StateListDrawable drawable = new StateListDrawable();
		// StateListDrawable uses the first entry whose states all match, so the specific entries
		// must come first. The empty set matches any state and is the fallback, here the same
		// translucent colour as the plain enabled state.
		drawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, 
				new ColorDrawable(0xFF73ACE1));
		drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, 
				new ColorDrawable(0xFF73ACE1));
		drawable.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(0x5F000000));
		drawable.addState(new int[]{}, new ColorDrawable(0x5F000000));
		button.setBackgroundDrawable(drawable);
	}
	
	/**
	 * Called for each grid position; the tag is what RegionClickListener reads back to report the
	 * chosen region.
	 */
	public void bind(String label, int position, View.OnClickListener listener){
		button.setText(label);
		//位置放在tag中
		button.setTag(Integer.valueOf(position));
		button.setOnClickListener(listener);
	}
}
