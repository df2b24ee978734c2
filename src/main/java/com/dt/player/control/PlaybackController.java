/*
 * Wraps an AudioPlayer and registers itself for all five of the player's event kinds. Its control
 * methods forward to the player and report the resulting play state to one PlaybackCallback.
 * Seek-bar and audio-focus events go straight to the player. A start offset is held until the
 * player reports a track change, then applied as a seek and added to every later progress report.
 * All callback uses are skipped while no callback is set.
 */
package com.dt.player.control;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dt.c.AudioPlayer;
import com.dt.c.BufferListener;
import com.dt.c.EndListener;
import com.dt.c.ErrorListener;
import com.dt.c.ProgressListener;
import com.dt.c.TrackListener;

public class PlaybackController implements SeekBar.OnSeekBarChangeListener, BufferListener,
        EndListener, ErrorListener, TrackListener, ProgressListener {
    private AudioPlayer core = new AudioPlayer();
    /**
     * Same object as core, typed as the seek-bar listener; the three SeekBar callbacks below
     * delegate to it.
     */
    private final SeekBar.OnSeekBarChangeListener seekListener;
    private final AudioManager.OnAudioFocusChangeListener focusListener;
    private PlaybackCallback callback;
    /**
     * Offset added to the player's current time in progress reports; set each time a track starts.
     */
    private int baseProgress;
    /**
     * Start position waiting for the next track change; -1 marks that none is pending, so -1
     * itself cannot be requested.
     */
    private double pendingPosition;

    public PlaybackController() {
        core.setProgressListener(this);
        core.setTrackListener(this);
        core.setEndListener(this);
        core.setBufferListener(this);
        core.setErrorListener(this);
        seekListener = core;
        focusListener = core;
        pendingPosition = -1;
    }

    @Override
    public void onEnd() {
        if (callback != null) {
            callback.onPlayStateChanged(false);
            callback.onPlaybackStopped();
        }
    }

    @Override
    public void onBuffering(double buffering) {
        if (callback != null) {
            // The buffering value is truncated to int before being passed on.
            callback.onBufferingChanged((int) buffering);
        }
    }

    @Override
    public void onError(int error) {
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }
    }

    @Override
    public void onProgress(int totalTime, int currentTime) {
        if (callback != null) {
            // Arguments arrive as (total, current) and leave as (position, length), so the order
            // is swapped here.
            callback.onProgressChanged(baseProgress + currentTime, totalTime);
        }
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTrackChanged(String path) {
        // a start position requested through startAt is applied once the track is ready
        if (pendingPosition != -1) {
            baseProgress = (int) pendingPosition;
            setPosition(pendingPosition);
            pendingPosition = -1;
        } else {
            baseProgress = 0;
        }
        // Playback is started on every track change, after any pending seek has been applied.
        core.startPlayback();
        if (callback != null) {
            callback.onPlayStateChanged(true);
        }
    }

    /**
     * The position is stored before playSource so that onTrackChanged finds it when the player
     * reports the new track.
     */
    public void startAt(String path, double position) {
        pendingPosition = position;
        playSource(path);
    }

    public void pause() {
        core.pause();
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }
    }

    /**
     * Reports playing as soon as the path is handed over; onTrackChanged reports it again once the
     * track starts.
     */
    public void playSource(String path) {
        core.play(path);
        if (callback != null) {
            callback.onPlayStateChanged(true);
        }
    }

    public void setPosition(double position) {
        core.seekTo(position);
    }

    public void stop() {
        core.stop();
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }
    }

    public void resume() {
        core.resume();
        if (callback != null) {
            callback.onPlayStateChanged(true);
        }
    }

    public boolean isPlaying() {
        return core.isPlaying();
    }

    public AudioManager.OnAudioFocusChangeListener getFocusListener() {
        return focusListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekListener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekListener.onStopTrackingTouch(seekBar);
    }
}
