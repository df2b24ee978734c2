/*
 * Toggles the side menu on each menu key event, based on drawerState; while a slide is running
 * (0), the key is ignored.
 */
package com.dt.radio.mobile.home.view;

import com.v.util.event.Subscriber;

class MenuKeyHandler implements Subscriber {
		final MainPageView owner;
		MenuKeyHandler(MainPageView view){
			owner = view;
		}
		
		@Override
		public void onEvent(Object eventData) {
			if (owner.drawerState == 1){
				owner.closeSidePanel();
			}else if (owner.drawerState == -1){
				owner.openSidePanel();
			}
		}
		
	};
