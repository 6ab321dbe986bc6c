/*
 * Mutable bean holding a tenant id and an app id and secret pair used for signature verification.
 * It has only getters and setters, with no checks.
 */
package com.taltetor.baiteda.client.dto;

public class SignVerifyDto {

    private String tenantId;

    private String accessAppId;

    private String accessAppSecret;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAccessAppId() {
        return accessAppId;
    }

    public void setAccessAppId(String accessAppId) {
        this.accessAppId = accessAppId;
    }

    /**
     * Returns the secret exactly as stored; no masking or transformation happens here.
     */
    public String getAccessAppSecret() {
        return accessAppSecret;
    }

    public void setAccessAppSecret(String accessAppSecret) {
        this.accessAppSecret = accessAppSecret;
    }
}
