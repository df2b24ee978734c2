/*
 * The three strings are fixed at construction and only read back through getters.
 * createContentView passes this page to a new ChoiceLayout and returns what initLayout gives back,
 * so the layout can reach the title and both options through those getters. Nothing here changes
 * the strings afterwards, so one instance always shows the same question.
 */
package com.dt.radio.mobile.widget;

import com.dt.radio.mobile.ui.page.ChoiceLayout;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Page that holds a question and its two option labels and shows a ChoiceLayout.
 */
public class ChoiceDialog extends FadePage {

    private String title;
    private String firstOption;
    private String secondOption;
    private boolean ready;
    public ChoiceDialog(String title, String firstOption, String secondOption) {
        this.title = title;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.ready = true;
    }

    @Override
    protected BaseLayout createContentView() {
        return new ChoiceLayout(this).initLayout();
    }

    public String getTitle() {
        return title;
    }

    public String getFirstOption() {
        return firstOption;
    }

    public String getSecondOption() {
        return secondOption;
    }

}
