/*
 * Contract for one queued request: the settings executors read (type, transport mode, payload,
 * merge mode, response class, retry flag) and the done flag, response or exception written back
 * after it runs.
 */
package com.v.task;

import com.v.data.DataValue;
import com.v.http.session.MergeMode;
import com.v.http.session.TransportType;

public interface RequestInfo {
   void setException(Exception exception);

   void setResponse(DataValue response);

   void setDone(boolean done);

   void setConfig(boolean retryable, int requestType, TransportType mode, DataValue payload, MergeMode mergeMode, Class responseClass);

   boolean isRetryable();

   int getRequestType();

   TransportType getMode();

   DataValue getPayload();

   Class getResponseClass();

   DataValue getResponse();

   MergeMode getMergeMode();

   boolean hasException();

   Exception getException();
}
