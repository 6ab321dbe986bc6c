/*
 * Carries one tenant's employee sync request: employees to write, employee codes to delete, and a
 * cleanAll flag that starts as false.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.List;

@Data
public class EmployeeSyncDto {
    /**
     * 租户id
     */
    private String tenantId;
    /**
     * 全量同步标识
     */
    private Boolean cleanAll = false;
    /**
     * 员工集合
     */
    private List<EmployeeSyncListDto> employeeList;
    /**
     * 删除编码集合
     */
    private List<String> deleteEmployeeIds;
}
