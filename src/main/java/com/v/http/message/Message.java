/*
 * A request envelope kept as a data map. Building a message writes the protocol, a timestamp under
 * "tag", the type and the body. Subclasses change the type by overriding getMessageType.
 */
package com.v.http.message;

import com.v.data.DataMap;
import com.v.data.DataMapImpl;
import com.v.data.DataValue;
import com.v.util.TimeUtils;

public class Message extends DataMapImpl {
    public Message(int protocol,DataValue body  ) {
        putInt("protocol", protocol);
        putLong("tag", getTimestamp());
        putInt("type", getMessageType());
        put("body", body);
    }
    public Message(DataMap dataMap  ) {
        super(dataMap);
    }

    protected int getMessageType() {
        return 1;
    }

    public DataValue getBody() {
        // Returns null when the "body" key is missing. A present body must be a DataValue, or the
        // cast fails.
        return containsKey("body") ? (DataValue) get("body"):null;
    }

    protected long getTimestamp() {
        return TimeUtils.currentMillis();
    }
}
