/*
 * One file to upload, given as a name plus raw bytes.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;

/**
 * 上传文件(字节)
 */
public class BytesRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fileName;
    /**
     * 文件内容, 以 base64 传输
     */
    private byte[] bytes;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the array itself, so later changes by the caller show up in this request.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
