package com.dt.radio.mobile.channel;

import android.view.View;

/**按钮点击事件监听
 * 
 * 
 */
class ButtonClickListener implements View.OnClickListener {

	final MainPageView owner;

	ButtonClickListener(MainPageView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Every click rebuilds the owner's view through initView.
		owner.initView();
	}

}
