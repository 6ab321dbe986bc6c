package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 部门信息
 */
@Data
public class DepartmentDto {

    /**
     * 部门id
     */
    private String departmentId;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 父部门id
     */
    private String parentDepartmentId;
}
