/*
 * Carries one tenant's department sync request: departments to write, department codes to delete,
 * and a cleanAll flag that starts as false.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.List;

@Data
public class DepartmentSyncDto {
    /**
     * 租户id
     */
    private String tenantId;
    /**
     * 全量同步标识
     */
    private Boolean cleanAll = false;
    /**
     * 部门集合
     */
    private List<DepartmentSyncListDto> departmentList;
    /**
     * 删除部门编码集合
     */
    private List<String> deleteDepartmentIds;
}
