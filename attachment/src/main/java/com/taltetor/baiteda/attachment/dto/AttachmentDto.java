/*
 * Serializable record of one stored file as returned by the attachment center: id, name, size,
 * optional content and a version number.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;

/**
 * 附件信息
 */
public class AttachmentDto implements Serializable {
    /**
     * With a fixed serialVersionUID, Java serialization does not compute an identifier from the
     * class shape.
     */
    private static final long serialVersionUID = 1L;
    private String fileId;
    private String fileName;
    private Long fileSize;
    /**
     * 文件内容(不含文件内容的查询时为空)
     */
    private byte[] fileBytes;
    /**
     * 历史版本号
     */
    private Integer version;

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
     * The stored array is returned as it is, not copied, so a caller that writes to it changes
     * this object.
     */
    public byte[] getFileBytes() {
        return fileBytes;
    }

    public void setFileBytes(byte[] fileBytes) {
        this.fileBytes = fileBytes;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
