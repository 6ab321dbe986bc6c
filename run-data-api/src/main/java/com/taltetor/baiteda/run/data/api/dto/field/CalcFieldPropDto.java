/*
 * Holds the settings of a formula field: the expression text and the type its computed value
 * takes. Its reported field type is always CALC.
 */
package com.taltetor.baiteda.run.data.api.dto.field;

import com.taltetor.baiteda.run.data.api.enums.DataFieldTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 公式字段 - 字段属性
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class CalcFieldPropDto extends BaseFieldPropDto {
    private static final long serialVersionUID = -4842821224370801460L;

    private static final DataFieldTypeEnum FIELD_TYPE = DataFieldTypeEnum.CALC;

    /**
     * Returns the static constant, so the type cannot be set and is left out of the
     * Lombok-generated equals and hashCode.
     */
    @Override
    public DataFieldTypeEnum getFieldType() {
        return FIELD_TYPE;
    }

    /**
     * 计算结果字段类型
     */
    private DataFieldTypeEnum calcResultType;

    /**
     * 计算表达式
     */
    private String expression;
}
