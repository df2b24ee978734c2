/*
 * Event subscriber that reads the host's background id again and applies it to the list view on
 * each event; the event body is ignored.
 */
package com.dt.radio.mobile.channel;

import com.v.util.event.Subscriber;

/**消息机制中的背景更新
 * 
 * 
 */
class BackgroundUpdateCallback implements Subscriber {
	final ClassListView view;

	BackgroundUpdateCallback(ClassListView view) {
		this.view = view;
	}

	@Override
	public void onEvent(Object eventBody) {
		view.setBackgroundResource(view.host.getBackgroundId());
	}
}
