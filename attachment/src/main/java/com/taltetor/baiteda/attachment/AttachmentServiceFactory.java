/*
 * Lifecycle contract with init and destroy hooks around a getter that hands out an
 * IAttachmentCenterService.
 */
package com.taltetor.baiteda.attachment;

public interface AttachmentServiceFactory {

    void init();

    void destroy();

    IAttachmentCenterService getAttachmentCenterService();
}
