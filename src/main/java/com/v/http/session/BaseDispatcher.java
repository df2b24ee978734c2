/*
 * Runs one request and response: it builds a Message from the source data, sends it, reads the
 * reply as a ResponseMessage and records the outcome. Subclasses override createRequest and send,
 * as HttpSession does. No exception escapes: data errors and every other failure are recorded as
 * the failure code with the exception message.
 */
package com.v.http.session;

import com.v.data.DataException;
import com.v.data.DataMap;
import com.v.data.DataValue;
import com.v.http.message.Message;
import com.v.http.message.ResponseMessage;
import com.v.net.request.Request;

import java.io.IOException;

public class BaseDispatcher extends AbstractDispatcher {
    protected Message createRequest(int protocol, RequestSource session) {
        return new Message(protocol, session.getRequestData());
    }

    protected DataValue send(Request request, Message message) throws IOException {
        return request.send(message);
    }

    @Override
    public void dispatch(int protocol, Request request, RequestSource data, ResultHolder result) {
        // Locking on the request means that dispatches sharing one Request send and record one at
        // a time.
        synchronized (request) {
            ClientConfig config = getConfig();
            Message message = createRequest(protocol, data);
            try {
                DataValue packet = send(request, message);
                // If the reply is not a DataMap, this cast throws, and the outer handler records
                // the error as a communication failure.
                ResponseMessage response = new ResponseMessage((DataMap) packet);
                try {
                    int code = response.getCode();
                    // Only a code equal to successCode triggers setSuccess and the merge or replace;
                    // any other code is stored with the server text.
                    if (code == config.getSuccessCode()) {
                        result.setSuccess(response.getBody());
                    } else {
                        result.setStatusWithBody(code, response.getText(), response.getBody());
                    }
                } catch (DataException e) {
                    e.printStackTrace();
                    // This is reached when reading the code, text or body fails, and it records a
                    // null body.
                    result.setStatusWithBody(config.getFailureCode(), String.format("返回格式有误:%s", e.getMessage()), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setStatusWithBody(config.getFailureCode(), String.format("通讯错误:%s", e.getMessage()), null);
            }
        }
    }
}
