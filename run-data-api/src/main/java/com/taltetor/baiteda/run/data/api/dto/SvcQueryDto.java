/*
 * Serializable query key naming one service within a tenant, with Lombok accessors, a builder and
 * both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SvcQueryDto implements Serializable {
    /**
     * The UID is checked per class, so reusing this value in other DTOs causes no clash.
     */
    private static final long serialVersionUID = 6310782876951723875L;
    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 服务编码
     */
    private String svcCode;
}
