/*
 * Keeps a request's status code and status text, and judges success by comparing the code with the
 * configured success code. While no config is set, SharedClientConfig's instance is used.
 * setSuccess writes only the code and leaves the old text in place. setStatusWithBody throws the
 * body away.
 */
package com.v.http.session;

import com.v.data.DataValue;

public abstract class AbstractResult implements ResultSink {
    /**
     * The code starts at 0, so isSuccess is false until a result is recorded, as long as
     * successCode keeps its default of 1.
     */
    private int statusCode;
    private String statusText;
    private ClientConfig config;

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    protected void setStatus(int statusCode, String statusText) {
        this.statusCode = statusCode;
        this.statusText = statusText;
    }

    @Override
    public void setStatusWithBody(int statusCode, String statusText, DataValue body) {
        setStatus(statusCode, statusText );
    }

    @Override
    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    @Override
    public void setSuccess(DataValue body) {
        this.statusCode = getConfig().getSuccessCode();
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    @Override
    public boolean isSuccess() {
        // Success means the code equals the configured successCode value, 1 by default.
        return statusCode == getConfig().getSuccessCode();
    }

    public ClientConfig getConfig() {
        return config != null ? config : SharedClientConfig.getInstance();
    }
}
