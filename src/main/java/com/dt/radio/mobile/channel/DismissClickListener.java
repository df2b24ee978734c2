/*
 * Click handler that dismisses the second-level class page through its host, whichever view was
 * clicked.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

/**点击事件
 * 
 * 
 */
class DismissClickListener implements View.OnClickListener {
	
	final ClassListView view;

	DismissClickListener(ClassListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.host.dismiss();
	}
}
