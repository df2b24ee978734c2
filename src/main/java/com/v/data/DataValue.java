package com.v.data;

/**
 * 数据接口
 */
public interface DataValue {

    /**
     * 元素个数
     *
     * @return 长度
     */
    int size();

    /**
     * 序列化
     *
     * @param format 序列化格式
     * @return 序列化后的字符串
     */
    String serialize(DataFormat format);

    /**
     * 反序列化
     *
     * @param format 序列化格式
     * @param json   字符串
     * @throws DataParseException 转换错误
     */
    void deserialize(DataFormat format, String json) throws DataParseException;

    /**
     * 合并
     *
     * @param value 对象
     */
    void merge(DataValue value);

    /**
     * 替换
     *
     * @param value 对象
     */
    void replace(DataValue value);
}
