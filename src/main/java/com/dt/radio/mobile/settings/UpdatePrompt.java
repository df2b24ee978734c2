/*
 * Builds a modal update dialog over a dimmed full-screen backdrop. It shows a titled card whose
 * scrolling body holds the presenter's version and notes, with update and later buttons split by a
 * vertical line along the bottom. Every action goes back to the UpdatePageBase presenter through
 * small listener classes. Whether the update is forced decides the second button's text and
 * listener, and whether tapping the backdrop dismisses the prompt.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.menu.UpdatePageBase;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class UpdatePrompt extends BaseLayout {

	/**
	 * Source of the version, notes and forced flag, and the target of every button and backdrop
	 * action.
	 */
	UpdatePageBase presenter;

	public UpdatePrompt(UpdatePageBase main) {
		super(main);
		this.presenter = main;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics sm) {
		super.onInit(context, sm);

		View underLay = new View(context);
		underLay.setBackgroundColor(0x7f000000);
		addChild(underLay, new RelativeParams(context, 0f, 0f, 0f, 0f, -1f,
				-1f));
		// Tapping outside the card goes back; the forced branch below disables this view, and a
		// disabled view does not fire its click listener.
		underLay.setOnClickListener(new UpdateLaterListener(this));

		View back = new View(context);
		back.setBackgroundColor(0xfff2f2f2);
		// The card background that the title, lines, scroll area and buttons all align to.
		addChild(back, new RelativeParams(context, 30f, 30f, 120f, 0f,
				-2f, 220f));

		TextView text = new TextView(context);
		text.setText("更新提示");
		text.setTextSize(16);
		text.setTextColor(0xff000000);
		text.setGravity(Gravity.CENTER);
		addChild(text, new RelativeParams(context, 0f, 0f, 0f, 0f,
				-2f, 44f).alignTop(back).centerHorizontal());

		// The horizontal line along the bottom of the title separates it from the body.
		ImageView lineh = new ImageView(context);
		lineh.setBackgroundResource(DrawableIds.w_split_line);
		addChild(lineh, new RelativeParams(context, 0f, 0f, 0f, 0f,
				-1f, -2f).alignBottom(text).alignLeft(back).alignRight(back));

		// The second horizontal line is raised above the card's bottom and marks the top of the
		// button strip; the scroll area fills the space between the two lines.
		ImageView linex = new ImageView(context);
		linex.setBackgroundResource(DrawableIds.w_split_line);
		addChild(linex, new RelativeParams(context, 0f, 0f, 0f,
				45f, -1f, -2f).alignLeft(back).alignRight(back).alignBottom(back));

		ScrollView scroller = new ScrollView(context);
		BaseLayout main = new BaseLayout(context);
		// The text sits in an inner layout inside a ScrollView, so long release notes scroll
		// within the card instead of stretching it.
		scroller.addView(main, new RelativeParams(context, 0f, 0f, 0f,
				0f, -1f, -1f));

		TextView textSpacer = new TextView(context);
		textSpacer.setText("检测到可更新的版本：" + presenter.getVersion());
		textSpacer.setTextColor(0xff000000);
		textSpacer.setTextSize(15);
		// The notes below are placed under this line and aligned to its left edge, so moving it
		// moves both.
		main.addChild(textSpacer, new RelativeParams(context, 15f, 0f, 3f, 0f, -2f, -2f).alignTop(main));

		TextView notes = new TextView(context);
		notes.setText(presenter.getNotes());
		notes.setTextColor(0xff474747);
		notes.setTextSize(14);
		main.addChild(notes, new RelativeParams(context, 0f, 15f, 4f, 0f, -2f, -2f).below(textSpacer).alignLeft(textSpacer));

		// The scroll area is bounded above by the title line, below by the button-strip line, and
		// on the sides by the card's edges.
		addChild(scroller, new RelativeParams(context, 0f, 0f, 0f, 0f, -1f, -1f).above(linex).below(lineh).alignLeft(back)
				.alignRight(back));

		// A vertical divider centred in the button strip; each button aligns one edge to it, so
		// the update button fills the left half and the second button the right half.
		ImageView line = new ImageView(context);
		line.setBackgroundResource(DrawableIds.h_split_line);
		addChild(line, new RelativeParams(context, 0f, 0f, 0f,
				0f, -2f, -1f).alignBottom(back).alignTop(linex).centerHorizontal());

		Button button = new Button(context);
		button.setText("立即更新");
		button.setTextSize(16);
		button.setTextColor(0xff000000);
		addChild(button, new RelativeParams(context, 0f, 0f, 0f,
				0f, -2f, -2f).alignRight(line).alignBottom(back).alignTop(linex).alignLeft(back));
		button.setOnClickListener(new UpdateNowListener(this));

		Button laterButton = new Button(context);
		laterButton.setText("暂不更新");
		laterButton.setTextSize(16);
		laterButton.setTextColor(0xff000000);
		addChild(laterButton, new RelativeParams(context, 0f, 0f, 0f,
				0f, -2f, -2f).alignLeft(line).alignBottom(back).alignTop(linex).alignRight(back));
		// Both branches below set this button's text and listener again.
		laterButton.setOnClickListener(new NoUpdateListener(this));

		ColorStateDrawable updateBackground = new ColorStateDrawable(new ColorDrawable(0xff73ace1));
		ColorStateDrawable laterBackground = new ColorStateDrawable(new ColorDrawable(0xff73ace1));
		button.setBackgroundDrawable(updateBackground);
		laterButton.setBackgroundDrawable(laterBackground);

		// In a forced update, the second button becomes an exit that calls exitApp and the
		// backdrop stops dismissing the prompt, which leaves only update or exit. Otherwise the
		// button skips the update and the backdrop also goes back.
		if (presenter.isForced())
		{
			laterButton.setText("退出");
			laterButton.setOnClickListener(new ExitListener(this));

			// Disable underlay
			underLay.setEnabled(false);
		}
		else
		{
			laterButton.setText("暂不更新");
			laterButton.setOnClickListener(new SkipUpdateListener(this));
			laterButton.setVisibility(View.VISIBLE);

			// Enable underlay
			underLay.setEnabled(true);
		}
	}
}
