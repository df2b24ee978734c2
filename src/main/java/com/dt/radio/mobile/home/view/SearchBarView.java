/*
 * Search header of the home page, built in onInit: a translucent backdrop, a search field with an
 * image button at its right edge, six hot-word buttons below it and a reload button below those.
 * Typed text is searched through SearchClickListener, and the reload button calls
 * controller.reload. Three controller subscriptions later refill or swap the hot words and
 * re-enable or show the button, reading the package-private fields at event time.
 */
package com.dt.radio.mobile.home.view;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.controller.FilterListBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class SearchBarView extends BaseLayout {
	FilterListBase controller;

	ImageView searchBackground;

	/**
	 * HotWordSwapAnimationListener replaces this group on every hot-word update, so listeners read
	 * the field when an event arrives instead of keeping the group.
	 */
	SixButtonGroup hotWords;

	public SearchBarView(FilterListBase list) {
		super(list);
		controller = list;
	}

	@Override
	protected void onInit(Context context, ScreenMetrics metrics) {
		super.onInit(context, metrics);
		View dark = new View(context);
		// Alpha 0x3f gives a dark backdrop at about a quarter opacity behind the whole bar.
		dark.setBackgroundColor(0x3f000000);
		addChild(dark, new RelativeParams(context, 0, 0, 0, 0, FILL_PARENT,
				FILL_PARENT));

		searchBackground = new ImageView(context);
		searchBackground.setBackgroundResource(DrawableIds.edit_home_search);
		addChild(searchBackground, new RelativeParams(context, 5, 5, 5, 0,
				FILL_PARENT, WRAP_CONTENT));

		ImageButton button = new ImageButton(context);
		button.setImageResource(DrawableIds.btn_search);
		ScreenUtils.setPaddingDip(button, 0, 0, 0, 0);
		// Alpha 0 makes the button's background fully transparent, so only its image shows over
		// the search field.
		button.setBackgroundColor(0x00ff0000);
		addChild(button, new RelativeParams(context, 0, 0, 0, 0, WRAP_CONTENT,
				WRAP_CONTENT).alignRight(searchBackground).alignBottom(
				searchBackground).alignTop(searchBackground));

		final EditText text = new EditText(context);
		text.setHint("亲，你想听点什么呢？");
		text.setHintTextColor(0xffffffff);
		text.setLines(FILL_PARENT);
		text.setSingleLine();
		text.setBackgroundColor(0x00000000);
		text.setTextColor(0xffffffff);
		text.setTextSize(18);
		text.setGravity(Gravity.CENTER_VERTICAL);
		// The field spans from the background's left edge to the button's left side and matches
		// the background's top and bottom, so typed text sits inside the drawn search box.
		addChild(text, new RelativeParams(context, 0, 0, 2, 0, FILL_PARENT,
				FILL_PARENT).alignLeft(searchBackground).leftOf(button)
				.alignBottom(searchBackground).alignTop(searchBackground)
				.centerVertical());

		hotWords = (SixButtonGroup) new SixButtonGroup(controller).initLayout();
		// Labels are set only once the controller is loaded; otherwise the group is added empty
		// and ReloadCallback fills it later.
		if (controller.isLoaded())
			hotWords.setLabels(controller.getLabel(0), controller.getLabel(1),
					controller.getLabel(2), controller.getLabel(3),
					controller.getLabel(4), controller.getLabel(5),
					new HotWordClickListener(this));
		addChild(hotWords, new RelativeParams(context, 0, 0, 0, 0, FILL_PARENT,
				WRAP_CONTENT).below(searchBackground).centerHorizontal());

		final Button reloadControl = new Button(context);
		reloadControl.setBackgroundResource(DrawableIds.btn_search_replace);
		reloadControl.setGravity(Gravity.CENTER);
		addChild(reloadControl, new RelativeParams(context, 0, 0, 15, 0,
				WRAP_CONTENT, WRAP_CONTENT).below(hotWords).centerHorizontal());
		// Without loaded labels the reload button keeps its place in the layout but stays hidden
		// until ReloadCallback makes it visible.
		if (!controller.isLoaded())
			reloadControl.setVisibility(INVISIBLE);

		button.setOnClickListener(new SearchClickListener(this, text));
		reloadControl.setOnClickListener(new RetryClickListener(this,
				reloadControl));

		controller.subscribe("updateHotWordFail", new HotWordFailCallback(this,
				reloadControl));
		controller.subscribe("updateHotWord", new HotWordUpdateCallback(this,
				reloadControl, context));
		controller.subscribeEvent("reload", new ReloadCallback(this, reloadControl));
	}
}
