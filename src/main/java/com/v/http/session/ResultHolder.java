package com.v.http.session;

import com.v.data.DataValue;

public interface ResultHolder extends ConfigAware {
    /**
     * The status code alone does not give success; isSuccess compares it against config.
     */
    int getStatusCode();

    /**
     * @param status   int 任务状态代码
     * @param text     String 规定此次响应的状态文字描述
     * @param response 响应数据
     */
    void setStatusWithBody(int status, String text, DataValue response);

    /**
     * 将任务状态置为成功状态码
     * @param response 响应数据
     */
    void setSuccess(DataValue response);

    String getStatusText();

    boolean isSuccess();

    /**
     * Can be null when no merge or replace took place.
     */
    DataValue getResponseData();
}
