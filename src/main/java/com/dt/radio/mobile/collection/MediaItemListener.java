/*
 * Routes download status events to one MediaItemView. It applies only events whose key equals the
 * key bound to that row, and it ignores progress events.
 */
package com.dt.radio.mobile.collection;

import com.dt.radio.mobile.widget.DownloadListener;

class MediaItemListener implements DownloadListener {

    final MediaItemView owner;

    MediaItemListener(final MediaItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(String key, int total, int downloaded) {

    }

    @Override
    public void onStatusChanged(String key, int status) {
        if (key.equals(owner.mediaKey)) {
            owner.setStatus(status);
        }
    }
}
