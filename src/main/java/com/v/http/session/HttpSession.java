/*
 * Adds file uploads to the BaseDispatcher exchange. When the session is a FileListSource, it
 * yields a FileListMessage. When such a message goes over a MultipartCapable request, it is sent
 * through postMultipart. Every other case falls back to the plain message and the plain send. The
 * MultipartCapable overload casts to Request and then uses the normal session path.
 */
package com.v.http.session;

import com.v.data.DataValue;
import com.v.http.message.FileListHolder;
import com.v.http.message.FileListMessage;
import com.v.http.message.Message;
import com.v.net.request.MultipartCapable;
import com.v.net.request.Request;

import java.io.IOException;

public class HttpSession extends BaseDispatcher implements Dispatcher {
    @Override
    protected Message createRequest(int protocol,RequestSource session) {
        return session instanceof FileListSource ? new FileListMessage(protocol, session.getRequestData(), ((FileListSource) session).getFileList()) : super.createRequest(protocol,session);
    }

    @Override
    protected DataValue send(Request request, Message message) throws IOException{
        return request instanceof MultipartCapable && message instanceof FileListHolder ? (
                (MultipartCapable) request).postMultipart(message, ((FileListHolder) message).getFileList()) : super.send(request, message);
    }

    @Override
    public void dispatch(int protocol, MultipartCapable request, SessionCallback session) {
        dispatch(protocol, (Request) request, session);
    }
}
