/*
 * Employee record returned by lookups, carrying the main department and an admin flag.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 人员信息
 */
@Data
public class UserDto {

    /**
     * 人员ID
     */
    private String employeeId;

    /**
     * 人员编码
     */
    private String code;

    /**
     * 姓名
     */
    private String realName;

    private String mobile;

    private String email;

    /**
     * 主部门ID
     */
    private String departmentId;

    /**
     * 是否系统管理员
     */
    private Boolean sysAdmin;
}
