/*
 * Forwards download status events to one DownloadItemView. It acts only on events whose key equals
 * the key last bound to that row, and it ignores progress events.
 */
package com.dt.radio.mobile.collection;

import com.dt.radio.mobile.widget.DownloadListener;

class DownloadItemListener implements DownloadListener {

    final DownloadItemView owner;

    DownloadItemListener(final DownloadItemView owner) {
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
