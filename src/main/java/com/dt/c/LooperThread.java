/*
 * Prepares a looper on its own thread, hands it to the player under the shared lock, then
 * processes its messages indefinitely.
 */
package com.dt.c;

import android.os.Looper;

class LooperThread implements Runnable {
    final AudioPlayer audioPlayer;

    LooperThread(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public void run() {
        synchronized (audioPlayer.lock) {
            Looper.prepare();
            audioPlayer.looper = Looper.myLooper();
            audioPlayer.lock.notifyAll();
        }
        Looper.loop();
    }
}
