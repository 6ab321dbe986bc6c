/*
 * Node of a filter tree: a conditions node joins child nodes and a condition node tests one field.
 * Jackson chooses the class from the JSON's type value, and the node can nest to any depth.
 */
package com.taltetor.baiteda.run.data.api.dto.filter;

import com.taltetor.baiteda.run.data.api.enums.FilterTypeEnum;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * 数据过滤树节点
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ConditionsFilter.class, name = "conditions"),
        @JsonSubTypes.Type(value = ConditionFilter.class, name = "condition")
})
public abstract class BaseFormElementBindFilter implements Serializable {

    // Each subclass returns a constant, and that getter is what writes the type property on
    // output.
    public abstract FilterTypeEnum getType();
}
