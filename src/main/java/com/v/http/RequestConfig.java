package com.v.http;

import com.v.data.DataFormat;

/**
 * HTTP(S)服务器请求配置
 */
public interface RequestConfig {
    /**
     * @return 内容参数Key
     */
    String getContentKey();

    /**
     * 请求成功时服务器返回的状态码，默认1
     * @return 成功状态码
     */
    int getSuccessCode();

    /**
     * 请求失败时使用的状态码，默认0
     * @return 失败状态码
     */
    int getFailureCode();

    /**
     * 指定编码，默认UTF-8
     */
    Encoding getCharset();

    /**
     * 数据传输Buffer大小
     */
    int getBufferSize();

    /**
     * 获取数据格式
     */
    DataFormat getFormat();

    /**
     * 获取HTTP的请求方法（GET/POST/ALL）
     */
    HttpMethod getHttpMethod();

    /**
     * 是否保持KeepAlive链接
     */
    boolean isKeepAlive();

    /**
     * 是否启用SSL加密
     */
    boolean isSslEnabled();

    /**
     * 是否在控制台显示日志
     */
    boolean isLogEnabled();

    /**
     * 是否以开发模式运行
     */
    boolean isDebugMode();

    /**
     * 获取请求目标服务器地址
     */
    String getServerUrl();

    /**
     * 获取备用请求目标服务器地址
     */
    String getBackupUrl();
}
