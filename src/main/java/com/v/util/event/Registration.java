/*
 * Records one event name and subscriber pair, so EventBus.unregister can remove every subscription
 * an owner made.
 */
package com.v.util.event;

public class Registration {

	private final String eventName;

	private final Subscriber subscriber;

	public Registration(String eventName, Subscriber subscriber) {
		this.eventName = eventName;
		this.subscriber = subscriber;
	}

	public String getEventName() {
		return eventName;
	}

	public Subscriber getSubscriber() {
		return subscriber;
	}
}
