/*
 * Supplies the now-playing panel's text, cover and transport actions by reading the current and
 * pending chapters from AppHolder, and forwards previous, play, pause and next to the shared
 * player and queue. The class has no fields, so every result reflects AppHolder's state at the
 * moment of the call.
 */
package com.dt.radio.mobile.playback;

import android.widget.SeekBar;
import android.widget.Toast;

import com.dt.radio.mobile.AppHolder;
import com.dt.radio.model.PlaybackParams;

public class NowPlayingPanel extends PlayerController {


    @Override
    public String getInfoText() {
        // Returns an empty string unless both a current and a pending chapter exist. The text
        // itself comes from the pending chapter, not the current one.
        return AppHolder.getCurrentChapter() == null || AppHolder.getPendingChapter() == null ?"":AppHolder.getPendingChapter().getInfoText();
    }

    @Override
    public String getNowPlayingText() {
        PlaybackParams param = AppHolder.getCurrentChapter();
        // A null chapter gives a fixed placeholder message. Status 2 joins title and extra with a
        // dash, and status 3 joins album and title. Any other status shows the title alone; for
        // example, album A, title T and status 3 give "A—T".
        return param == null ? "当前没有播放节目":(param.getStatus() == 2?(param.getTitle()+"—"+param.getExtra()):(param.getStatus() == 3?(param.getAlbum()+"—"+param.getTitle()):param.getTitle()));
    }



    @Override
    public int getCurrentType() {
        PlaybackParams params = AppHolder.getCurrentChapter();
        // Returns -1 when no chapter is current. Otherwise it passes the chapter's status code
        // through unchanged.
        return params == null? -1:params.getStatus();
    }

    @Override
    public void closePanel() {
        dismiss();
    }

    @Override
    public void playPrevious() {
        AppHolder.getPlayerQueue().previous();
    }

    @Override
    public void play() {
        PlaybackParams params = AppHolder.getCurrentChapter();
        // Does nothing when no chapter is current.
        if (params != null){
            // Status 1 starts again from the chapter's URL through playSource. Every other status
            // resumes the player, which pairs with the pause branch below.
            if (params.getStatus() == 1){
                AppHolder.getPlayer().playSource(params.getUrl());
            }
            else{
                AppHolder.getPlayer().resume();
            }



        }
    }

    @Override
    public void pause() {
        PlaybackParams params = AppHolder.getCurrentChapter();
        if (params != null){
            // Stopping mirrors play: status 1 uses stop, anything else uses pause.
            if (params.getStatus() == 1)
                AppHolder.getPlayer().stop();
            else
                AppHolder.getPlayer().pause();
        }
    }

    @Override
    public void playNext() {
        AppHolder.getPlayerQueue().next();
    }

    @Override
    public boolean isAudioActive() {
        return AppHolder.getPlayer().isPlaying();
    }

    @Override
    public void showControls() {
        // Opens the controls screen only when a chapter is current, because PlayerControls reads
        // the current chapter without null checks. Otherwise it shows a short toast.
        if (AppHolder.getCurrentChapter() !=null)
            pushScreen(new PlayerControls());
        else
            Toast.makeText(getActivity(), "亲，还没有播放内容", Toast.LENGTH_SHORT).show();
    }

    @Override
    public SeekBar.OnSeekBarChangeListener getSeekListener() {
        // The player object itself is handed out as the seek listener, so seek bar changes go
        // straight to it.
        return AppHolder.getPlayer();
    }

    @Override
    public boolean isDifferentFromPlaying() {
        // True when something is playing and no pending chapter exists, or its id differs
        // from the current one.
        return AppHolder.getCurrentChapter() != null && (AppHolder.getPendingChapter() == null ||!AppHolder.getPendingChapter().getId().equals(AppHolder.getCurrentChapter().getId()));
    }

    @Override
    public String getCoverUrl() {
        // The cover comes from the pending chapter. It is empty when there is none.
        return AppHolder.getPendingChapter()==null?"":AppHolder.getPendingChapter().getImageUrl();
    }
}
