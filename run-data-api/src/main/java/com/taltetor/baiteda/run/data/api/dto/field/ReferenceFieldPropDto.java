/*
 * Holds the settings of a field whose value is taken from a field of another model, reached
 * through a relation field. It names the linked application, the relation field used, the target
 * model and field, and the value's type; the reported field type is always REFERENCE_FIELD.
 */
package com.taltetor.baiteda.run.data.api.dto.field;

import com.taltetor.baiteda.run.data.api.enums.DataFieldTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 引用字段 - 字段属性
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ReferenceFieldPropDto extends BaseFieldPropDto {
    private static final long serialVersionUID = -4842821224370801460L;

    private static final DataFieldTypeEnum FIELD_TYPE = DataFieldTypeEnum.REFERENCE_FIELD;

    @Override
    public DataFieldTypeEnum getFieldType() {
        return FIELD_TYPE;
    }

    /**
     * 关联应用id
     */
    private String relationAppId;

    /**
     * 引用关联字段code
     */
    private String referenceRelationFieldCode;

    /**
     * 关联模型code
     */
    private String referenceDataCode;

    /**
     * 关联字段code
     */
    private String referenceFieldCode;

    /**
     * 引用字段类型
     */
    private DataFieldTypeEnum referenceFieldType;
}
