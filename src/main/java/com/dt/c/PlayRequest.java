/*
 * Holds the path and autoplay choice of one queued play request.
 */
package com.dt.c;

class PlayRequest {
    final AudioPlayer owner;
    String path;
    boolean autoPlay;

    PlayRequest(AudioPlayer owner) {
        this.owner = owner;
    }
}
