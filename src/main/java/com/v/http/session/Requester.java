/*
 * Sends a request for a protocol, using either one combined session or a separate source and
 * result.
 */
package com.v.http.session;

import com.v.net.request.Request;

public interface Requester extends ConfigAware {
    void dispatch(int protocol, Request request, ResultSink session);

    void dispatch(int protocol, Request request, RequestSource data, ResultHolder result);
}
