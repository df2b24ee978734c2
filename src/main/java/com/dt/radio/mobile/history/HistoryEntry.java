/*
 * One play-history record: a PlaybackParams built from the constructor arguments, a position
 * starting at 0, and a save time. HistoryList matches entries by the channel id and sorts them by
 * save time.
 */
package com.dt.radio.mobile.history;

import com.dt.radio.model.PlaybackParams;
import com.v.util.TimeUtils;

public class HistoryEntry {

    private PlaybackParams channel = new PlaybackParams();

    private int position;

    private long saveTime;

    public HistoryEntry(String id, String title, int status, String url, String source, String extra) {
        channel.setId(id);
        channel.setTitle(title);
        channel.setStatus(status);
        channel.setUrl(url);

        // A null source or extra is stored as an empty string; id, title and url are stored as
        // given.
        channel.setSource(source == null ? "" : source);
        channel.setExtra(extra == null ? "" : extra);

        position = 0;
        // The save time defaults to the creation moment from TimeUtils.currentMillis; setSaveTime
        // can replace it.
        saveTime = TimeUtils.currentMillis();
    }

    public PlaybackParams getChannel() {
        return channel;
    }

    public void setPosition(int paramInt) {
        position = paramInt;
    }

    public void setSaveTime(long paramLong) {
        saveTime = paramLong;
    }

    public int getPosition() {
        return position;
    }

    public long getSaveTime() {
        return saveTime;
    }

    @Override
    public String toString() {
        // No separator is added between the channel text and "saveTime:".
        return channel.toString() + "saveTime:" + saveTime;
    }
}
