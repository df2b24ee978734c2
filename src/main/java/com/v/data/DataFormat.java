/*
 * Serialization formats that a DataValue's serialize and deserialize can take.
 */
package com.v.data;

public enum DataFormat {
    JSON, XML
}
