/*
 * Lifecycle states that a download controller moves through, from waiting to complete.
 */
package com.dt.b;

public enum DownloadState {
    PAUSE, DOWNLOAD, WAIT, COMPLETE, NULL
}
