/*
 * Joins holding a result and supplying request data into one session type.
 */
package com.v.http.session;

public interface ResultSink extends ResultHolder, RequestSource {

}
