/*
 * Paged query for the tables of one tenant's data source, identified by its key; the paging fields
 * come from the base class, and equality includes them.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import com.taltetor.baiteda.run.data.api.dto.PageBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据源表分页查询参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TableInfoListDto extends PageBase {

    private String tenantId;

    private String dataSourceKey;

    /**
     * 表名(模糊匹配)
     */
    private String tableName;
}
