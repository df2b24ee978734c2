/*
 * Request carrying a file list, which executeTask sends through a FileListSession.
 */
package com.v.task;

import com.v.http.upload.FileEntryList;

public interface FileRequestInfo extends RequestInfo {
   FileEntryList getFiles();
}
