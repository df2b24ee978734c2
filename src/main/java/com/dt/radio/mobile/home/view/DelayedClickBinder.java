/*
 * When run after a delay, gives the guide overlay a click listener that dismisses the guide.
 */
package com.dt.radio.mobile.home.view;

class DelayedClickBinder implements Runnable {
	final ResumeHandler holder;
	DelayedClickBinder(ResumeHandler holder){
		this.holder = holder;
	}
	@Override
	public void run() {
		holder.overlay.setOnClickListener(new OverlayClickListener(this));
	}
}
