/*
 * Names one remote file to be fetched and stored as an attachment.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 远程文件信息
 */
@Data
public class RemoteUploadDto {

    private String fileName;

    /**
     * 远程文件地址
     */
    private String url;
}
