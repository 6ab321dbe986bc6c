/*
 * Carries one data model between services as plain values, with its field model, field mapping and
 * index model held as strings, plus app, tenant, data source and audit data. Lombok @Data
 * generates the accessors, equals, hashCode and toString. Both formula lists start as empty Guava
 * ArrayLists, so callers can add to them without a null check. deleted starts at 0.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import com.google.common.collect.Lists;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class DataModelTransferDto {
    /**
     * 应用code
     */
    private String appId;

    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 应用ID+指标编码
     */
    private String code;

    /**
     * 指标编码
     */
    private String dataCode;

    /**
     * 指标名称
     */
    private String name;

    /**
     * 图标
     */
    private String icon;

    /**
     * 描述
     */
    private String descript;

    /**
     * 指标数据模型
     */
    private String fieldModel;

    /**
     * 字段映射
     */
    private String fieldMapping;

    /**
     * 索引模型
     */
    private String indexModel;

    /**
     * 添加人
     */
    private String creator;

    /**
     * dataType is a primitive int, so it reads 0 when never set and can never be null, unlike the
     * Integer fields modelType and permissionType.
     */
    private int dataType;

    /**
     * 类型
     */
    private Integer modelType;


    /**
     * 权限类型
     */
    private Integer permissionType;


    /**
     * 数据源编码
     */
    private String dataSourceKey;

    /**
     * 数据源环境
     */
    private String dataSourceEnv;

    /**
     * 编辑时间
     */
    public Date updateTime;

    /**
     * 编辑人
     */
    public String updater;

    /**
     * 删除标志
     */
    public Integer deleted = 0;

    private String shortCode;

    /**
     * 公式列表
     */
    private List<BizFormulaDto> formulaDtoList = Lists.newArrayList();

    /**
     * 字段映射公式
     */
    private List<BizFormulaRelationDto> formulaRelationDtoList = Lists.newArrayList();
}
