/*
 * Lombok @Data bean with a file's id, name and size, but no content.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 附件信息
 */
@Data
public class AttachmentDto {

    private String fileId;

    private String fileName;

    private Long fileSize;
}
