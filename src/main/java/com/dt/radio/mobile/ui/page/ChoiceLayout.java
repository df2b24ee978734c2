/*
 * Builds a choice panel in onInit: a dimmed full-size backdrop whose tap dismisses the host, a
 * clickable panel centred on it, the host's title at the panel's top, and two buttons below that
 * report choice 0 or 1 through FirstOptionListener and SecondOptionListener. All text is read from
 * the ChoiceDialog host once, when onInit runs.
 */
package com.dt.radio.mobile.ui.page;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dt.radio.mobile.widget.ChoiceDialog;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

/**
 * Two-choice overlay for a ChoiceDialog: the title, then one button for each option.
 * A tap outside dismisses it.
 */
public class ChoiceLayout extends BaseLayout {

	ChoiceDialog host;

	public ChoiceLayout(ChoiceDialog dialog) {
		super(dialog);
		this.host = dialog;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		setBackgroundColor(0x5f000000);
		setOnClickListener(new CancelClickListener(this));
		View overlay = new View(context);
		overlay.setBackgroundColor(0x99000000);
		// Being clickable, the panel consumes taps on itself, so only taps on the backdrop outside
		// it reach CancelClickListener and dismiss the dialog.
		overlay.setClickable(true);
		addChild(overlay, new RelativeParams(context, 0, 0, 0, 0, 273, 94)
				.centerInParent());
		TextView titleText = new TextView(context);
		titleText.setText(host.getTitle());
		titleText.setTextSize(15);
		titleText.setGravity(Gravity.CENTER_HORIZONTAL);
		titleText.setTextColor(0xffffffff);
		addChild(
				titleText,
				new RelativeParams(context, 0, 0, 15, 0,
						-2, -2)
						.alignLeft(overlay).alignRight(overlay)
						.alignTop(overlay));
		Button btnFirst = new Button(context);
		btnFirst.setText(host.getFirstOption());
		btnFirst.setTextSize(15);
		btnFirst.setTextColor(0xff000000);
		ScreenUtils.setPaddingDip(btnFirst, 25f, 6f, 25f, 6f);
		addChild(
				btnFirst,
				new RelativeParams(context, 35, 0, 12, 0, 86, 31).below(
						titleText).alignLeft(overlay));
		Button btnSecond = new Button(context);
		btnSecond.setText(host.getSecondOption());
		btnSecond.setTextSize(15);
		btnSecond.setTextColor(0xff000000);
		ScreenUtils.setPaddingDip(btnSecond, 25f, 6f, 25f, 6f);
		// Aligning its top with the first button puts both buttons on one row, the first at the
		// panel's left edge and this one at its right.
		addChild(
				btnSecond,
				new RelativeParams(context, 0, 35, 0, 0, 86, 31).alignTop(btnFirst)
						.alignRight(overlay));
		btnFirst.setOnClickListener(new FirstOptionListener(this));
		btnSecond.setOnClickListener(new SecondOptionListener(this));
		// Entries are matched in the order added, so the selected and pressed states must come
		// before the plain enabled one, and the empty set last catches every remaining state, such
		// as disabled.
		StateListDrawable drawableFirst = new StateListDrawable();
		drawableFirst.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0xff73ace1));
		drawableFirst.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0xff73ace1));
		drawableFirst.addState(new int[] { android.R.attr.state_enabled },
				new ColorDrawable(0xffffffff));
		drawableFirst.addState(new int[] {}, new ColorDrawable(0xffffffff));
		StateListDrawable drawableSecond = new StateListDrawable();
		drawableSecond.addState(new int[] { android.R.attr.state_selected,
				android.R.attr.state_enabled }, new ColorDrawable(0xff73ace1));
		drawableSecond.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, new ColorDrawable(0xff73ace1));
		drawableSecond.addState(new int[] { android.R.attr.state_enabled },
				new ColorDrawable(0xffffffff));
		drawableSecond.addState(new int[] {}, new ColorDrawable(0xffffffff));
		// Each button gets its own StateListDrawable because a drawable holds one set of bounds
		// and state, so a shared instance could not show one button pressed and the other not.
		btnFirst.setBackgroundDrawable(drawableFirst);
		btnSecond.setBackgroundDrawable(drawableSecond);
	}
}
