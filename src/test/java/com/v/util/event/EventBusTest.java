package com.v.util.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.v.mobile.ui.ScreenFrame;
import com.v.mobile.ui.VApplication;
import com.v.mobile.ui.widget.BaseLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

	private final List<String> seen = new ArrayList<>();

	private Subscriber recorder(final String tag) {
		return new Subscriber() {
			@Override
			public void onEvent(Object data) {
				// Records the tag, the data and whether delivery ran on the main thread.
				seen.add(tag + ":" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()));
			}
		};
	}

	@Test
	public void screenBusAndGlobalBusDeliverOnMainThread() throws Exception {
		ScreenFrame screen = new ScreenFrame() {
			@Override
			protected BaseLayout createContentView() {
				// The screen is used only for its events, so no content view is built.
				return null;
			}
		};
		screen.attachHost((VApplication) RuntimeEnvironment.getApplication());
		screen.subscribe("local", recorder("local"));
		screen.subscribeEvent("global", recorder("global"));

		Thread worker = new Thread(() -> {
			screen.postEvent("local", 1);
			screen.postGlobalEvent("global", 2);
			// The screen's "local" subscription is on its own bus, so this post to the global bus
			// under the same name must not reach it.
			EventBus.getInstance().post("local", 3);
		});
		worker.start();
		worker.join();
		// Posts from the worker are queued to the main thread, and nothing runs until its looper
		// is idled.
		assertEquals(0, seen.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("local:1:true", "global:2:true"), seen);

		// The bus is a shared singleton, so the screen is removed to keep it out of later tests.
		EventBus.getInstance().unregister(screen);
	}

	@Test
	public void handlersMayLeaveDuringDeliveryAndOthersKeepTheirEvents() {
		// With no poster or an immediate one, delivery runs on the posting thread, here the main
		// one.
		for (EventBus bus : new EventBus[] { EventBus.withPoster(null), EventBus.withPoster(Runnable::run) }) {
			seen.clear();
			Object once = new Object(), stays = new Object(), other = new Object();
			bus.register(once, "e", new Subscriber() {
				@Override
				public void onEvent(Object data) {
					seen.add("once:" + data);
					// Leaving during delivery must not make the bus skip the next subscriber for
					// the same event.
					bus.unregister(once);
				}
			});
			Subscriber shared = recorder("shared");
			bus.register(stays, "e", shared);
			bus.post("e", 1);
			// The same subscriber is registered under a second owner. Unregistering that owner
			// twice, and removing a subscriber never added, must leave the first owner's
			// registration in place.
			bus.register(other, "e", shared);
			bus.unregister(other);
			bus.unregister(other);
			bus.removeSubscriber("e", recorder("never registered"));
			bus.post("e", 2);
			// Each event is delivered once per registration: no duplicate from the removed owner,
			// and no "once" after it left.
			assertEquals(List.of("once:1", "shared:1:true", "shared:2:true"), seen);
		}
	}
}
