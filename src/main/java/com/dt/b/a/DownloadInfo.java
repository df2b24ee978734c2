/*
 * Holds the state of one download: its URL, the bytes written so far, the expected total and the
 * local file path. A position of -1 marks a download that has not started.
 */
package com.dt.b.a;

import java.io.File;

public class DownloadInfo {
    private String url;
    private int position = -1, totalSize = 0;
    private String path = "";

    public String getUrl() {
        return url;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setTotalSize(final int totalSize) {
        this.totalSize = totalSize;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getPath() {
        return path;
    }

    /**
     * True only when a file exists at the path and the position has reached the total, e.g. 5000
     * of 5000.
     */
    public boolean isComplete() {
        return existsOnDisk() && position == totalSize;
    }

    /**
     * Two infos are equal when their URLs match, with two null URLs also counting as equal;
     * position, size and path are ignored, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadInfo that = (DownloadInfo) o;

        if (url != null ? !url.equals(that.url) : that.url != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    public boolean existsOnDisk() {
        return new File(path).exists();
    }

}
