package com.dt.radio.mobile.widget;

import com.dt.radio.mobile.ui.page.ChoiceLayout;
import com.v.mobile.ui.FadePage;
import com.v.mobile.ui.widget.BaseLayout;

/**
 * Page that holds a download's title, URL and file name and shows a ChoiceLayout.
 */
public class DownloadTask extends FadePage {

    private String title;
    private String url;
    private String fileName;
    private boolean ready;
    /**
     * The three values are fixed at construction; there are getters but no setters.
     */
    public DownloadTask(String title, String url, String fileName) {
        this.title = title;
        this.url = url;
        this.fileName = fileName;
        this.ready = true;
    }

    @Override
    protected BaseLayout createContentView() {
        return new ChoiceLayout(this).initLayout();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

}
