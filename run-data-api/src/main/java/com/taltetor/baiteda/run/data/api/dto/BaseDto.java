/*
 * Common request fields: tenant, app, data source key and data code. Only appId is documented as
 * required.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class BaseDto {
    private String tenantId;
    @ApiModelProperty(value = "应用ID", required = true)
    private String appId;
    private String dataSourceKey;
    private String dataCode;
}
