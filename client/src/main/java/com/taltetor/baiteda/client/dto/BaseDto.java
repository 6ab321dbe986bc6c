/*
 * Base for request parameters, carrying a tenant id and an app id. It has plain getters and
 * setters with no checks, and both fields stay null until set.
 */
package com.taltetor.baiteda.client.dto;

/**
 * 请求参数基类
 */
public class BaseDto {

    /**
     * 租户编号
     */
    private String tenantId;

    /**
     * 应用编号
     */
    private String appId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
