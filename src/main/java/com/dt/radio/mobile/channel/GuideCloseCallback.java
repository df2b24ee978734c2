/*
 * Event subscriber that, on a closeGuide event, stops listening, records that the guide was seen
 * and removes the guide overlay.
 */
package com.dt.radio.mobile.channel;

import com.v.util.event.Subscriber;
import com.v.mobile.ui.widget.BaseLayout;

/**消息机制中dismiss消息操作
 * 
 * 
 */
class GuideCloseCallback implements Subscriber {

	final BaseLayout dialog;
	final ClassListView owner;
	
	GuideCloseCallback(ClassListView owner, BaseLayout dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onEvent(Object eventBody) {
		// Unsubscribing first means later closeGuide events no longer reach this callback for an
		// overlay that is already removed.
		owner.host.unsubscribe("closeGuide", this);
		owner.host.markGuideSeen();
		dialog.removeFromParent();
	}
}
