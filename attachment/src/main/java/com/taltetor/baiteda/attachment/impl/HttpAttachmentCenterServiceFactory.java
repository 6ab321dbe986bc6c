/*
 * Builds the HTTP attachment client from an AttachmentClientConfig and hands out services that
 * wrap it. init copies appId, appSecret and urlPrefix onto a new HttpAttachmentCenterClient and
 * copies each timeout only when it is nonzero. getAttachmentCenterService returns a new service
 * object on each call, all sharing the one client.
 */
package com.taltetor.baiteda.attachment.impl;

import com.taltetor.baiteda.attachment.AttachmentClientConfig;
import com.taltetor.baiteda.attachment.AttachmentServiceFactory;
import com.taltetor.baiteda.attachment.IAttachmentCenterService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attachment service factory that sends attachment requests over HTTP.
 */
public class HttpAttachmentCenterServiceFactory implements AttachmentServiceFactory {
    private static final Logger logger = LoggerFactory.getLogger(HttpAttachmentCenterServiceFactory.class);
    private AttachmentClientConfig config;
    private HttpAttachmentCenterClient client;

    public HttpAttachmentCenterServiceFactory(AttachmentClientConfig appClientConfig) {
        this.config = appClientConfig;
    }

    @Override
    public void init() {
        logger.info("HttpAppServiceFactory init! Config: {}", this.config);
        this.client = new HttpAttachmentCenterClient();
        this.client.setAppId(this.config.getAppId());
        this.client.setAppSecret(this.config.getAppSecret());
        // Zero counts as unset: a config value of 0 keeps the client's 60000 ms default, while
        // 30000 replaces it.
        if (this.config.getSocketTimeout() != 0) {
            this.client.setSocketTimeout(this.config.getSocketTimeout());
        }
        if (this.config.getConnectTimeout() != 0) {
            this.client.setConnectTimeout(this.config.getConnectTimeout());
        }
        this.client.setUrlPrefix(this.config.getUrlPrefix());
    }

    @Override
    public void destroy() {
        logger.info("HttpAppServiceFactory destroy!");
    }

    @Override
    public IAttachmentCenterService getAttachmentCenterService() {
        // Before init runs, client is null and the new service receives null.
        return new HttpAttachmentCenterServiceImpl(client);
    }

}
