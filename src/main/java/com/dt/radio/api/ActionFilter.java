package com.dt.radio.api;

import com.v.data.DataValue;

/**
 * 请求过滤器
 */
public interface ActionFilter {
    /**
     * Transforms data for the given action code before sending or after receiving.
     */
    DataValue filterRequest(int n, DataValue d);

    DataValue filterResponse(int n, DataValue d);
}
