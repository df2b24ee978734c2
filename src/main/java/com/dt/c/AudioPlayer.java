/*
 * Wraps a WzPlayerV1 instance with threading, listener callbacks and audio-focus handling. The
 * constructor starts a looper thread for opening files, creates a handler on the calling thread's
 * looper for listener callbacks, and starts a Timer that runs a progress task every 500 ms. A play
 * or enqueueOpen call is first queued on the looper thread. The timer task then takes only the
 * newest queued request and calls prepareFile, which posts the actual open back to the looper
 * thread. Flags such as opening, hasPendingOpen, seeking and playAfterOpen are read and written
 * from these different threads.
 */
package com.dt.c;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;

import com.bramelia.wzplayer.WzPlayerV1;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements AudioManager.OnAudioFocusChangeListener, SeekBar.OnSeekBarChangeListener {
    EndListener endListener;
    Handler callbackHandler;
    BufferListener bufferListener;
    TrackListener trackListener;
    ProgressListener progressListener;
    ErrorListener errorListener;
    private Handler openHandler;
    private Timer timer;
    private Thread thread;
    /**
     * Monitor used only to hand the looper from the new thread back to the constructor.
     */
    Object lock;
    private TimerTask progressTask;
    Looper looper;
    WzPlayerV1 player = new WzPlayerV1();
    /**
     * Player state seen on the previous timer tick, used to fire the end callback once per
     * completion.
     */
    int lastState;
    boolean seeking = false;
    private double seekPosition;
    private boolean wantPlaying = false;
    private boolean stoppedByFocus = false;
    private boolean pausedByFocus = false;
    /**
     * Set when focus is lost while a file is still opening, so that the open defers autoplay
     * instead of starting it.
     */
    boolean focusLostDuringOpen = false;
    boolean playAfterOpen = false;
    private boolean volumeDucked = false;
    private double savedVolume;
    boolean opening = false;
    boolean hasPendingOpen = false;
    /**
     * Play requests queued on the looper thread and drained by the timer task; both sides
     * synchronize on the list itself.
     */
    final List pendingRequests = new ArrayList();

    // 0 for paths starting with "/", 2 for everything else
    final int sourceType(String filePath) {

        // indexOf returns 0 only when the path starts with a slash, so "/sdcard/a.mp3" maps to the
        // file type and anything else, such as an http URL, maps to the HTTP type.
        return filePath.indexOf("/") == 0 ? WzPlayerV1.WZMEDIA_TYPE_FILE : WzPlayerV1.WZMEDIA_TYPE_HTTP;
    }

    public AudioPlayer() {
        initComponents();
    }

    private void initComponents() {
        // Order matters: the open handler needs the looper from the new thread, and the timer task
        // sends to the callback handler, so both handlers must exist before the timer starts.
        startLooperThread();
        createHandlers();
        startTimer();
    }

    private void startLooperThread() {
        lock = new Object();
        this.thread = new Thread(new LooperThread(this));
        thread.start();
        // Blocks until the looper thread has published its looper; the loop re-checks after each
        // wake-up, and an interrupt does not end the wait.
        synchronized (lock) {
            while (looper == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startTimer() {
        this.timer = new Timer();
        progressTask = new ProgressTask(this);
        // The first run is immediate, then one every 500 ms on the Timer's own thread.
        timer.schedule(progressTask, 0, 500);
    }

    private void createHandlers() {
        openHandler = new OpenHandler(this, looper);
        // Created on the constructing thread, so listener callbacks run on that thread's looper.
        callbackHandler = new CallbackHandler(this);
    }

    public void startPlayback() {
        player.playFile();
        wantPlaying = true;
    }

    public void seekTo(double seconds) {
        player.seek(seconds);
    }

    public void setBufferListener(BufferListener bufferListener) {
        this.bufferListener = bufferListener;
    }

    public void setEndListener(EndListener endListener) {
        this.endListener = endListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * *********************
     * Player Controls
     * **********************
     */
    public void play(String path) {
        this.enqueueOpen(path, true);
    }

    /**
     * Opens nothing itself: the request reaches the player only after the timer task picks it up,
     * which can take up to about 500 ms.
     */
    public void enqueueOpen(String path, boolean autoPlay) {

        Message message = this.openHandler.obtainMessage(5);
        PlayRequest request = new PlayRequest(this);
        request.path = path;
        request.autoPlay = autoPlay;
        message.obj = request;
        this.openHandler.sendMessage(message);
    }

    public void resume() {
        if (!this.player.isPlaying()) {
            player.play();
            wantPlaying = true;
        }
    }

    public void prepareFile(String path, boolean autoPlay) {
        if (this.player == null) {
            this.player.initPlayer();
        }
        else if (this.player.getState() != WzPlayerV1.WZPLAYER_STATE_INIT) {
            this.player.Release();
            this.player.initPlayer();
        }
        Message message = this.openHandler.obtainMessage(3);
        // autoPlay travels in obj and the path in the Bundle under "file", which is where
        // OpenHandler reads them back for message 3.
        message.obj = autoPlay;
        Bundle b = new Bundle();
        b.putString("file", path);
        message.setData(b);
        this.openHandler.sendMessage(message);
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            wantPlaying = false;
        }
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
            wantPlaying = false;
        }
    }

    public double getDuration() {
        return player.duration();
    }

    public double getPosition() {
        return player.curpos();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * **************
     * AudioManager listeners
     * <p/>
     * *************
     */

    public void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored unless playback was requested through startPlayback or resume
        // and has not since been paused or stopped through this class.
        if (player == null || !wantPlaying)
            return;

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (focusLostDuringOpen)
                    focusLostDuringOpen = false;
                // Playback deferred by an open during lost focus starts now, going through the
                // track listener when one is set, just as the open itself would have done.
                if (playAfterOpen) {
                    playAfterOpen = false;
                    if (trackListener != null)
                        callbackHandler.sendEmptyMessage(3);
                    else
                        startPlayback();
                }
                // At most one of the two resume paths runs; a stop caused by permanent loss is
                // checked before a transient pause.
                if (stoppedByFocus) {
                    player.play();
                    stoppedByFocus = false;
                } else if (pausedByFocus) {
                    player.play();
                    pausedByFocus = false;
                }
                if (volumeDucked) {
                    player.setVolume(savedVolume);
                    volumeDucked = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (player.isPlaying()) {
                    volumeDucked = true;
                    // The volume is saved before ducking to 0.1 so that the gain branch can
                    // restore it.
                    savedVolume = player.getVolume();
                    player.setVolume(0.1f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Marking the loss during an open lets OpenHandler hold back autoplay until focus
                // returns.
                if (opening)
                    focusLostDuringOpen = true;
                if (player.isPlaying()) {
                    pausedByFocus = true;
                    player.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (opening)
                    focusLostDuringOpen = true;
                if (player.isPlaying()) {
                    stoppedByFocus = true;
                    player.stop();
                }
                break;
        }
    }

    /**
     * **************
     * SeekBar listener methods
     * <p/>
     * *************
     */

    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // Maps the bar position to seconds, e.g. progress 50 of max 100 on a 240 s track gives 120
        // s; nothing is sought until the touch ends.
        seekPosition = (progress / (double) seek.getMax()) * getDuration();
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        seekPosition = getPosition();
        // While seeking is true, the timer task sends no progress updates.
        seeking = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        // The flag is cleared before the seek, which uses the value last computed by
        // onProgressChanged, or the start position if the bar never moved.
        seekTo(seekPosition);
    }

}
