/*
 * Payload for the URL-based uploads, uploadImagesByUrl, uploadAttachmentsByUrl and
 * AttachmentClient.sendPostRequestByUrl. Unlike UploadDto it does not implement Serializable.
 */
package com.taltetor.baiteda.attachment.dto;

import java.util.List;

public class UrlUploadDto {
    private List<RemoteUploadDto> remoteFiles;

    /**
     * Both flags start as Boolean.TRUE and either may later be set to null, while remoteFiles
     * stays null until setRemoteFiles is called.
     */
    private Boolean storageEnable = Boolean.TRUE;
    private Boolean deletable = Boolean.TRUE;

    public List<RemoteUploadDto> getRemoteFiles() {
        return remoteFiles;
    }

    public void setRemoteFiles(List<RemoteUploadDto> remoteFiles) {
        this.remoteFiles = remoteFiles;
    }

    public Boolean getStorageEnable() {
        return storageEnable;
    }

    public void setStorageEnable(Boolean storageEnable) {
        this.storageEnable = storageEnable;
    }

    public Boolean getDeletable() {
        return deletable;
    }

    public void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }
}
