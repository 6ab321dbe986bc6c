/*
 * Holds the settings of a field that links one data model to another, naming the owning model, the
 * linked model and the linked field's type. Its reported field type is always RELATION.
 */
package com.taltetor.baiteda.run.data.api.dto.field;

import com.taltetor.baiteda.run.data.api.enums.DataFieldTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 模型关联字段属性
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ModelRelationFieldPropDto extends BaseFieldPropDto {
    private static final long serialVersionUID = -4842821224370801460L;

    private static final DataFieldTypeEnum FIELD_TYPE = DataFieldTypeEnum.RELATION;

    /**
     * Overrides the base getter with a fixed value; equals and hashCode, built with callSuper
     * false, skip inherited fields.
     */
    @Override
    public DataFieldTypeEnum getFieldType() {
        return FIELD_TYPE;
    }

    /**
     * 所属数据模型code
     */
    private String dataCode;

    /**
     * 关联的数据模型code
     */
    private String relationDataCode;

    /**
     * 关联字段类型
     */
    private DataFieldTypeEnum relationFieldType;

}
