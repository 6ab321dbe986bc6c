/*
 * Branch node of the filter tree: children joined by the connector held in value.
 */
package com.taltetor.baiteda.client.dto.filter;

import com.taltetor.baiteda.client.enums.FilterTypeEnum;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 连接符条件过滤器
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HttpConditionsFilter extends BaseHttpFilter {

    /**
     * This is static, so Lombok adds no accessor or setter for it; getType is what reports
     * CONCONDITIONS for every instance.
     */
    private static final FilterTypeEnum type = FilterTypeEnum.CONDITIONS;
    /**
     * 连接符 AND / OR
     */
    private String value;
    /**
     * 子节点
     */
    private List<BaseHttpFilter> children;

    @Override
    public FilterTypeEnum getType() {
        return type;
    }
}
