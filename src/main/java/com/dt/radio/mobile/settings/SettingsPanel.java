/*
 * Builds the settings page as a titled page backed by a SettingsPresenter: a Wi-Fi auto-download
 * row with a checkbox, then about, book request and feedback rows separated by split-line images.
 * Each control gets a small listener class from this package that reads the presenter field and
 * calls one presenter method, so every action goes through the presenter. The page's stunt
 * animation is replaced by a delayed close.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.gesture.CardStuntAnimation;
import com.dt.radio.mobile.gesture.StuntAnimationProvider;
import com.dt.radio.mobile.menu.SettingsPresenter;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.dt.radio.mobile.ui.page.TitledPage;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class SettingsPanel extends TitledPage {


    /**
     * Shared with the listener classes and SettingsCloseTask, which reach the presenter through
     * this package-private field.
     */
    SettingsPresenter presenter;

    public SettingsPanel(SettingsPresenter page) {
        super(page);
        // The same presenter goes to TitledPage and is also kept here with its concrete
        // SettingsPresenter type.
        this.presenter=page;
    }




    /**
     * Instead of animating, this schedules closing the presenter once the given duration has passed.
     * The close does not run immediately.
     */
    @Override
    protected void runStuntAnimation(long duration) {
        postDelayed(new SettingsCloseTask(SettingsPanel.this),duration);
    }



    @Override
    protected StuntAnimationProvider getStuntAnimation() {
        return new CardStuntAnimation(getScreenWidth(),getScreenHeight());
    }

    @Override
    protected String getTitle()
    {
        return "设置";
    }

    @Override
    protected void buildContent(Context context,ScreenMetrics metrics, BaseLayout panel) {


        final int background = 0xffe6e6e6;


        // Full-size gray backdrop, added first so every later row draws over it; the split lines
        // take their left and right edges from it.
        View dialog = new View(context);
        dialog.setBackgroundColor(background);
        // In Android even a null listener makes the view clickable, so taps on the backdrop are
        // consumed instead of reaching views underneath.
        dialog.setOnClickListener(null);
        panel.addChild(dialog,new RelativeParams(context,0,0,0,0,-1,-1).centerInParent());

        TextView text = new TextView(context);
        text.setText("wi-fi下自动下载50条新闻");
        text.setTextSize(20);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setBackgroundDrawable(null);

        // Inset of 4% of the screen width in dip, e.g. a screen 360 dip wide gives 14.4 dip; every
        // row repeats the same inset.
        ScreenUtils.setPaddingDip(text, getScreenWidthDip() * 0.04f, 0, 0, 0);

        panel.addChild(text,new RelativeParams(context,0,0,0,0,-1,58));

        CheckBox checkbox=new CheckBox(context);
        checkbox.setButtonDrawable(DrawableIds.btn_added_wifi);
        // The initial state comes from the presenter before the listener is attached, so this
        // setChecked does not write the value back.
        checkbox.setChecked(presenter.isAutoDownload());
        checkbox.setBackgroundDrawable(null);
        // Aligned to the label's top, bottom and right, so the checkbox sits at the right end of
        // the same row.
        panel.addChild(checkbox,new RelativeParams(context,0,0,0,0,58,-2).alignTop(text).alignBottom(text).alignRight(text));
        checkbox.setOnCheckedChangeListener(new WifiSwitchListener(this,checkbox));




        ImageView splitView = new ImageView(context);
        Drawable splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        // Each split line sits below the previous row and spans the backdrop's width; the next row
        // is then placed below the line.
        panel.addChild(splitView,new RelativeParams(context,0,0,0,0,-1,-2).below(text).alignLeft(dialog).alignRight(dialog));


        // The variable is reused for the about row as a Button, so the later setBackgroundDrawable
        // on text styles this button, not the Wi-Fi label.
        text = new Button(context);
        text.setText("关于多听");
        text.setTextSize(20);
        panel.addChild(text,new RelativeParams(context,0,0,0,0,-1,58).below(splitView));



        text.setGravity(Gravity.CENTER_VERTICAL);
        // This null background is replaced at the end of buildContent by a ColorStateDrawable.
        text.setBackgroundDrawable(null);
        text.setOnClickListener(new AboutClickListener(this));

        ScreenUtils.setPaddingDip(text, getScreenWidthDip() * 0.04f, 0, 0, 0);

        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        panel.addChild(splitView,new RelativeParams(context,0,0,0,0,-1,-2).below(text).alignLeft(dialog).alignRight(dialog));






        Button bookRequestButton = new Button(context);
        bookRequestButton.setText("求书");
        bookRequestButton.setTextSize(20);
        panel.addChild(bookRequestButton,new RelativeParams(context,0,0,0,0,-1,58).below(splitView));


        bookRequestButton.setGravity(Gravity.CENTER_VERTICAL);
        bookRequestButton.setBackgroundDrawable(null);
        bookRequestButton.setOnClickListener(new RequestBookClickListener(this));

        ScreenUtils.setPaddingDip(bookRequestButton, getScreenWidthDip() * 0.04f, 0, 0, 0);


        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        panel.addChild(splitView,new RelativeParams(context,0,0,0,0,-1,-2).below(bookRequestButton).alignLeft(dialog).alignRight(dialog));

        Button feedbackButton = new Button(context);
        feedbackButton.setText("意见反馈");
        feedbackButton.setTextSize(20);
        panel.addChild(feedbackButton,new RelativeParams(context,0,0,0,0,-1,58).below(splitView));


        feedbackButton.setGravity(Gravity.CENTER_VERTICAL);
        feedbackButton.setBackgroundDrawable(null);
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));

        ScreenUtils.setPaddingDip(feedbackButton, getScreenWidthDip() * 0.04f, 0, 0, 0);




        // Each of the three buttons gets a separate ColorStateDrawable around the same blue; the
        // Wi-Fi row gets none.
        int selectedColor = 0xff73ace1;

        ColorStateDrawable aboutBackground = new ColorStateDrawable(new ColorDrawable(selectedColor));
        ColorStateDrawable bookRequestBackground = new ColorStateDrawable(new ColorDrawable(selectedColor));
        ColorStateDrawable feedbackBackground = new ColorStateDrawable(new ColorDrawable(selectedColor));


        text.setBackgroundDrawable(aboutBackground);
        bookRequestButton.setBackgroundDrawable(bookRequestBackground);
        feedbackButton.setBackgroundDrawable(feedbackBackground);



    }






}
