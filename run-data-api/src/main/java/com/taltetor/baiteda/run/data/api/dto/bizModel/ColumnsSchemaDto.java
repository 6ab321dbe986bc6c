/*
 * One column of a table schema: its name, database type and nullability, where nullable is a
 * Boolean and so can also be left unset.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

import java.io.Serializable;

/**
 * 表字段
 */
@Data
public class ColumnsSchemaDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String columnName;

    /**
     * 数据库字段类型
     */
    private String columnType;

    private Boolean nullable;
}
