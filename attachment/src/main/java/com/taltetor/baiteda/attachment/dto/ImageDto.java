/*
 * Serializable record of one stored image: id, name, size and content, like AttachmentDto but
 * without a version. The tests expect image queries to also find files that were uploaded as
 * attachments.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;

/**
 * 图片信息
 */
public class ImageDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fileId;
    private String fileName;
    private Long fileSize;
    /**
     * 文件内容
     */
    private byte[] fileBytes;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * The array is handed out as it is, and writes to it change this object.
     */
    public byte[] getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }
}
