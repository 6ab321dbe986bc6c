/*
 * Adds one raw SQL statement to the base request fields.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义sql参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomSqlParamDto extends BaseDto {

    private String sql;
}
