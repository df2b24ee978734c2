/*
 * A type-3 message that also stores a FileEntryList under the "flist" key. HttpSession finds it
 * through FileListHolder and sends it as a multipart upload.
 */
package com.v.http.message;

import com.v.data.DataValue;
import com.v.http.upload.FileEntryList;

public class FileListMessage extends Message implements FileListHolder {
    public FileListMessage(int protocol,  DataValue body, FileEntryList fileList  ) {
        super(protocol, body  );
        put("flist",fileList);
    }

    @Override
    public FileEntryList getFileList( ) {
        return (FileEntryList) getAs("flist", FileEntryList.class);
    }

    @Override
    protected int getMessageType() {
        return 3;
    }
}
