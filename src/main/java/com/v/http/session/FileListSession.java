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
        // The inner session has its own status; setSuccess gives it this object's config and
        // carries out a failure it records (null class, no body, instantiation error).
        sessionImpl = new MergeSession(data,mode,responseDataClass);
        this.fileList = fileList;
    }
    @Override
    public void setSuccess(DataValue response) {
        // This reset sets the outer success code; the inner call performs the merge or replace,
        // and its failure replaces that code.
        super.setSuccess(response);
        sessionImpl.setConfig(getConfig());
        sessionImpl.setSuccess(response);
        if (!sessionImpl.isSuccess())
            setStatus(sessionImpl.getStatusCode(), sessionImpl.getStatusText());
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
