package com.dt.radio.mobile.widget;

public abstract class BaseListScreen extends BaseDialog {

    /**
     * Going back here only dismisses the screen; subclasses may override this.
     */
    public void goBack() {
        dismiss();
    }

    /**
     * Hook for a delayed data load; empty here.
     */
    public void loadData(boolean refresh) {
    }
}
