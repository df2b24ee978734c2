/*
 * Form page for requesting a book or station by name: a logo, a prompt, a dark frame holding an
 * inset text field, and submit and cancel image buttons with text captions laid over them.
 * SubmitClickListener reads the field, stores the text in requestText and hands it to the host.
 * CancelClickListener hides the keyboard and goes back.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.dt.radio.mobile.menu.TextPageBase;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;

public class BookRequestPanel extends TitledPage {
	
	final TextPageBase host;
	/**
	 * Set from the field when the form is built, then overwritten with the field's text on each
	 * non-empty submit.
	 */
	String requestText;

	public BookRequestPanel(TextPageBase host) {
		super(host);
		this.host = host;
	}
	
	@Override
    protected void buildContent(Context context, ScreenMetrics sm, BaseLayout pane) {
		
		View whiteBg = new View(context);
		// Clickable so taps on the empty background are consumed here instead of reaching views
		// underneath.
		whiteBg.setClickable(true);
		whiteBg.setBackgroundColor(0xffe6e6e6);
		
		RelativeParams rp = new RelativeParams(context, 0, 0, 0, 0, -1.0f, -1.0f);
		pane.addChild(whiteBg, rp);
		
		//logo
		ImageView logo = new ImageView(context);
		logo.setBackgroundResource(DrawableIds.icon_logo);
		
		rp = new RelativeParams(context, 
				0, 0, 15.0f, 0, -2.0f, -2.0f);
		pane.addChild(logo, rp.centerHorizontal());

		//title
		TextView label = new TextView(context);
		label.setText("亲,还想听到哪些声音呢?");
		label.setTextColor(0xff000000);
		label.setTextSize(16.0f);
		
		rp = new RelativeParams(context, 
				10, 0, 18, 0, -2.0f, -2.0f);
		pane.addChild(label, rp.below(logo));
		
		//input container
		View frame = new View(context);
		frame.setBackgroundColor(0xff474747);
		
		rp = new RelativeParams(context, 10, 10, 0, 0, -1f, 120.0f);
		pane.addChild(frame, rp.below(label));
		
		// edit text
		EditText editText = new EditText(context);
		editText.setHint("请输入您想要听的书名或电台名");
		editText.setTextSize(15.0f);
		editText.setBackgroundColor(0xffffffff);
		editText.setGravity(2);
		
		// Read before the user can type, so this holds the field's initial contents until a submit
		// replaces it.
		requestText = editText.getText().toString();
		
		// Inset by one on each side within the frame, so the frame's dark colour shows as a thin
		// border around the field.
		rp = new RelativeParams(context, 1.0f, 1.0f, 1.0f, 1.0f, -1f, -1f);
		pane.addChild(editText, rp.alignLeft(frame).alignTop(frame)
				.alignRight(frame).alignBottom(frame));
		
		// Invisible anchor centred horizontally; submit aligns its right edge to it and cancel its
		// left edge, placing the two buttons either side of the middle.
		View middleView = new View(context);
		
		rp = new RelativeParams(context, 0, 0, 0, 0, 1.0f, -1);
		pane.addChild(middleView, rp.centerHorizontal());
		
		//submit button
		ImageButton submitBtn = new ImageButton(context);
		submitBtn.setBackgroundResource(DrawableIds.btn_bg);
		
		rp = new RelativeParams(context, 0, 20.0f, 40.0f, 0, -2.0f, -2.0f);
		pane.addChild(submitBtn, rp.alignRight(middleView).below(editText));
		submitBtn.setOnClickListener(
				new SubmitClickListener(this, editText, context));
		
		//cancel button
		ImageButton cancelBtn = new ImageButton(context);
		cancelBtn.setBackgroundResource(DrawableIds.btn_bg);
		
		rp = new RelativeParams(context, 20.0f, 0, 40.0f, 0, -2.0f, -2.0f);
		pane.addChild(cancelBtn, rp.alignLeft(middleView).below(editText));
		cancelBtn.setOnClickListener(new CancelClickListener(this));
		
		//titles over buttons
		label = new TextView(context);
		label.setText("确定");
		label.setTextSize(16.0f);
		label.setTextColor(0xffffffff);
		label.setGravity(Gravity.CENTER);
		
		rp = new RelativeParams(context, 
				0, 0, 0, 0, -2.0f, -2.0f);
		pane.addChild(label, rp.alignLeft(submitBtn).alignBottom(submitBtn)
				.alignRight(submitBtn).alignTop(submitBtn));
		
		label = new TextView(context);
		label.setText("取消");
		label.setTextSize(16.0f);
		label.setTextColor(0xffffffff);
		label.setGravity(Gravity.CENTER);
		
		rp = new RelativeParams(context, 
				0, 0, 0, 0, -2.0f, -2.0f);
		pane.addChild(label, rp.alignLeft(cancelBtn).alignBottom(cancelBtn)
				.alignRight(cancelBtn).alignTop(cancelBtn));
			

	}

	@Override
    protected String getTitle() {
	    return "求书";
    }

	@Override
	protected void runStuntAnimation(long delay) {
		// Closing runs after the given delay through a posted BookRequestCloseTask.
		postDelayed(new BookRequestCloseTask(this), delay);		
	}

	@Override
	protected StuntAnimationProvider getStuntAnimation() {
		return new CardStuntAnimation(getScreenWidth(), getScreenHeight());
	}
}
