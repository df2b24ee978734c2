/*
 * Builds the feedback form as a TitledPage: a framed multi-line text box, a contact field, and
 * submit and cancel buttons. When submit is tapped, FeedbackSubmitListener reads both fields and
 * passes them to the FeedbackPageBase host. FeedbackCloseListener goes back without submitting.
 * runStuntAnimation posts a DelayedDismissTask that closes the host after the given delay.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.Color;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.FeedbackPageBase;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class FeedbackPage extends TitledPage {
	/**
	 * DelayedDismissTask and both listeners read this field to reach the host page.
	 */
	FeedbackPageBase activity;

	public FeedbackPage(FeedbackPageBase activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void runStuntAnimation(long delay) {
		postDelayed(new DelayedDismissTask(this), delay);
	}

	@Override
	protected void buildContent(Context context, ScreenMetrics metrics, BaseLayout root) {
		View viewBackground = new View(context);
		viewBackground.setBackgroundColor(-1644826);
		viewBackground.setClickable(true); // 不允许穿透点击
		root.addChild(viewBackground, new RelativeParams(context, 0, 0, 0, 0, -1.0F, -1.0F));

		ImageView imageViewLogo = new ImageView(context);
		imageViewLogo.setBackgroundResource(DrawableIds.icon_logo);
		root.addChild(imageViewLogo, new RelativeParams(context, 0, 0, 15, 0, -2.0F, -2.0F).centerHorizontal());

		View viewFeedback = new View(context);
		// This filled block frames the feedback box. The EditText is pinned to all four of its
		// edges, so this block's size decides the box's size.
		viewFeedback.setBackgroundColor(-12105913);
		root.addChild(viewFeedback, new RelativeParams(context, 10, 10, 10, 0, -1.0F, 140.0F).below(imageViewLogo));

		// feedback_textfield
		EditText textFeedback = new EditText(context);
		textFeedback.setHint("请对我们提出更多的建议,我们会做得更好.官方QQ群123456789,关注微信:“声悦”。如果意见被采纳将会有机会获取额外的奖品,请准确填写联系方式");
		textFeedback.setBackgroundColor(Color.WHITE);
		textFeedback.setGravity(2);
		root.addChild(textFeedback, new RelativeParams(context, 1, 1, 1, 1, -1.0F, -1.0F).alignBottom(viewFeedback).alignTop(viewFeedback).alignLeft(viewFeedback).alignRight(viewFeedback));

		// 手机号
		TextView textPhone = new TextView(context);
		textPhone.setText("联系方式:");
		textPhone.setTextColor(Color.BLACK);
		textPhone.setTextSize(18);
		root.addChild(textPhone, new RelativeParams(context, 50, 0, 30, 0, -2.0F, -2.0F).below(viewFeedback));

		// Splitter
		View viewSplitter = new View(context);
		viewSplitter.setBackgroundColor(-12105913);
		// Frames the contact field. It sits right of the label so the label and field share a row,
		// and it is right-aligned with the feedback box.
		root.addChild(viewSplitter, new RelativeParams(context, 5, 0, 25, 0, -1.0F, 42.0F).alignRight(textFeedback).rightOf(textPhone).below(textFeedback));

		// 手机号(Editor)
		EditText editPhone = new EditText(context);
		editPhone.setHint("手机号或QQ号");
		editPhone.setTextSize(15);
		editPhone.setMaxLines(1);
		editPhone.setKeyListener(new DigitsKeyListener(false, true)); // 只允许输入数字和小数点
		editPhone.setBackgroundColor(Color.WHITE);
		root.addChild(editPhone, new RelativeParams(context, 1, 1, 1, 1, -1.0F, -1.0F).alignBottom(viewSplitter).alignTop(viewSplitter).alignLeft(viewSplitter).alignRight(viewSplitter));

		// Stub(Center)
		View viewStub = new View(context);
		// An empty view centered horizontally that acts as a pivot. Submit is right-aligned to it
		// and cancel left-aligned to it, which puts the two buttons on either side of the center.
		root.addChild(viewStub, new RelativeParams(context, 0, 0, 0, 0, 1.0F, -1.0F).centerHorizontal());

		ImageButton btSubmit = new ImageButton(context);
		btSubmit.setBackgroundResource(DrawableIds.btn_bg);
		root.addChild(btSubmit, new RelativeParams(context, 0, 20, 40, 0, -2.0F, -2.0F).alignRight(viewStub).below(editPhone));
		// The listener keeps both EditTexts and reads their text only at click time.
		btSubmit.setOnClickListener(new FeedbackSubmitListener(this, textFeedback, context, editPhone));
		

		ImageButton btCancel = new ImageButton(context);
		btCancel.setBackgroundResource(DrawableIds.btn_bg);
		root.addChild(btCancel, new RelativeParams(context, 20, 0, 40, 0, -2.0F, -2.0F).alignLeft(viewStub).below(editPhone));
		btCancel.setOnClickListener(new FeedbackCloseListener(this));
		

		TextView labelSubmit = new TextView(context);
		labelSubmit.setText("提交");
		labelSubmit.setTextSize(16);
		labelSubmit.setTextColor(Color.WHITE);
		labelSubmit.setGravity(Gravity.CENTER);
		// The ImageButtons carry only a background, so each caption is a TextView pinned to its
		// button's four edges and added after it so it draws on top.
		root.addChild(labelSubmit, new RelativeParams(context, 0, 0, 0, 0, -2.0F, -2.0F).alignLeft(btSubmit).alignBottom(btSubmit).alignRight(btSubmit).alignTop(btSubmit));

		TextView labelCancel = new TextView(context);
		labelCancel.setText("不了");
		labelCancel.setTextSize(16);
		labelCancel.setTextColor(Color.WHITE);
		labelCancel.setGravity(Gravity.CENTER);
		root.addChild(labelCancel, new RelativeParams(context, 0, 0, 0, 0, -2.0F, -2.0F).alignLeft(btCancel).alignBottom(btCancel).alignRight(btCancel).alignTop(btCancel));
		
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		// Sized from the current screen dimensions, as on the about page.
		return new CardStuntAnimation(getScreenWidth(),this.getScreenHeight());
	}

	@Override
	protected String getTitle() {
		return "意见反馈";
	}


}
