/*
 * Poster that queues each event dispatch on the application's main-thread Handler, which
 * VApplication.onCreate creates.
 */
package com.v.mobile.ui;

import com.v.util.event.Poster;

class MainThreadPoster implements Poster {

	final VApplication app;

	MainThreadPoster(VApplication app) {
		this.app = app;
	}

	public void post(Runnable dispatcher) {
		app.mainHandler.post(dispatcher);
	}
}
