package com.dt.radio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.dt.radio.mobile.controller.MainController;
import com.dt.radio.mobile.guide.GuideActivity;
import com.dt.stub.RadioServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	private RadioServer server;

	@Before
	public void serve() throws Exception {
		AppRunner.fresh();
		server = RadioServer.start().useAsProxy();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void firstRunShowsGuideThenHomeAndNotAgain() {
		AppRunner app = new AppRunner();
		app.launch();
		app.until(() -> AppRunner.screen() instanceof GuideActivity);
		ViewPager pager = app.views(ViewPager.class).get(0);
		assertEquals(5, pager.getAdapter().getCount());

		// Index 4 is the last of the five pages just counted.
		pager.setCurrentItem(4, false);
		app.settle(100);
		// The pager's child order need not follow page positions, so every loaded page view is
		// clicked rather than one picked by index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
		}
		app.until(() -> AppRunner.screen() instanceof MainController);
		assertTrue(app.top() instanceof DtMainActivity);

		AppRunner again = new AppRunner();
		again.launch();
		again.until(() -> AppRunner.screen() instanceof MainController && again.top() instanceof DtMainActivity);
	}
}
