package com.dt.radio.mobile.home.view;

import com.v.mobile.ui.widget.BaseLayout;
import com.v.util.event.Subscriber;

/**
 * On closeGuide, marks the guide as shown and removes the guide overlay.
 */
class GuideCloseHandler implements Subscriber {
		final MainPageView owner;
		final BaseLayout overlay;
		GuideCloseHandler(MainPageView view, BaseLayout layout){
			owner = view;
			overlay = layout;
		}
		
		@Override
		public void onEvent(Object eventData) {
			owner.controller.unsubscribe("closeGuide", this);					
			owner.controller.setGuideShown();
			overlay.removeFromParent();
		}
	};
