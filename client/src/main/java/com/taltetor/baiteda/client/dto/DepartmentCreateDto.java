package com.taltetor.baiteda.client.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 创建、更新或删除部门
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DepartmentCreateDto extends DepartmentDto {

    /**
     * 租户id
     */
    private String tenantId;
}
