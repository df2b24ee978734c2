/*
 * Acts on the exit prompt's choice: 0 dismisses the controller, any other number moves the task to
 * the background, and null does nothing.
 */
package com.dt.radio.mobile.controller;

import com.v.mobile.ui.callback.Callback;

class ExitCallback implements Callback {
	final MainController owner;
	ExitCallback(MainController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void accept(Object obj) {
		if (obj != null) {
			if (((Integer) obj).intValue() == 0) {
				owner.dismiss();
			} else {
				owner.getActivity().moveTaskToBack(true);
			}
		}
	}

}
