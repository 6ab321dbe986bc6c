/*
 * One file for an upload, given as a name plus content. The tests fill UploadDto.files with these.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;

/**
 * 上传文件(base64)
 */
public class FileBytesRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fileName;
    /**
     * 文件内容, 以 base64 传输
     */
    private byte[] fileBytes;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the array without copying, so the request shares its bytes with whoever set them.
     */
    public byte[] getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }
}
