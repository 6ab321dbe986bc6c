/*
 * Holds the id of a file and the name to give it, and is the argument of
 * IAttachmentCenterService.originalFileRename.
 */
package com.taltetor.baiteda.attachment.dto;

public class RenameFileDto {
    private String fileId;
    private String fileNewName;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileNewName() {
        return fileNewName;
    }

    public void setFileNewName(String fileNewName) {
        this.fileNewName = fileNewName;
    }
}
