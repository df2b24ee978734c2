/*
 * Runs when the search page's loading dialog reports its result. It stores the fetched hot words
 * globally, then posts "updateHotWord" on the SearchController that owns the HotWordListener; the
 * argument is ignored.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.ChannelParamsList;
import com.v.mobile.ui.callback.Callback;

class HotWordCallback implements Callback {
	final HotWordListener owner;
	final ChannelParamsList hotWords;
	HotWordCallback(HotWordListener owner,ChannelParamsList hotWords) {
		super();
		this.owner = owner;
		this.hotWords = hotWords;
	}

	@Override
	public void accept(Object obj) {
		AppHolder.setHotWords(hotWords);
		owner.owner.postEvent("updateHotWord", null);
	}

}
