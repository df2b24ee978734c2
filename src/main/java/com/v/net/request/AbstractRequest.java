/*
 * Holds an optional per-request ClientConfig; getConfig falls back to the shared instance whenever
 * none has been set, and checks again on each call.
 */
package com.v.net.request;

import com.v.http.session.ClientConfig;
import com.v.http.session.SharedClientConfig;

public abstract class AbstractRequest implements Request {

    private ClientConfig config;

    @Override
    public void setConfig(ClientConfig config) {
        this.config = config;
    }

    public ClientConfig getConfig() {
        if (this.config != null) {
            return this.config;
        }
        return SharedClientConfig.getInstance();
    }

}
