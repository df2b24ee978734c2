/*
 * Reads a received response map and exposes its "code" entry and its optional "text" entry, which
 * is null when missing.
 */
package com.v.http.message;

import com.v.data.DataMap;

/**
 * 响应消息
 *
 */
public class ResponseMessage extends Message{
    public ResponseMessage(DataMap dataMap) {
        super(dataMap);
    }
    public int getCode() {
        return getInt("code");
    }

    @Override
    protected int getMessageType() {
        return 2;
    }
    public String getText(){
        return containsKey("text") ? getString("text") : null;
    }
}
