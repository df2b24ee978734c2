/*
 * On the reload event, shows the reload button, which SearchBarView hides until the controller is
 * loaded, and writes the controller's six current labels into the existing hot-word group without
 * any animation.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.Button;

import com.v.util.event.Subscriber;

class ReloadCallback implements Subscriber {
	final SearchBarView searchBar;
	final Button button;

	ReloadCallback(SearchBarView searchBar, Button button) {
		this.searchBar = searchBar;
		this.button = button;
	}

	@Override
	public void onEvent(Object event) {
		button.setVisibility(View.VISIBLE);
		searchBar.hotWords.setLabels(searchBar.controller.getLabel(0),
				searchBar.controller.getLabel(1),
				searchBar.controller.getLabel(2),
				searchBar.controller.getLabel(3),
				searchBar.controller.getLabel(4),
				searchBar.controller.getLabel(5),
				new ReloadItemClickListener(this));
	}
}
