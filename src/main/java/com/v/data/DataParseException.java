/*
 * Checked IOException subtype for errors while writing or parsing data text.
 */
package com.v.data;

import java.io.IOException;

public class DataParseException extends IOException {

    public DataParseException(String message) {
        super(message);
    }
}
