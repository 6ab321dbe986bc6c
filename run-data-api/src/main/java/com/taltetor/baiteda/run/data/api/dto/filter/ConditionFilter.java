/*
 * Leaf filter that compares one left-hand field with a list of values using a symbol.
 */
package com.taltetor.baiteda.run.data.api.dto.filter;

import com.taltetor.baiteda.run.data.api.enums.FilterTypeEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 过滤条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ConditionFilter extends BaseFormElementBindFilter {

    /**
     * This field is static, so Lombok makes no accessor for it and equals ignores it; getType
     * returns it instead.
     */
    private static final FilterTypeEnum type = FilterTypeEnum.CONDITION;
    /**
     * 左侧字段
     */
    private LeftVariableBo leftVariableBo;
    /**
     * 右侧值
     */
    private List<Object> value;
    /**
     * 符号, 见 SymbolEnum 的取值(op_equal 等)
     */
    private String symbol;

    @Override
    public FilterTypeEnum getType() {
        return type;
    }
}
