/*
 * Carries the tenant and transaction IDs used to save a data change log. Callers can fill it
 * through the Lombok builder or through either constructor.
 */
package com.taltetor.baiteda.run.data.api.dto.changeLog;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 保存数据变更日志
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ChangeLogSaveDto implements Serializable {

    /**
     * Changing this value breaks deserializing older instances.
     */
    private static final long serialVersionUID = 1935570534796013405L;

    /**
     * 租户ID
     */
    @ApiModelProperty("租户ID")
    private String tenantId;
    /**
     * 事务ID
     */
    @ApiModelProperty("事务ID")
    private String transactionId;

}
