/*
 * Plain mutable holder for one request's settings and outcome. RequestExecutor.postTask builds it
 * with the no-arg constructor and then calls setConfig, marking it retryable. executeTasks later
 * sets done and either the response or the exception.
 */
package com.v.task;

import com.v.data.DataValue;
import com.v.http.session.MergeMode;
import com.v.http.session.TransportType;

public class RequestState implements RequestInfo {
   private boolean retryable;
   private int requestType;
   private TransportType mode;
   private DataValue payload;
   private MergeMode mergeMode;
   private Class responseClass;
   private boolean done;
   private DataValue response;
   private Exception exception;

   /**
    * Leaves every setting at its default until setConfig is called: not retryable, type 0, and
    * null mode, payload, merge mode and response class.
    */
   public RequestState() {
   }

   public RequestState(boolean retryable, int requestType, TransportType mode, DataValue payload, MergeMode mergeMode, Class responseClass) {
      this.setConfig(retryable, requestType, mode, payload, mergeMode, responseClass);
   }

   @Override
   public void setResponse(DataValue response) {
      this.response = response;
   }

   @Override
   public void setException(Exception exception) {
      this.exception = exception;
   }

   @Override
   public void setDone(boolean done) {
      this.done = done;
   }

   /**
    * Replaces all six settings at once and leaves done, response and exception unchanged.
    */
   @Override
   public void setConfig(boolean retryable, int requestType, TransportType mode, DataValue payload, MergeMode mergeMode, Class responseClass) {
      this.retryable = retryable;
      this.requestType = requestType;
      this.mode = mode;
      this.payload = payload;
      this.mergeMode = mergeMode;
      this.responseClass = responseClass;
   }

   @Override
   public boolean isRetryable() {
      return this.retryable;
   }

   @Override
   public int getRequestType() {
      return this.requestType;
   }

   @Override
   public TransportType getMode() {
      return this.mode;
   }

   @Override
   public DataValue getPayload() {
      return this.payload;
   }

   @Override
   public Class getResponseClass() {
      return this.responseClass;
   }

   @Override
   public DataValue getResponse() {
      return this.response;
   }

   @Override
   public MergeMode getMergeMode() {
      return this.mergeMode;
   }

   /**
    * True whenever the last setException call passed a non-null value, even if a response was set
    * too.
    */
   @Override
   public boolean hasException() {
      return this.exception != null;
   }

   @Override
   public Exception getException() {
      return this.exception;
   }
}
