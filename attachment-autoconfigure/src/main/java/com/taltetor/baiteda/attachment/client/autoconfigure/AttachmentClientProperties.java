package com.taltetor.baiteda.attachment.client.autoconfigure;

import com.taltetor.baiteda.attachment.AttachmentClientConfig;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 功能描述：<br/>
 * 〈附件中心客户端配置项: appId, appSecret, socketTimeout, connectTimeout, urlPrefix〉
 *
 */
@ConfigurationProperties(prefix = "baiteda.attachment")
public class AttachmentClientProperties extends AttachmentClientConfig {
}
