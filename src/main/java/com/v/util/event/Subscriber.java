/*
 * Handler that EventBus calls with the data passed to post for its event.
 */
package com.v.util.event;

public interface Subscriber {
	public void onEvent(Object event);
}
