/*
 * An upload entry whose key is read from the "fkey" map entry, while the file and its name are
 * separate fields.
 */
package com.v.http.upload;

import com.v.data.DataMapImpl;

import java.io.File;

public class FileEntry extends DataMapImpl {
    private File file;
    private String fileName;


    public String getFileKey() {
        return getString("fkey");
    }

    public File getFile( ) {
        return file;
    }

    public String getFileName( ) {
        return fileName;
    }

}
