/*
 * Unchecked exception that carries a message and, through the second constructor, the Throwable
 * that caused it.
 */
package com.taltetor.baiteda.attachment.exception;

public class AttachmentClientException extends RuntimeException {
    public AttachmentClientException(String msg) {
        super(msg);
    }

    public AttachmentClientException(String msg, Throwable e) {
        super(msg, e);
    }
}
