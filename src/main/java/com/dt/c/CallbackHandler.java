/*
 * Delivers player events to the registered listeners on the thread whose looper it was created on.
 * Each message code maps to one listener: 0 buffering, 1 progress, 2 end, 3 track change and 4
 * error. A message whose listener is unset is dropped.
 */
package com.dt.c;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final AudioPlayer audioPlayer;

    CallbackHandler(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: // buffering update
                if (audioPlayer.bufferListener != null)
                    audioPlayer.bufferListener.onBuffering(message.getData().getDouble("buffer"));
                break;
            // Both progress values are cast to int, so 183.7 s arrives as 183.
            case 1: // progress update
                if (audioPlayer.progressListener != null)
                    audioPlayer.progressListener.onProgress((int) message.getData()
                            .getDouble("dur"), (int) message.getData().getDouble("cur"));
                break;
            case 2: // track end
                if (audioPlayer.endListener != null)
                    audioPlayer.endListener.onEnd();
                break;
            case 3: // track changed
                if (audioPlayer.trackListener != null)
                    audioPlayer.trackListener.onTrackChanged((String) message.obj);
                break;
            // arg1 carries the nonzero result that openFile returned.
            case 4: // player error
                if (audioPlayer.errorListener != null)
                    audioPlayer.errorListener.onError(message.arg1);
                break;
        }
    }
}
