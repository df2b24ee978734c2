package com.dt.radio.mobile.history;

import com.dt.radio.model.PlaybackParams;

public class FavoriteItem {

    private PlaybackParams channel;

    public FavoriteItem(PlaybackParams params) {
        this.channel = params;
    }

    /**
     * Builds the wrapped PlaybackParams through chained setters; the argument named fileList goes
     * to peekSlot and ip goes to setTitle.
     */
    public FavoriteItem(String name, String fileList, String ip, int num, String resultOfRadioIIPage) {

        this(new PlaybackParams()
                .peekSlot(fileList)
                .setTitle(ip).setStatus(num).setUrl(resultOfRadioIIPage).setAlbum(name));

    }

    public PlaybackParams getChannel() {
        return channel;
    }
}
