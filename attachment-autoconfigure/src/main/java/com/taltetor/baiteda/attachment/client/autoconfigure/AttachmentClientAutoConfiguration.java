/*
 * Spring Boot auto-configuration that, when the attachment client classes are on the classpath,
 * binds AttachmentClientProperties and builds an HTTP-backed AttachmentServiceFactory from them.
 * It then exposes that factory's IAttachmentCenterService as the bean "attachmentCenterService".
 * Each bean is skipped if the application already defines one of the same type. The service bean
 * takes the factory bean as a parameter, so the factory is always created and initialized first.
 */
package com.taltetor.baiteda.attachment.client.autoconfigure;

import com.taltetor.baiteda.attachment.AttachmentClientConfig;
import com.taltetor.baiteda.attachment.AttachmentServiceFactory;
import com.taltetor.baiteda.attachment.IAttachmentCenterService;
import com.taltetor.baiteda.attachment.impl.HttpAttachmentCenterServiceFactory;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 功能描述：<br/>
 * 〈附件中心自动装配〉
 *
 */
@Configuration
@EnableConfigurationProperties({AttachmentClientProperties.class})
@ConditionalOnClass({AttachmentClientConfig.class, AttachmentServiceFactory.class})
public class AttachmentClientAutoConfiguration {

    // Bound from configuration by EnableConfigurationProperties and handed in through the
    // constructor.
    private AttachmentClientProperties attachmentClientProperties;

    public AttachmentClientAutoConfiguration(AttachmentClientProperties attachmentClientProperties){

        this.attachmentClientProperties = attachmentClientProperties;
    }

    @Bean
    @ConditionalOnMissingBean
    public AttachmentServiceFactory attachmentServiceFactory() {
        // The five settings are copied unchanged from the properties; no defaults or validation
        // are applied here.
        AttachmentClientConfig attachmentClientConfig = new AttachmentClientConfig();
        attachmentClientConfig.setAppId(this.attachmentClientProperties.getAppId());
        attachmentClientConfig.setAppSecret(this.attachmentClientProperties.getAppSecret());
        attachmentClientConfig.setSocketTimeout(this.attachmentClientProperties.getSocketTimeout());
        attachmentClientConfig.setConnectTimeout(this.attachmentClientProperties.getConnectTimeout());
        String urlPrefix = this.attachmentClientProperties.getUrlPrefix();
        attachmentClientConfig.setUrlPrefix(urlPrefix);

        AttachmentServiceFactory attachmentServiceFactory = new HttpAttachmentCenterServiceFactory(attachmentClientConfig);
        // The factory is initialized before it is published as a bean, because the service bean
        // below asks it for its service.
        attachmentServiceFactory.init();
        return attachmentServiceFactory;
    }

    /**
     * 用于注入到相关类中的service
     */
    @Bean(name = "attachmentCenterService")
    @ConditionalOnMissingBean
    public IAttachmentCenterService attachmentCenterService(AttachmentServiceFactory attachmentServiceFactory) {

        // The parameter resolves to whichever AttachmentServiceFactory bean exists, either a
        // user-defined one or the one built above.
        return attachmentServiceFactory.getAttachmentCenterService();
    }
}
