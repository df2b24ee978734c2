/*
 * Runs on the Timer thread every 500 ms and drives the player's background work. Each tick first
 * prepares the newest queued request if no open is in progress. Then, once the player has left
 * INIT, it posts buffering, progress and end messages to the callback handler.
 */
package com.dt.c;

import android.os.Bundle;
import android.os.Message;

import com.bramelia.wzplayer.WzPlayerV1;

import java.util.TimerTask;

class ProgressTask extends TimerTask {
    final AudioPlayer audioPlayer;

    ProgressTask(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void run() {
        if (audioPlayer.player == null)
            return;

        if (!audioPlayer.opening && audioPlayer.hasPendingOpen) {
            synchronized (audioPlayer.pendingRequests) {
                if (audioPlayer.pendingRequests.size() > 0) {
                    audioPlayer.hasPendingOpen = false;
                    // only the most recent request is opened
                    PlayRequest request = (PlayRequest) audioPlayer.pendingRequests.get(audioPlayer.pendingRequests
                            .size() - 1);
                    // Older requests are discarded: of requests a, b and c queued between ticks,
                    // only c is prepared.
                    audioPlayer.pendingRequests.clear();
                    audioPlayer.prepareFile(request.path, request.autoPlay);
                }
            }
        }

        // A player still in INIT has nothing loaded, so no updates are sent and lastState is left
        // unchanged.
        if (audioPlayer.player.getState() == WzPlayerV1.WZPLAYER_STATE_INIT)
            return;

        if (!audioPlayer.player.isStopped()) {
            if (audioPlayer.bufferListener != null) {
                Message msg = audioPlayer.callbackHandler.obtainMessage(0);
                Bundle b = new Bundle();
                b.putDouble("buffer", audioPlayer.player.buffering());
                msg.setData(b);
                audioPlayer.callbackHandler.sendMessage(msg);
            }

            // Progress updates are held back while the seek bar is being dragged.
            if (!audioPlayer.seeking && audioPlayer.progressListener != null) {
                Message msg = audioPlayer.callbackHandler.obtainMessage(1);
                Bundle b = new Bundle();
                b.putDouble("dur", audioPlayer.player.duration());
                b.putDouble("cur", audioPlayer.player.curpos());
                msg.setData(b);
                audioPlayer.callbackHandler.sendMessage(msg);
            }
        }

        // The end message fires only on the tick where the state first becomes COMPLETE; a later
        // tick still in COMPLETE sees an equal lastState and sends nothing.
        if (audioPlayer.endListener != null && audioPlayer.player.getState() == WzPlayerV1.WZPLAYER_STATE_COMPLETE
                && audioPlayer.lastState != WzPlayerV1.WZPLAYER_STATE_COMPLETE) {
            audioPlayer.callbackHandler.sendEmptyMessage(2);
        }

        // Updated on every tick past INIT, even when no end listener is set.
        audioPlayer.lastState = audioPlayer.player.getState();
    }
}
