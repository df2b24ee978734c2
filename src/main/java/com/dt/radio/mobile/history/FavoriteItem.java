/*
 * Wraps one PlaybackParams as a favorite entry. FavoriteList looks it up and sorts it by the
 * wrapped id.
 */
package com.dt.radio.mobile.history;

import com.dt.radio.model.PlaybackParams;

public class FavoriteItem {

    private PlaybackParams channel;

    public FavoriteItem(PlaybackParams params) {
        this.channel = params;
    }

    /**
     * Builds the wrapped PlaybackParams through chained setters.
     */
    public FavoriteItem(String album, String id, String title, int status, String url) {

        // Each setter returns the PlaybackParams, which is what lets the calls chain into one
        // expression.
        this(new PlaybackParams()
                .setId(id)
                .setTitle(title).setStatus(status).setUrl(url).setAlbum(album));

    }

    public PlaybackParams getChannel() {
        return channel;
    }
}
