/*
 * Handles a tap on a category tile by unboxing the Integer index stored in the tile's tag and
 * passing it to the model's selectItem.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;

class ClassClickListener implements View.OnClickListener {
	
	final HomeClassPage hcp;
	
	ClassClickListener (HomeClassPage hcp) {
		this.hcp = hcp;
	}
	
	@Override
	public void onClick (View view) {
		
		int index = (Integer) view.getTag();
		hcp.model.selectItem (index);
	}
}
