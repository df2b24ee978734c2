/*
 * Runs when the search dialog reports its result and opens a SearchResultList as a child of the
 * SearchController. The per-type counts are read from task attributes "1" news, "2" book and "3"
 * radio, which SearchTaskListener stores when the task is done.
 */
package com.dt.radio.mobile.controller;

import com.dt.radio.model.PlaybackParamsList;
import com.v.util.task.Task;
import com.v.mobile.ui.callback.Callback;

class SearchResultCallback implements Callback {
	final SearchTaskListener owner;
	final Task taskResult;
	final PlaybackParamsList programList;
	SearchResultCallback(SearchTaskListener owner,Task taskResult,PlaybackParamsList programList) {
		super();
		this.owner = owner;
		this.taskResult = taskResult;
		this.programList =  programList;
	}

	@Override
	public void accept(Object obj) {
		int newsCount = (Integer)taskResult.getAttribute("1");
		int bookCount = (Integer)taskResult.getAttribute("2");
		int radioCount = (Integer)taskResult.getAttribute("3");
		owner.owner.attachChild(new SearchResultList(programList,newsCount,bookCount,radioCount));
	}

}
