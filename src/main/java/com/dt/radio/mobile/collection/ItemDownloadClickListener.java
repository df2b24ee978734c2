/*
 * Starts the download of the row whose position is stored as the clicked view's Integer tag,
 * through the owner's activity.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class ItemDownloadClickListener implements View.OnClickListener {

    final SortableMediaView owner;

    ItemDownloadClickListener(final SortableMediaView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        owner.activity.downloadAt(position);
    }
}
