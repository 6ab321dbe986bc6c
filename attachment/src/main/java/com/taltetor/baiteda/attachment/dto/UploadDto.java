/*
 * Serializable payload for the upload methods that take UploadDto: base64 image, attachment and
 * PDF-converting attachment uploads.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;
import java.util.List;

public class UploadDto implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<FileBytesRequest> files;

    /**
     * Defaults to Boolean.TRUE; files has no default and stays null until it is set.
     */
    private Boolean deletable = Boolean.TRUE;

    public List<FileBytesRequest> getFiles() {
        return files;
    }

    public void setFiles(List<FileBytesRequest> files) {
        this.files = files;
    }

    public Boolean getDeletable() {
        return deletable;
    }

    public void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }
}
