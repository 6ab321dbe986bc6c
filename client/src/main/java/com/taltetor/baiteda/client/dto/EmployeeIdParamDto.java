/*
 * Identifies one employee within a tenant by tenantId and employeeId.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 人员ID参数
 */
@Data
public class EmployeeIdParamDto {

    private String tenantId;

    private String employeeId;
}
