/*
 * Builds the sleep timer dialog inside this layout when onInit runs: a translucent full-screen
 * backdrop that calls the presenter's goBack when tapped, and a light gray card holding preset
 * rows for no timer and 15, 20, 30 and 45 minutes, a field for a custom number of minutes, and
 * confirm and cancel buttons. Each control hands taps to its own listener class from this package,
 * built with this panel and, for the timer choices, the context. The presenter's getValue, in
 * seconds, decides which preset button starts disabled, which its state-list background then shows
 * in blue, or else fills the custom field in minutes.
 */
package com.dt.radio.mobile.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.radio.mobile.DrawableIds;
import com.dt.radio.mobile.menu.CounterPageBase;
import com.dt.radio.mobile.widget.ColorStateDrawable;
import com.v.mobile.ui.widget.BaseLayout;
import com.v.mobile.ui.widget.RelativeParams;
import com.v.mobile.ui.widget.ScreenMetrics;
import com.v.mobile.ui.widget.ScreenUtils;

public class SleepTimerPanel extends BaseLayout {

    /**
     * Supplies the current timer through getValue and receives goBack; the listener classes reach
     * it through this package-private field.
     */
    CounterPageBase presenter;

    public SleepTimerPanel(CounterPageBase page) {
        super(page);
        this.presenter = page;
    }


    @Override
    public void onInit(Context context, ScreenMetrics metrics) {

        // Base setup runs before any child is added; children are then added back to front, so
        // later views draw over earlier ones.
        super.onInit(context, metrics);


        // Full-screen translucent black layer added first so everything else draws on top; a tap
        // outside the card lands on it and calls goBack.
        View title = new View(context);
        title.setBackgroundColor(0xcc000000);
        addChild(title, new RelativeParams(context, 0, 0, 0, 0, -1, -1));
        title.setOnClickListener(new OverlayClickListener(this));


        // The variable is reused for the card: a 275 by 418 light gray block centered in the
        // layout, which every row aligns to.
        title = new View(context);
        title.setBackgroundColor(0xffe6e6e6);
        addChild(title, new RelativeParams(context, 0, 0, 0, 0, 275, 418).centerInParent());
        // Clickable so taps on blank parts of the card are consumed here and do not fall through
        // to the backdrop, which would close the dialog.
        title.setClickable(true);

        TextView text = new TextView(context);
        text.setText("睡眠定时");
        text.setTextSize(21);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER);
        // Header at the card's top; the first option row is placed below it.
        addChild(text, new RelativeParams(context, 0, 0, 0, 0, -2, 45).alignTop(title).centerInParent());


