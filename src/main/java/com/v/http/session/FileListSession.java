package com.v.http.session;

import com.v.data.DataValue;
import com.v.http.upload.FileEntryList;

/**
 * Delegates data handling to a MergeSession while holding the upload list itself.
 */
public class FileListSession extends AbstractSession {
    private final MergeSession sessionImpl;
    private final FileEntryList fileList;
    public FileListSession(DataValue data, MergeMode mode, Class responseDataClass, FileEntryList fileList){
        // The inner session has its own status and no config set, so failure statuses it records
        // (null class, no body, instantiation error) stay inside it; this object's own status
        // remains the success code.
        sessionImpl = new MergeSession(data,mode,responseDataClass);
        this.fileList = fileList;
    }
    @Override
    public void resetStatus(DataValue response) {
        // This reset sets the outer success code; the inner call performs the merge or replace.
        super.resetStatus(response);
        sessionImpl.resetStatus(response);
    }

    @Override
    public DataValue getResponseData() {
        return sessionImpl.getResponseData();
    }

    @Override
    public DataValue getRequestData() {
        return sessionImpl.getRequestData();
    }

    @Override
    public FileEntryList getFileList() {
        return fileList;
    }
}
