/*
 * Joins AbstractResult with SessionCallback. Subclasses provide the request data, the response
 * data and the file list.
 */
package com.v.http.session;

public abstract class AbstractSession extends AbstractResult implements SessionCallback {

}
