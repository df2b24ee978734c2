package com.dt.c;

/**
 * Receives the non-zero result code when opening a track fails.
 */
public interface ErrorListener {
    /**
     * Called whenever an error occurs opening a track.
     *
     * @param code Error code returned by the player when opening the file.
     */
    void onError(int code);
}
