/*
 * Click handler on the guide overlay that removes the overlay from its parent and records through
 * the host that the guide was seen; the clicked view itself is not read.
 */
package com.dt.radio.mobile.channel;

import android.view.View;

import com.v.mobile.ui.widget.BaseLayout;

/**点击向导图片时关闭向导
 * 
 * 
 */
class GuideDismissListener implements View.OnClickListener {

	final BaseLayout dialog;
	final ClassListView owner;

	GuideDismissListener(ClassListView owner, BaseLayout dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.removeFromParent();
		owner.host.markGuideSeen();
	}
}