        ImageView splitView = new ImageView(context);
        Drawable splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));

        // Each option row is a 275-wide ImageButton that takes the tap, with a separate TextView
        // label laid over its left side through alignTop.
        ImageButton imgButton = new ImageButton(context);
        ScreenUtils.setPaddingDip(imgButton, getScreenWidthDip()*0.65f, 0, 0, 0);

        // Only the no-timer button gets a solid color here, and the state list applied at the end
        // of onInit replaces it.
        imgButton.setBackgroundColor(0xff73ace1);
        addChild(imgButton, new RelativeParams(context, 0, 0, 0, 0, 275, 44).below(text).alignRight(title));
        imgButton.setOnClickListener(new SleepCancelListener(this, context));






        text = new TextView(context);
        text.setText("从不");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        // The label is placed over the button with 4% of the screen width in dip as its first
        // offset; TextViews are not clickable by default, so taps on it reach the button
        // underneath.
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(imgButton).alignLeft(title));


        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));


        // Each following row is placed below the previous label, which has the same 44 height as
        // its button, so the rows stack evenly.
        ImageButton imgButton15 = new ImageButton(context);
        ScreenUtils.setPaddingDip(imgButton15, getScreenWidthDip() * 0.65f, 0, 0, 0);
        addChild(imgButton15, new RelativeParams(context, 0, 0, 0, 0, 275, 44).below(text).alignRight(title));
        imgButton15.setOnClickListener(new Sleep15MinListener(this, context));


        text = new TextView(context);
        text.setText("15分钟");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(imgButton15).alignLeft(title));


        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));


        ImageButton imgButton20 = new ImageButton(context);
        ScreenUtils.setPaddingDip(imgButton20, getScreenWidthDip() * 0.65f, 0, 0, 0);
        addChild(imgButton20, new RelativeParams(context, 0, 0, 0, 0, 275, 44).below(text).alignRight(title));
        imgButton20.setOnClickListener(new Sleep20MinListener(this, context));


        text = new TextView(context);
        text.setText("20分钟");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(imgButton20).alignLeft(title));


        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));

        ImageButton imgButton30 = new ImageButton(context);
        ScreenUtils.setPaddingDip(imgButton30, getScreenWidthDip() * 0.65f, 0, 0, 0);
        addChild(imgButton30, new RelativeParams(context, 0, 0, 0, 0, 275, 44).below(text).alignRight(title));
        imgButton30.setOnClickListener(new Sleep30MinListener(this, context));

        text = new TextView(context);
        text.setText("30分钟");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(imgButton30).alignLeft(title));

        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));


        ImageButton imgButton45 = new ImageButton(context);
        ScreenUtils.setPaddingDip(imgButton45, getScreenWidthDip() * 0.65f, 0, 0, 0);
        addChild(imgButton45, new RelativeParams(context, 0, 0, 0, 0, 275, 44).below(text).alignRight(title));
        imgButton45.setOnClickListener(new Sleep45MinListener(this, context));

        text = new TextView(context);
        text.setText("45分钟");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(imgButton45).alignLeft(title));

        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        addChild(splitView, new RelativeParams(context, 0, 0, 0, 0, -1, -2).below(text).alignLeft(title).alignRight(title));


        // Spacer 88 high, twice a row, that reserves room for the custom-time label and the input
        // box under it.
        View lastV = new View(context);
        ScreenUtils.setPaddingDip(lastV, getScreenWidthDip() * 0.65f, 0, 0, 0);
        addChild(lastV, new RelativeParams(context, 0, 0, 0, 0, 275, 88).below(text).alignRight(title));


        text = new TextView(context);
        text.setText("自定义时间");
        text.setTextSize(17);
        text.setTextColor(0xff000000);
        text.setGravity(Gravity.CENTER_VERTICAL);
        addChild(text, new RelativeParams(context, 0.04f * getScreenWidthDip(), 0, 0, 0, -2, 44).alignTop(lastV).alignLeft(title));


        View v = new View(context);
        v.setBackgroundColor(0xff474747);
        // Dark 200 by 42 box under the custom label; the edit field is aligned to all four of its
        // edges.
        addChild(v, new RelativeParams(context, 0, 0, 0, 0, 200, 42).below(text).alignLeft(text));


        final EditText editText = new EditText(context);
        editText.setHint("单位：分钟");
        editText.setMaxLines(1);

        editText.setBackgroundColor(0xffe6e6e6);
        // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so
        // entries are non-negative values such as 10 or 7.5.
        editText.setKeyListener(new DigitsKeyListener(false, true));
        addChild(editText, new RelativeParams(context, 1, 1, 1, 1, -1, -1).alignRight(v).alignLeft(v).alignBottom(v).alignTop(v));


        splitView = new ImageView(context);
        splitViewDrawable = getResources().getDrawable(DrawableIds.w_split_line);
        splitView.setBackgroundDrawable(splitViewDrawable);
        // The vertical divider between the two buttons starts at this line under the field.
        addChild(splitView, new RelativeParams(context, 0, 0, 0.04f * getScreenWidthDip(), 0, -1, -2).below(editText).alignLeft(title).alignRight(title));


        Button sure = new Button(context);
        sure.setText("确定");
        sure.setTextSize(20);
        // The confirm button sits at the card's bottom left; SleepCustomListener receives the edit
        // field along with this panel and the context.
        addChild(sure, new RelativeParams(context, 13, 0, 0, 5, 110, 43).alignBottom(title).alignLeft(title));
        sure.setOnClickListener(new SleepCustomListener(this, editText, context));


        ImageView splitView2 = new ImageView(context);
        Drawable splitViewDrawable2 = getResources().getDrawable(DrawableIds.h_split_line);
        splitView2.setBackgroundDrawable(splitViewDrawable2);
        // Vertical divider centered in the layout, spanning from the line under the field to the
        // card's bottom; cancel is anchored to its left edge.
        addChild(splitView2, new RelativeParams(context, 0, 0, 0, 0, -2, -1).centerInParent().alignTop(splitView).alignBottom(title));

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextSize(20);
        // Cancel takes its top and bottom from the confirm button and its left edge from the
        // divider, which places it in the right half.
        addChild(cancel, new RelativeParams(context, 13, 0, 0, 0, 110, 43).alignTop(sure).alignBottom(sure).alignLeft(splitView2));
        cancel.setOnClickListener(new SleepDialogCloseListener(this));


        // Current timer in seconds, read after every row exists so one of their buttons can be
        // marked.
        int default_time = presenter.getValue();

        // The current timer is in seconds: disable its preset button, or show it in minutes as a custom value
        System.out.println("last time " + default_time);
        // Exactly one branch runs: 0 means no timer and the next four match the presets in
        // seconds, e.g. 1200 equals 20 * 60 and disables the 20-minute button.
        if (default_time == 0) {
            imgButton.setEnabled(false);
        } else if (default_time == 15 * 60) {
            imgButton15.setEnabled(false);
        } else if (default_time == 20 * 60) {
            imgButton20.setEnabled(false);


        } else if (default_time == 30 * 60) {
            imgButton30.setEnabled(false);
        } else if (default_time == 45 * 60) {
            imgButton45.setEnabled(false);
        } else {
            // Any other value is shown in whole minutes by integer division, e.g. 600 gives 10 and
            // 90 gives 1, and every preset stays enabled.
            editText.setText((default_time / 60) + "");
        }

        // Each of the two buttons gets its own ColorStateDrawable around the same blue.
        ColorStateDrawable sureBackground = new ColorStateDrawable(new ColorDrawable(0xff73ace1));
        ColorStateDrawable cancelBackground = new ColorStateDrawable(new ColorDrawable(0xff73ace1));
        sure.setBackgroundDrawable(sureBackground);
        cancel.setBackgroundDrawable(cancelBackground);


        // StateListDrawable uses the first entry whose states all match, so order matters: enabled
        // buttons that are pressed or selected are blue, other enabled ones transparent, and a
        // disabled button falls through to the empty catch-all and shows blue.
        StateListDrawable sBackground = new StateListDrawable();
        sBackground.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        sBackground.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        sBackground.addState(new int[]{android.R.attr.state_enabled},
                new ColorDrawable(0x00ffffff));
        sBackground.addState(new int[]{},
                new ColorDrawable(0xff73ace1));

        // Same four entries for each preset; separate instances are needed because a drawable's
        // current state belongs to the drawable, not to the view.
        StateListDrawable aBackground = new StateListDrawable();
        aBackground.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        aBackground.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        aBackground.addState(new int[]{android.R.attr.state_enabled},
                new ColorDrawable(0x00ffffff));
        aBackground.addState(new int[]{},
                new ColorDrawable(0xff73ace1));


        StateListDrawable bBackground = new StateListDrawable();
        bBackground.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        bBackground.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        bBackground.addState(new int[]{android.R.attr.state_enabled},
                new ColorDrawable(0x00ffffff));
        bBackground.addState(new int[]{},
                new ColorDrawable(0xff73ace1));

        StateListDrawable cBackground = new StateListDrawable();
        cBackground.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        cBackground.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        cBackground.addState(new int[]{android.R.attr.state_enabled},
                new ColorDrawable(0x00ffffff));
        cBackground.addState(new int[]{},
                new ColorDrawable(0xff73ace1));


        StateListDrawable dBackground = new StateListDrawable();
        dBackground.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        dBackground.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                new ColorDrawable(0xff73ace1));
        dBackground.addState(new int[]{android.R.attr.state_enabled},
                new ColorDrawable(0x00ffffff));
        dBackground.addState(new int[]{},
                new ColorDrawable(0xff73ace1));



        // Applied last, replacing the solid color on the no-timer button; together with the
        // disabling above, the current preset stays blue, e.g. a value of 900 leaves only the
        // 15-minute row blue.
        imgButton.setBackgroundDrawable(sBackground);
        imgButton15.setBackgroundDrawable(aBackground);
        imgButton20.setBackgroundDrawable(bBackground);
        imgButton30.setBackgroundDrawable(cBackground);
        imgButton45.setBackgroundDrawable(dBackground);

    }


}
