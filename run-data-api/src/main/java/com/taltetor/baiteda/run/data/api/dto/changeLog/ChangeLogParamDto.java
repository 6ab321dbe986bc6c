/*
 * Carries the parameters of a change-log request: tenant, application, form key and data record
 * ID, plus a list of sub-table codes.
 */
package com.taltetor.baiteda.run.data.api.dto.changeLog;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 变更日志请求参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChangeLogParamDto implements Serializable {

    /**
     * Changing this value makes parameter objects serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = -8097479554205411808L;

    /**
     * 租户ID
     */
    @ApiModelProperty("租户ID")
    private String tenantId;

    /**
     * 应用ID
     */
    @ApiModelProperty("应用ID")
    private String appId;

    /**
     * 表单key
     */
    @ApiModelProperty("表单key")
    private String dataCode;

    /**
     * 数据ID
     */
    @ApiModelProperty("数据ID")
    private String dataUid;

    /**
     * 子表code集合
     */
    @ApiModelProperty("子表code集合")
    private List<String> subDataCodeList;
}
