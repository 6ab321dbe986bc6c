/*
 * One table of a data source and its row count, e.g. 3 after three inserts.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据源表信息
 */
@Data
public class TableInfoDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tableName;

    /**
     * 数据行数
     */
    private Long tableRows;
}
