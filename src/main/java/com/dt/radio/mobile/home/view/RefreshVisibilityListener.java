/*
 * Each refresh callback flips the refresh button between invisible and visible; any state other
 * than INVISIBLE, including GONE, becomes invisible.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import com.v.mobile.ui.widget.RefreshCallback;

class RefreshVisibilityListener implements RefreshCallback {

	final NewsListView owner;
	RefreshVisibilityListener(NewsListView view){
		owner = view;
	}
	@Override
	public void onRefresh() {
		if (owner.refreshButton.getVisibility()  == View.INVISIBLE)
			owner.refreshButton.setVisibility(View.VISIBLE);
		else {
			owner.refreshButton.setVisibility(View.INVISIBLE);
		}
	}

}
