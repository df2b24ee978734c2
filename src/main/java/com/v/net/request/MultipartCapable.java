/*
 * Adds to Request a way to post data plus files as one multipart upload.
 */
package com.v.net.request;

import com.v.data.DataValue;
import com.v.http.upload.FileEntryList;

import java.io.IOException;

public interface MultipartCapable extends Request {

    public DataValue postMultipart(DataValue data, FileEntryList files)
            throws IOException;
}
