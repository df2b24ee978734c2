/*
 * Per-action codec: converts request data before sending and response data after; ActionRouter
 * picks one by code.
 */
package com.dt.radio.api;

import com.v.data.DataValue;

public interface ResultFilter {
    DataValue filterRequest(DataValue request);

    DataValue filterResponse(DataValue response);
}
