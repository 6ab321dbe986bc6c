/*
 * A file to be fetched from a url, with an optional name. Unlike the other dtos, it is not
 * Serializable.
 */
package com.taltetor.baiteda.attachment.dto;

/**
 * 远程文件
 */
public class RemoteUploadDto {
    /**
     * The tests leave this unset and expect the stored name to come from the file the url points
     * to.
     */
    private String fileName;
    /**
     * 远程文件地址
     */
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
