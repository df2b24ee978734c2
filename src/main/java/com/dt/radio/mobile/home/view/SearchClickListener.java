/*
 * Runs a search for the typed text after hiding the keyboard and clearing the field's focus; those
 * two steps happen even when the text is empty, and then no search starts.
 */
package com.dt.radio.mobile.home.view;

import android.view.View;
import android.widget.EditText;

import com.v.mobile.ui.keyboard.KeyboardHelper;

class SearchClickListener implements View.OnClickListener {
	final SearchBarView searchBar;
	final EditText input;

	SearchClickListener(SearchBarView searchBar, EditText input) {
		this.searchBar = searchBar;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		KeyboardHelper.hideKeyboard(searchBar);
		input.clearFocus();
		String filterText = input.getText().toString();
		if (filterText == null || "".equals(filterText))
			return;
		searchBar.controller.search(filterText);
	}

}
