/*
 * Abstract base for a dialog built by a PlaylistTabsView that receives this dialog; subclasses
 * supply the program list, task list and now-playing panels. Entering and leaving are vertical
 * slides measured against the parent's size.
 */
package com.dt.radio.mobile.playback;

import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.dt.radio.mobile.collection.PlaylistTabsView;
import com.dt.radio.mobile.widget.BaseDialog;
import com.v.mobile.ui.widget.BaseLayout;

public abstract class SlidingPanel extends BaseDialog{

	@Override
	protected BaseLayout createContentView() {

		return new PlaylistTabsView(this).initLayout();
	}



	public abstract  ProgramListPanel getListPanel();

	public abstract  TaskListPanel getTaskPanel();

	public abstract PlayerController getContentPanel();


	@Override
	public Animation createEnterAnimation() {
		 // Starts 90% of the parent's height below its resting place and slides up to it over 500
		 // ms. The overshoot interpolator carries it briefly past the end before it settles.
		 TranslateAnimation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.9f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		 translate.setDuration(500);
		 translate.setInterpolator(new OvershootInterpolator());
		 // setFillAfter keeps the final position once the animation ends, instead of snapping back
		 // to the start.
		 translate.setFillAfter(true);
		 return translate;
	}

	@Override
	public Animation createExitAnimation() {
		// Slides from rest upward by 90% of the parent's height over 500 ms. The anticipate
		// interpolator first pulls it slightly the other way.
		TranslateAnimation translate = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,Animation.RELATIVE_TO_PARENT, -0.9f
				);

		translate.setDuration(500);
		translate.setInterpolator(new AnticipateInterpolator());
		translate.setFillAfter(true);
		return translate;
	}
}
