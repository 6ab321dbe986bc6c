/*
 * Request bean for uploading remote files for a user. It carries flags for whether storage
 * metadata is linked and whether that metadata may be deleted.
 */
package com.taltetor.baiteda.client.dto;

import java.util.List;

public class UrlUploadBo {

    /**
     * 用户 id
     */
    private String userId;

    /**
     * 远程文件信息
     */
    private List<RemoteUploadDto> remoteFiles;

    /**
     * 是否关联存储元数据（true-是，false-否，默认 false）
     */
    private Boolean storageEnable = false;

    /**
     * 存储实体元数据是否允许删除（true-是，false-否）
     */
    private Boolean deleteable;

    /**
     * Leaves storageEnable at false and deleteable at null, so an unset deleteable can be told
     * apart from an explicit false.
     */
    public UrlUploadBo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    /**
     * Returns a Boolean wrapper that is null unless set, so unboxing it without a check throws a
     * NullPointerException.
     */
    public Boolean getDeleteable() {
        return deleteable;
    }

    public void setDeleteable(Boolean deleteable) {
        this.deleteable = deleteable;
    }

}
