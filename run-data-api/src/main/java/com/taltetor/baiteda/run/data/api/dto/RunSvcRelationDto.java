/*
 * Serializable record tying a tenant's app reference to a service code, with input and output
 * match model IDs, a config ID and audit fields. Lombok generates accessors, equals, hashCode,
 * toString and both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RunSvcRelationDto implements Serializable {
    /**
     * A fixed UID keeps Java deserialization accepting streams written before compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String tenantId;

    private String appId;

    /**
     * 引用（参数）编码
     */
    private String referCode;

    private String referType;
    /**
     * 执行步骤名称
     */
    private String actionType;
    /**
     * 服务编码
     */
    private String svcCode;
    /**
     * 服务入参匹配模型ID
     */
    private String inputParamMatchModel;
    /**
     * 服务出参匹配模型ID
     */
    private String outputParamMatchModel;
    /**
     * 配置ID
     */
    private String configId;


    /**
     * 创建者工号
     */
    private String creator;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;
}
