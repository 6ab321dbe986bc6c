/*
 * Serializable uninstall request naming a tenant and an app, with Lombok accessors, a builder and
 * both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class UninstallParamDto implements Serializable {
    private static final long serialVersionUID = 6081286231406038501L;
    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    /**
     * 应用ID
     */
    @ApiModelProperty(value = "应用ID")
    private String appId;
}
