package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

/**
 * 资源卡片-数据表表间关系传输对象
 */
@Data
public class DataModelRelationTransferDto {
    /**
     * 应用code
     */
    private String appId;

    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 主模型编码
     */
    private String primaryCode;

    /**
     * 从模型编码
     */
    private String relatedCode;

    /**
     * 主从关系类型
     */
    private Integer relateType;

    /**
     * 主从表关联字段（[{"主表字段ID"：""，"从表字段ID"：""}]）
     */
    private String relateMapping;

    /**
     * 创建人
     */
    private String creator;
}
