package com.v.net.request;

import com.v.data.DataValue;
import com.v.http.session.ConfigAware;

import java.io.IOException;

/**
 * 请求接口
 */
public interface Request extends ConfigAware {

    /**
     * 发送请求
     *
     * @param data 请求参数
     * @return 请求结果封装
     * @throws IOException 网络错误
     */
    DataValue send(DataValue data) throws IOException;

}
