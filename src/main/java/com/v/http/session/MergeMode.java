package com.v.http.session;

/**
 * 合并模式<br />
 * 用于指定会话管理器如何将来自服务器的数据合并到另外一个（也可能是新）的DataValue对象当中去
 *
 */
public enum MergeMode {
    /**
     * 将响应数据合并到原请求数据中
     *！如果请求数据或返回数据为空则任务失败
     */
    MERGE,
    /**
     * 不合并数据
     */
    UNMERGE,
    /**
     * 请求数据与返回数据都不为空时直接合并，不校验
     */
    IGNORE_MERGE,
    /**
     * 以返回数据创建一个全新的数据对象
     * ！响应数据类或返回数据为空时任务失败
     */
    REPLACE,
    /**
     * 不替换数据
     */
    UNREPLACE,
    /**
     * 响应数据类与返回数据都不为空时创建全新的数据对象，不校验
     */
    IGNORE_REPLACE
}
