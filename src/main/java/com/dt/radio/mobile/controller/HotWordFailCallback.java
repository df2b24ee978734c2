/*
 * After a failed hot word load, posts "updateHotWordFail" on the owning SearchController once the
 * dialog reports its result.
 */
package com.dt.radio.mobile.controller;

import com.v.mobile.ui.callback.Callback;

class HotWordFailCallback implements Callback {
	final HotWordListener owner;

	HotWordFailCallback(HotWordListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		owner.owner.postEvent("updateHotWordFail", null);
	}

}
