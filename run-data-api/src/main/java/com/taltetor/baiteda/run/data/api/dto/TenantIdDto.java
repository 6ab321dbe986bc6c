/*
 * Serializable pair of a tenant ID and that tenant's virtual data source key, with Lombok
 * accessors and both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 云产品实例Id服务对接DTO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TenantIdDto implements Serializable {
    private static final long serialVersionUID = 6310782876951723875L;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 租户虚拟数据源标识
     */
    private String dataSourceKey;
}
