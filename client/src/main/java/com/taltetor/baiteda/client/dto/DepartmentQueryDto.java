/*
 * Holds department query filters: tenant, employee, department ids and names, parent and child
 * ids, status flags and display options. Lombok @Data generates the accessors, equals, hashCode
 * and toString. Only the primitives hasCount (false) and displayLevel (1) have defaults; every
 * other field starts null.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.List;

@Data
public class DepartmentQueryDto  {

    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 人员ID
     */
    private String employeeId;

    /**
     * 部门id
     */
    private String departmentId;

    /**
     * 部门ids
     */
    private List<String> departmentIds;

    /**
     * 子部门ids
     */
    private List<String> childDepartmentIds;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 部门名称
     */
    private List<String> departmentNames;

    /**
     * 是否有子部门
     */
    private Boolean hasChild;
 
    /**
     * 部门状态
     */
    private Boolean status;

    /**
     * 父部门id
     */
    private String parentDepartmentId;

    /**
     * 父部门列表
     */
    private List<String> parentDepartmentIds;

    /**
     * 是否要组装子部门的信息
     */
    private boolean hasCount = false;

    /**
     * 展示的层数，默认1
     */
    private int displayLevel = 1;

    /**
     * 部门状态.
     */
    private String statusType;
 

}
