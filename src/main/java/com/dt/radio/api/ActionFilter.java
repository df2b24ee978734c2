/*
 * Rewrites outgoing request data and incoming response data per numeric action code; ActionRouter
 * implements it.
 */
package com.dt.radio.api;

import com.v.data.DataValue;

/**
 * 请求过滤器
 */
public interface ActionFilter {
    DataValue filterRequest(int actionCode, DataValue request);

    DataValue filterResponse(int actionCode, DataValue response);
}
