/*
 * Click handler that reads the Integer position tag set by RegionButton.bind and passes it to the
 * host's onSelect.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

/**RegionList点击触发事件
 * 
 * 
 */
class RegionClickListener implements View.OnClickListener {

	final RegionPage owner;

	RegionClickListener(RegionPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		owner.host.onSelect(index);
	}
}
