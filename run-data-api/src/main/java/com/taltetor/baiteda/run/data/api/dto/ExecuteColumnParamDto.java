/*
 * Maps one query result column to an output field code, e.g. column name read back as petName.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * sql 服务出参字段: 查询结果列 columnName 作为出参 fieldCode
 */
@Data
public class ExecuteColumnParamDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String columnName;

    private String fieldCode;
}
