/*
 * Gives a dispatcher its config: getConfig falls back to the shared singleton until one is set.
 * The three-argument dispatch passes the session as both source and result.
 */
package com.v.http.session;

import com.v.net.request.Request;

public abstract class AbstractDispatcher implements Requester {
    private ClientConfig config;
    public ClientConfig getConfig() {
        return config != null ? config : SharedClientConfig.getInstance();
    }
    @Override
    public void dispatch(int protocol, Request request, ResultSink session) {
        dispatch(protocol,request,session,session);
    }

    @Override
    public void setConfig(ClientConfig config) {
        this.config = config;
    }
}
