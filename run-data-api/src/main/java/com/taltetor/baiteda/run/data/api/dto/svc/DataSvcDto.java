/*
 * Carries one service call's request: tenant, app and service codes, the acting user, one row or a
 * batch of rows as column-keyed maps, and an optional paged query. Lombok generates the accessors,
 * equality and both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataSvcDto {

    @ApiModelProperty(value = "当前操作人")
    private String userId;

    @ApiModelProperty(value = "租户编号", required = true)
    private String tenantId;

    @ApiModelProperty(value = "应用编码", required = true)
    private String appId;

    @ApiModelProperty(value = "服务编码", required = true)
    private String svcCode;

    @ApiModelProperty(value = "运行态数据")
    private Map<String, Object> saveDatas = new HashMap<>();

    @ApiModelProperty(value = "批量运行态数据")
    private List<Map<String, Object>> saveDatasList = Lists.newArrayList();

    @ApiModelProperty(value = "分页查询条件")
    private DataSvcPageQueryDto query;
}
