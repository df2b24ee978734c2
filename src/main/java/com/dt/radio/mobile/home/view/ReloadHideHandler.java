/*
 * On each reload event, hides the page's network error box so it no longer shows over the lists.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import com.v.util.event.Subscriber;

class ReloadHideHandler implements Subscriber {
		final MainPageView owner;
		ReloadHideHandler(MainPageView controller){
			owner = controller;
		}
		@Override
		public void onEvent(Object eventData) {
			owner.errorLayout.setVisibility(View.INVISIBLE);
		}
	};
