/*
 * Lombok @Data settings for the app client: app id and secret, tenant id, open API prefix, and
 * read and connect timeouts in milliseconds.
 */
package com.taltetor.baiteda.client;

import lombok.Data;
import lombok.ToString;

/**
 * App 客户端配置
 */
@Data
public class AppClientConfig {

    private String appId;

    @ToString.Exclude
    private String appSecret;

    private String tenantId;

    /**
     * 开放接口地址前缀
     */
    private String urlPrefix;

    /**
     * 读取超时(毫秒), 0 表示使用客户端默认值
     */
    private int socketTimeout;

    /**
     * 连接超时(毫秒), 0 表示使用客户端默认值
     */
    private int connectTimeout;
}
