/*
 * Lists the request method choices: GET, POST, or the HTTP_ALL option.
 */
package com.v.http;

/**
 * 指定HTTP请求调用类型
 */
public enum HttpMethod {
    HTTP_GET,HTTP_POST,HTTP_ALL
}
