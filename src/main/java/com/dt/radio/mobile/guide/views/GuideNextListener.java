/*
 * Click handler on the final guide image that starts the app through the guide screen's
 * runStartup.
 */
package com.dt.radio.mobile.guide.views;

import android.view.View;

class GuideNextListener implements View.OnClickListener {

    final GuidePagesView owner;

    GuideNextListener(GuidePagesView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //进入首页
        owner.activity.runStartup();
    }

}
