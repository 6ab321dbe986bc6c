/*
 * Adds a table name to the base request; equals and hashCode also compare the inherited fields.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 根据表生成业务模型字段参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BizModelDataFieldByColumnDto extends BaseDto {

    private String tableName;
}
