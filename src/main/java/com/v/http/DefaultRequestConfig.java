/*
 * Holds default settings for HTTP(S) communication and serves them through the RequestConfig
 * getters. Every value starts from its field initializer. Only the HTTP method and the server URL
 * have setters, so every other value keeps its initial value unless a subclass overrides its
 * getter. SharedClientConfig extends this class, so its single instance passes these defaults to
 * dispatchers and results that have no config of their own.
 */
package com.v.http;

import com.v.data.DataFormat;

/**
 * RequestConfig默认实现<br />
 * 对HTTP(S)协议通信进行配置
 *
 */
public class DefaultRequestConfig implements RequestConfig {
    /**
     * A response code equal to successCode counts as success.
     */
    private int successCode = 1;
    /**
     * failureCode is the status code written on every local failure, such as a parse error, a
     * transport error or a merge failure.
     */
    private int failureCode = 0;
    /**
     * EncodingUtils turns this value into a charset name, so the default UTF_8 becomes "UTF-8".
     */
    private Encoding charset = Encoding.UTF_8;
    private int bufferSize = 1024;
    private DataFormat format = DataFormat.JSON;
    /**
     * getHttpMethod returns whatever setHttpMethod last stored, including null, because the setter
     * does no check.
     */
    private HttpMethod httpMethod = HttpMethod.HTTP_ALL;
    /**
     * getContentKey returns this value, and it stays "content" because there is no setter.
     */
    private String contentKey = "content";
    private boolean keepAlive = true;
    private boolean sslEnabled = false;
    private boolean logEnabled = false;
    private boolean debugMode = false;
    private String serverUrl = "http://127.0.0.1/";
    /**
     * No setter exists for the backup URL, so it keeps this loopback default even after
     * setServerUrl changes the primary URL.
     */
    private String backupUrl = "http://127.0.0.1/";
    private String serverHost = "127.0.0.1";
    private String backupHost = "127.0.0.1";
    private int serverPort = 9337;
    private int backupPort = 9337;

    @Override
    public String getContentKey() {
        return contentKey;
    }

    /**
     * 设置HTTP请求方法
     * @param httpMethod <i>HttpMethod</i>
     *
     * @see HttpMethod
     */
    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * 设置服务器URL地址
     * @param serverUrl String
     */
    public void setServerUrl(String serverUrl) {
        // The value is stored exactly as given, with no validation or normalizing of a trailing
        // slash.
        this.serverUrl = serverUrl;
    }

    @Override
    public int getSuccessCode() {
        return successCode;
    }

    @Override
    public int getFailureCode() {
        return failureCode;
    }

    @Override
    public Encoding getCharset() {
        return charset;
    }

    @Override
    public int getBufferSize() {
        return bufferSize;
    }

    @Override
    public DataFormat getFormat() {
        return format;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    @Override
    public boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public boolean isSslEnabled() {
        return sslEnabled;
    }

    @Override
    public boolean isLogEnabled() {
        return logEnabled;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public String getBackupUrl() {
        return backupUrl;
    }
}
