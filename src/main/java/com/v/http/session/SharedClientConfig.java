/*
 * A lazily created singleton that adds timeout, size-limit and reconnect settings to the default
 * request settings. AbstractDispatcher and AbstractResult use getInstance whenever no config was
 * set, so changing it through setTimeout or setServerUrl affects all of them. getErrorCode returns
 * the same value as getFailureCode, which is 0 by default.
 */
package com.v.http.session;

import com.v.http.DefaultRequestConfig;

public class SharedClientConfig extends DefaultRequestConfig implements ClientConfig {
    private static SharedClientConfig instance;

    /**
     * The read timeout in milliseconds, 3000 by default, which setTimeout replaces.
     */
    private int timeout = 3000;
    /**
     * The largest buffered request length, 32 * 1024 = 32768.
     */
    private int maxSize = 32 * 1024;
    private boolean autoReconnect = true;

    public static SharedClientConfig getInstance(){
        if(instance == null) {
            instance = new SharedClientConfig();
        }
        return instance;
    }

    @Override
    public void setTimeout(int millisecond) {
        timeout = millisecond;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    /**
     * Only the HTTP text transport is used; no socket or multipart transport is created.
     */
    @Override
    public boolean isHttpTextIoEnabled() {
        return true;
    }

    @Override
    public boolean isSocketTextIoEnabled() {
        return false;
    }

    @Override
    public boolean isHttpFileIoEnabled() {
        return false;
    }

    @Override
    public boolean isSocketFileIoEnabled() {
        return false;
    }

    @Override
    public int getErrorCode() {
        return getFailureCode();
    }
}
