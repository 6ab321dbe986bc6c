/*
 * Root of the filter tree. Jackson reads the existing "type" property to pick the concrete node:
 * "conditions" builds a connector group and "condition" builds a leaf. Because visible is true,
 * the property still reaches the created object.
 */
package com.taltetor.baiteda.client.dto.filter;

import com.taltetor.baiteda.client.enums.FilterTypeEnum;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * 数据过滤树节点
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = HttpConditionsFilter.class, name = "conditions"),
        @JsonSubTypes.Type(value = HttpConditionFilter.class, name = "condition")
})
public abstract class BaseHttpFilter implements Serializable {

    public abstract FilterTypeEnum getType();
}
