/*
 * Lists the two character encodings that a configuration can choose from.
 */
package com.v.http;

/**
 * Encoding配置项声明
 *
 */
public enum Encoding {
    UTF_8,
    GBK
}
