/*
 * Supplies the data that a dispatcher sends and accepts a client configuration.
 */
package com.v.http.session;

import com.v.data.DataValue;

public interface RequestSource extends ConfigAware {
    DataValue getRequestData();
}
