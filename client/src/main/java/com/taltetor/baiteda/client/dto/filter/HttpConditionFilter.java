/*
 * Holds one trigger condition, made of a left-side variable, a list of right-side values and a
 * comparison symbol, and reports its filter type as CONDITION.
 */
package com.taltetor.baiteda.client.dto.filter;

import com.taltetor.baiteda.client.enums.FilterTypeEnum;
import lombok.Data;

import java.util.List;

/**
 * 触发器条件过滤器
 *
 */
@Data
public class HttpConditionFilter extends BaseHttpFilter {

    private static final FilterTypeEnum type = FilterTypeEnum.CONDITION;
    /**
     * 左侧的值
     */
    private LeftVariableBo leftVariableBo;
    /**
     * 右侧值 数组前端约定好是需要计算的
     */
    private List<Object> value;
    /**
     * 符号 每个节点都存，单个的条件保持和父级相同的特殊符号
     */
    private String symbol;

    @Override
    public FilterTypeEnum getType() {
        return type;
    }
}
