/*
 * A request source that also supplies the files to upload.
 */
package com.v.http.session;

import com.v.http.upload.FileEntryList;

/**
 * 对象声明接口的作用是作为一个传递上传文件列表参数的容器
 *
 */
public interface FileListSource extends RequestSource {
    FileEntryList getFileList();
}
