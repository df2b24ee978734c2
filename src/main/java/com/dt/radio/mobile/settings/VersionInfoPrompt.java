/*
 * Builds a modal dialog with the same card layout as the update prompt, but it lists notes for the
 * version in use as fixed strings instead of presenter data. The body scrolls between two divider
 * lines, and a single centred leave button returns through the NoticePage presenter's goBack.
 * Unlike the update prompt, the dimmed backdrop gets no click listener, so the leave button is the
 * only control here that closes the dialog.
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
import com.dt.radio.mobile.menu.NoticePage;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class VersionInfoPrompt extends BaseLayout {

	/**
	 * Used only by the leave button's listener; none of the text here comes from it.
	 */
	NoticePage presenter;

	public VersionInfoPrompt(NoticePage main) {
		super(main);
		this.presenter = main;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics sm) {
		super.onInit(context, sm);

		View underLay = new View(context);
		underLay.setBackgroundColor(0x7f000000);
		// No listener is attached here, so tapping outside the card doesn't go back.
		addChild(underLay, new RelativeParams(context, 0f, 0f, 0f, 0f, -1f,
				-1f));

		View back = new View(context);
		back.setBackgroundColor(0xfff2f2f2);
		// The card background; the title, lines, scroll area and button all align to its edges.
		addChild(back, new RelativeParams(context, 30f, 30f, 120f, 0f,
				-2f, 220f));

		TextView title = new TextView(context);
		title.setText("当前使用");
		title.setTextSize(16);
		title.setTextColor(0xff000000);
		title.setGravity(Gravity.CENTER);
		addChild(title, new RelativeParams(context, 0f, 0f, 0f, 0f,
				-2f, 44f).alignTop(back).centerHorizontal());

		ImageView lineh = new ImageView(context);
		lineh.setBackgroundResource(DrawableIds.w_split_line);
		// The line along the bottom of the title marks the top of the scroll area.
		addChild(lineh, new RelativeParams(context, 0f, 0f, 0f, 0f,
				-1f, -2f).alignBottom(title).alignLeft(back).alignRight(back));

		ImageView linex = new ImageView(context);
		linex.setBackgroundResource(DrawableIds.w_split_line);
		// The line raised above the card's bottom marks the top of the button strip and the bottom
		// of the scroll area.
		addChild(linex, new RelativeParams(context, 0f, 0f, 0f,
				45f, -1f, -2f).alignLeft(back).alignRight(back).alignBottom(back));

		ScrollView scroller = new ScrollView(context);
		BaseLayout main = new BaseLayout(context);
		// Note lines go into an inner layout inside a ScrollView, so a longer list scrolls within
		// the fixed-height card.
		scroller.addView(main, new RelativeParams(context, 0f, 0f, 0f,
				0f, -1f, -1f));

		TextView textSpacer = new TextView(context);
		// The version text and the five note lines are hard-coded, so they don't follow the
		// installed version and have to be edited here.
		textSpacer.setText("检测到正在使用的版本：1.6");
		textSpacer.setTextColor(0xff000000);
		textSpacer.setTextSize(15);
		main.addChild(textSpacer, new RelativeParams(context, 15f, 0f, 12f, 0f, -2f, -2f).alignTop(main));

		TextView text1 = new TextView(context);
		text1.setText("1.UI界面与logo全新改版.");
		text1.setTextColor(0xff474747);
		text1.setTextSize(14);
		// Each note line sits below the previous one and aligns to its left edge, so moving text1
		// moves the whole list.
		main.addChild(text1, new RelativeParams(context, 15f, 0f, 4f, 0f, -2f, -2f).below(textSpacer).alignLeft(textSpacer));

		TextView text2 = new TextView(context);
		text2.setText("2.新增交互动画.");
		text2.setTextColor(0xff474747);
		text2.setTextSize(14);
		main.addChild(text2, new RelativeParams(context, 0f, 0f, 4f, 0f, -2f, -2f).below(text1).alignLeft(text1));

		TextView text3 = new TextView(context);
		text3.setText("3.新增下载功能.");
		text3.setTextColor(0xff474747);
		text3.setTextSize(14);
		main.addChild(text3, new RelativeParams(context, 0f, 0f, 4f, 0f, -2f, -2f).below(text2).alignLeft(text2));

		TextView text4 = new TextView(context);
		text4.setText("4.新增播放记录功能.");
		text4.setTextColor(0xff474747);
		text4.setTextSize(14);
		main.addChild(text4, new RelativeParams(context, 0f, 0f, 4f, 3f, -2f, -2f).below(text3).alignLeft(text3));

		TextView text5 = new TextView(context);
		text5.setText("5.新增换背景功能.");
		text5.setTextColor(0xff474747);
		text5.setTextSize(14);
		// Only the last line is tied to the bottom of the inner layout; any line added after it
		// needs that alignment moved onto the new line.
		main.addChild(text5, new RelativeParams(context, 0f, 0f, 4f, 3f, -2f, -2f).below(text4).alignLeft(text4)
				.alignBottom(main));

		// The scroll area fills the space between the two divider lines, inside the card's left
		// and right edges.
		addChild(scroller, new RelativeParams(context, 0f, 0f, 0f, 0f, -1f, -1f).above(linex).below(lineh).alignLeft(back)
				.alignRight(back));

		Button button = new Button(context);
		button.setText("离开");
		button.setTextSize(16);
		button.setTextColor(0xff000000);
		// A single leave button is centred in the bottom strip, where the update prompt has a
		// two-button split.
		addChild(button, new RelativeParams(context, 0f, 0f, 0f,
				3f, 100f, -2f).alignBottom(back).centerHorizontal());
		button.setOnClickListener(new VersionInfoCloseListener(this));
		button.setBackgroundDrawable(new ColorStateDrawable(new ColorDrawable(0xff73ace1)));
	}
}
