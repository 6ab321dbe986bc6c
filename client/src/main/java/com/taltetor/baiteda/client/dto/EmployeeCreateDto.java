package com.taltetor.baiteda.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 创建或更新人员
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmployeeCreateDto extends UserDto {

    /**
     * 租户id
     */
    private String tenantId;
}
