/*
 * A session type that supplies request data and files and records the result.
 */
package com.v.http.session;

public interface SessionCallback extends FileListSource , ResultSink {

}
