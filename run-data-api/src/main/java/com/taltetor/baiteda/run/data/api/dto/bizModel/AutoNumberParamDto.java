/*
 * Bundles a query for one auto-numbered field: the tenant, model and field codes, plus that
 * field's numbering settings.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 自动编号字段查询参数
 */
@Data
public class AutoNumberParamDto {

    @ApiModelProperty(value = "租户编码")
    private String tenantId;

    @ApiModelProperty(value = "模型编码")
    private String dataCode;

    @ApiModelProperty(value = "字段编码")
    private String fieldCode;

    @ApiModelProperty(value = "自动编号配置")
    private AutoNumberDto autoNumberDto;

    /**
     * This is a boxed Boolean, so it may be null as well as true or false.
     */
    @ApiModelProperty(value = "是否自增")
    private Boolean needIncr;
}
