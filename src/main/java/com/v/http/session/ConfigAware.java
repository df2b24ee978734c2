/*
 * Lets a component receive the client configuration it should use.
 */
package com.v.http.session;

public interface ConfigAware {
    void setConfig(ClientConfig config);
}
