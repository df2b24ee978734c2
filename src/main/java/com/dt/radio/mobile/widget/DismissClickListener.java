/*
 * Click handler that disables the page's loading view, so it stops taking clicks, then dismisses
 * the page.
 */
package com.dt.radio.mobile.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final LoadingPage page;
    DismissClickListener( LoadingPage page ) {
        this.page = page;
    }
    @Override
    public void onClick(View v) {
        page.loadingView.setEnabled( false );
        page.dismiss();
    }

}
