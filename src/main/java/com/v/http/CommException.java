/*
 * A checked exception that holds a numeric error code and a text, and formats both into its
 * message.
 */
package com.v.http;

public class CommException extends Exception {
    private final int errorCode;
    private final String errorText;

    public CommException(int code, String text) {
        super(String.format("发生COMM_EX:{CODE=%d,TEXT=%s}",code,text));
        this.errorCode = code;
        this.errorText = text;
    }
}
