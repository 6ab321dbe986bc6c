/*
 * Paged role query. @EqualsAndHashCode(callSuper = true) makes equality cover the inherited
 * PageBase state as well as tenantId and groupName.
 */
package com.taltetor.baiteda.client.dto;

import com.taltetor.baiteda.client.response.PageBase;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 角色分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseGroupParamDto extends PageBase {

    private String tenantId;

    /**
     * 角色名称(模糊匹配)
     */
    private String groupName;
}
