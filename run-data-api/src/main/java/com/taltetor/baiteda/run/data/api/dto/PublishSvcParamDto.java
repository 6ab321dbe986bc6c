/*
 * Holds the parameters for publishing business service data as one serializable bean. Lombok
 * generates accessors, equals, hashCode, both constructors and a builder, so callers can fill it
 * field by field or through the builder.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description 利用业务服数据发布
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class PublishSvcParamDto implements Serializable {
    private static final long serialVersionUID = 3800516832188213804L;

    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    @ApiModelProperty(value = "应用ID")
    private String appId;

    @ApiModelProperty(value = "发布业务服务数据集合")
    private List<BizSvcDto> publishBizSvcDtoList;

    /**
     * Each key maps to a list, so several resources of one type can be bound at once; a field left
     * out of the builder stays null.
     */
    @ApiModelProperty(value = "绑定服务的资源map,key：资源类型，value：资源ID，表单、流程、服务编排")
    private Map<String, List<String>> bindSvcResourceMap;

    @ApiModelProperty(value = "发布业务服务关系数据集合")
    private List<RunSvcRelationDto> publishBizSvcRelationDtoList;
}
