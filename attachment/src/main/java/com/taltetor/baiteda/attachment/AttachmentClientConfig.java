/*
 * Holds the settings the attachment client is built from: application id and secret, read and
 * connect timeouts in milliseconds, and the address prefix of the attachment center. The timeouts
 * are 0 until they are set, which the field comments define as the client default.
 */
package com.taltetor.baiteda.attachment;

/**
 * 附件中心客户端配置
 */
public class AttachmentClientConfig {
    /**
     * 应用ID
     */
    private String appId;
    /**
     * 应用密钥
     */
    private String appSecret;
    /**
     * 读取超时(毫秒), 0 表示使用客户端默认值
     */
    private int socketTimeout;
    /**
     * 连接超时(毫秒), 0 表示使用客户端默认值
     */
    private int connectTimeout;
    /**
     * 附件中心请求地址前缀
     */
    private String urlPrefix;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    /**
     * appSecret is left out of the string, so printing or logging the config does not show the
     * secret. The other four fields are included.
     */
    @Override
    public String toString() {
        return "AttachmentClientConfig{" +
                "appId='" + appId + '\'' +
                ", socketTimeout=" + socketTimeout +
                ", connectTimeout=" + connectTimeout +
                ", urlPrefix='" + urlPrefix + '\'' +
                '}';
    }
}
