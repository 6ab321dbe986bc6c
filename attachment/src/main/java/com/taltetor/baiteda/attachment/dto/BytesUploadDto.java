/*
 * Serializable request body that pairs a user id with a list of BytesRequest entries and a
 * deletable flag.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;
import java.util.List;

public class BytesUploadDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * No default is set here, so files stays null until setFiles is called.
     */
    private List<BytesRequest> files;

    /**
     * Starts as Boolean.TRUE, so a new instance counts as deletable unless a caller changes it;
     * the setter also accepts null.
     */
    private Boolean deletable = Boolean.TRUE;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<BytesRequest> getFiles() {
        return files;
    }

    public void setFiles(List<BytesRequest> files) {
        this.files = files;
    }

    public Boolean getDeletable() {
        return deletable;
    }

    public void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }
}
