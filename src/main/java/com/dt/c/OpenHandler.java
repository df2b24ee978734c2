/*
 * Handles file opening on the player's looper thread, so a slow open blocks that thread rather
 * than the caller. Message 5 only adds a request to the shared list for the timer task to pick up.
 * Message 3, sent by prepareFile, performs the open and decides how playback starts.
 */
package com.dt.c;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class OpenHandler extends Handler {
    final AudioPlayer audioPlayer;

    OpenHandler(AudioPlayer audioPlayer, Looper looper) {
        super(looper);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3: // Open file
                // Open file and start playback if necessary
                String path = message.getData().getString("file");
                // The opening flag keeps the timer task from starting another prepare while this
                // open runs.
                audioPlayer.opening = true;
                int result = audioPlayer.player.openFile(path, audioPlayer.sourceType(path), 0, 0);
                if (result == 0) {
                    // With autoplay, a focus loss during the open defers playback to the next
                    // focus gain; otherwise, when a track listener is set, it is told about the
                    // track instead of playback starting here.
                    if ((Boolean) message.obj) {
                        if (audioPlayer.focusLostDuringOpen) {
                            audioPlayer.playAfterOpen = true;
                        }
                        else {
                            if (audioPlayer.trackListener != null) {
                                Message m = new Message();
                                m.what = 3;
                                m.obj = path;
                                audioPlayer.callbackHandler.sendMessage(m);
                            }
                            else
                                audioPlayer.startPlayback();
                        }
                    }
                }
                else {
                    // A failing result is passed on only when an error listener is set.
                    if (audioPlayer.errorListener != null) {
                        Message m = audioPlayer.callbackHandler.obtainMessage(4);
                        m.arg1 = result;
                        audioPlayer.callbackHandler.sendMessage(m);
                    }
                }
                audioPlayer.opening = false;
                break;

            case 5: // queue open request
                // Setting the flag tells the timer task to look in the list on its next tick.
                audioPlayer.hasPendingOpen = true;
                synchronized (audioPlayer.pendingRequests) {
                    audioPlayer.pendingRequests.add((PlayRequest) message.obj);
                }
                break;

        }
    }
}
