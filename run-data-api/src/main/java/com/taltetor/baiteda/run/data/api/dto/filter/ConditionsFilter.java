/*
 * Inner filter node that joins its children with AND or OR; its children may be inner nodes again,
 * which forms a tree.
 */
package com.taltetor.baiteda.run.data.api.dto.filter;

import com.taltetor.baiteda.run.data.api.enums.FilterTypeEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 连接符条件过滤器
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ConditionsFilter extends BaseFormElementBindFilter {

    /**
     * This field is static and so is left out of Lombok accessors and equals; getType returns it.
     */
    private static final FilterTypeEnum type = FilterTypeEnum.CONDITIONS;
    /**
     * 连接符 AND / OR
     */
    private String value;
    /**
     * 子节点
     */
    private List<BaseFormElementBindFilter> children;

    @Override
    public FilterTypeEnum getType() {
        return type;
    }
}
