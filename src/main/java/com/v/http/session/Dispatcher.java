/*
 * Adds a dispatch overload for requests that can send multipart uploads.
 */
package com.v.http.session;

import com.v.net.request.MultipartCapable;

public interface Dispatcher extends Requester {
    void dispatch(int protocol, MultipartCapable request, SessionCallback session);
}
