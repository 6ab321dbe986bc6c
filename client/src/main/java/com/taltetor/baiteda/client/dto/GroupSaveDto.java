/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for this serializable
 * bean, which carries the fields of a group save request.
 */
package com.taltetor.baiteda.client.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class GroupSaveDto implements Serializable {

    private static final long serialVersionUID = 7369507789643783452L;

    private String groupCode;

    private String groupName;

    private String parentCode;

    private String definitionCode;

    private String groupDescription;

    private String operateUser;

    private String tenantId;

    private Integer maxEmployeeCount;

}
