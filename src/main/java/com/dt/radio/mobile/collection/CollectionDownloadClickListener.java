/*
 * Starts a download for the row whose position is stored as the tag of its download button.
 * DownloadItemView.bind sets that tag.
 */
package com.dt.radio.mobile.collection;

import android.view.View;

class CollectionDownloadClickListener implements View.OnClickListener {

    final CollectionView owner;

    CollectionDownloadClickListener(final CollectionView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        owner.host.downloadAt(position);
    }
}
