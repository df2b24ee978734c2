package com.v.http;

/**
 * Encoding工具类<br />
 * 对Encoding枚举进行封装实用方法
 *
 */
public class EncodingUtils {
    /**
     * 获取<i>Encoding</i>的字符集文本
     * @param encoding 字符编码
     * @return 字符集字符串
     */
    public static String charsetName(Encoding encoding){
        // A null encoding does not throw here; it falls through and maps to "UTF-8".
        if(encoding == Encoding.UTF_8){
            return "UTF-8";
        }
        return encoding == Encoding.GBK ? "GBK" : "UTF-8";
    }

    /**
     * 获取<i>RequestConfig</i>的Encoding字符集文本
     * @param config 请求配置信息
     * @return 字符集字符串
     */
    public static String charsetName(RequestConfig config){
        // Throws NullPointerException when config is null.
        return charsetName(config.getCharset());
    }
}
