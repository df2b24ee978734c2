/*
 * Unchecked exception thrown for data access and conversion errors.
 */
package com.v.data;

public class DataException extends RuntimeException {
    public DataException(String message) {
        super(message);
    }
}
