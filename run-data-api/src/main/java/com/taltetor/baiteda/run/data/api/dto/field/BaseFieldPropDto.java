/*
 * Root of the field property types; Jackson picks the concrete class from the fieldType value in
 * the JSON, e.g. calc yields CalcFieldPropDto and relation-field yields RelationFieldPropDto.
 */
package com.taltetor.baiteda.run.data.api.dto.field;

import com.taltetor.baiteda.run.data.api.enums.DataFieldTypeEnum;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * 字段属性
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "fieldType", visible = true)
@JsonSubTypes({
        // With EXISTING_PROPERTY Jackson writes no extra type id, so each subclass's getFieldType
        // must serialize to the name listed here, or the JSON cannot be read back into the same
        // class.
        @JsonSubTypes.Type(value = CalcFieldPropDto.class, name = "calc"),
        @JsonSubTypes.Type(value = ModelRelationFieldPropDto.class, name = "relation"),
        @JsonSubTypes.Type(value = ReferenceFieldPropDto.class, name = "reference-field"),
        @JsonSubTypes.Type(value = RelationFieldPropDto.class, name = "relation-field")
})
public abstract class BaseFieldPropDto implements Serializable {

    public abstract DataFieldTypeEnum getFieldType();
}
