package com.v.http.message;

import com.v.http.upload.FileEntryList;

/**
 * 对象声明接口的作用是作为一个传递文件列表参数的容器
 *
 */
public interface FileListHolder {
    /**
     * 获取上传文件列表<br />
     * @return 获取一个包含需要上传的File对象的DataList
     */
    FileEntryList getFileList();
}
