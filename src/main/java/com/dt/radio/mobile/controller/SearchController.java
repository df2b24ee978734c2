package com.dt.radio.mobile.controller;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.mobile.widget.LoadingPage;
import com.dt.radio.model.ChannelParams;

/**
 * Search page. Hot words come from reload(), and results from search() as a list opened in a
 * child screen.
 */
public class SearchController extends FilterListBase {
	LoadingPage loadingDialog = new LoadingPage();

	@Override
	public String getLabel(int position) {
		return AppHolder.getHotWords().getItem(position).getId();
	}

	@Override
	public void search(String keyword) {
		ChannelParams param = new ChannelParams();
		param.setId(keyword);
		AppHolder.getRequestService().searchAllList(param, 0,
				new SearchTaskListener(this));
	}

	@Override
	public void reload() {
		AppHolder.getRequestService().getNewSearchTags( 0,
				new HotWordListener(this));
	}

	@Override
	public boolean isLoaded() {
		// True once the hot words have been stored.
		return AppHolder.getHotWords()!=null;
	}

}
