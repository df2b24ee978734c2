/*
 * On the first resume event after subscribing, unsubscribes itself and, one second later, lets a
 * tap on the guide overlay remove the guide.
 */
package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.util.event.Subscriber;

class ResumeHandler implements Subscriber {
		final MainPageView owner;
		final BaseLayout overlay;
		ResumeHandler(MainPageView view, BaseLayout layout){
			owner = view;
			overlay = layout;
		}
		@Override
		public void onEvent(Object eventData) {
			owner.controller.unsubscribe("resume", this);					
			owner.postDelayed(new DelayedClickBinder(this), 1000);
		}
	};
