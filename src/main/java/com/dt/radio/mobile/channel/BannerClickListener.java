/*
 * Passes the clicked view's Integer tag to the owner's controller as a push index; the tag must be
 * a non-null Integer or the cast fails.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

/**点击事件
 * 
 * 
 */
class BannerClickListener implements View.OnClickListener {

	final MainPageView owner;

	BannerClickListener(MainPageView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		owner.controller.selectPush(index);
	}
}
