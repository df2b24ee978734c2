package com.v.http.session;

import com.v.http.RequestConfig;

/**
 * Adds socket timing and buffer limits to RequestConfig.
 */
public interface ClientConfig extends RequestConfig {
    /**
     * 设置Socket读取超时时长
     * @param millisecond 毫秒
     */
    void setTimeout(int millisecond);


    /**
     * @return 获取Socket读取超时时长，毫秒
     */
    int getTimeout();

    /**
     * @return 获取请求最大允许缓冲数据长度
     */
    int getMaxSize();

    /**
     * @return 是否启用Socket断线重连
     */
    boolean isAutoReconnect();

    boolean isHttpTextIoEnabled();

    boolean isSocketTextIoEnabled();

    boolean isHttpFileIoEnabled();

    boolean isSocketFileIoEnabled();

    /**
     * The status code of a request that failed locally: the failure code, getFailureCode.
     */
    int getErrorCode();
}
