/*
 * Sets up AppHolder when the application is created and mirrors page pushes and pops into
 * NotificationHelper's class stack. The startup and guide screens are left out on both sides, so
 * pushes and pops stay paired.
 */
package com.dt.radio.mobile;

import com.dt.radio.mobile.controller.StartupActivity;
import com.dt.radio.mobile.guide.GuideActivity;
import com.v.mobile.ui.Screen;
import com.v.mobile.ui.VApplication;

public class DtApplication extends VApplication {

	@Override
	public void onCreate() {
		// super.onCreate runs first; AppHolder.init then makes the application available to the
		// lazy getters.
		super.onCreate();

		AppHolder.init(this);
	}

	@Override
	protected void onPageAdded(long tag, Screen surface) {
		System.out.println("tag is " + tag + " surface is " + surface);

		super.onPageAdded(tag, surface);

		if (surface instanceof StartupActivity || surface instanceof GuideActivity) {
			return;
		}

		AppHolder.getNotifier().pushActivity(surface.getActivity().getClass());
	}

	@Override
	public boolean animatesScreens() {
		return false;
	}

	@Override
	public Screen createHome() {
		// Every launch starts from StartupActivity.
		return new StartupActivity();
	}

	@Override
	protected void onPageRemoved(long tag, Screen surface) {
		super.onPageRemoved(tag, surface);

		if (surface instanceof StartupActivity || surface instanceof GuideActivity) {
			return;
		}

		AppHolder.getNotifier().back();
	}
}
