/*
 * Holds the settings of a field that links to a record of another data model, possibly in another
 * application, naming the target model, the field used for the link, and the field and type shown.
 * The reported field type is always RELATION_FIELD.
 */
package com.taltetor.baiteda.run.data.api.dto.field;

import com.taltetor.baiteda.run.data.api.enums.DataFieldTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 关联字段 - 字段属性
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class RelationFieldPropDto extends BaseFieldPropDto {
    private static final long serialVersionUID = -4842821224370801460L;
    /**
     * Static, so Lombok makes no setter for it and equals ignores it.
     */
    private static final DataFieldTypeEnum FIELD_TYPE = DataFieldTypeEnum.RELATION_FIELD;

    @Override
    public DataFieldTypeEnum getFieldType() {
        return FIELD_TYPE;
    }

    /**
     * 跨应用关联应用id
     */
    private String relationAppId;

    /**
     * 关联数据模型code
     */
    private String relationDataCode;

    /**
     * 关联字段code
     */
    private String relationFieldCode;

    /**
     * 显示字段code
     */
    private String displayFieldCode;

    /**
     * 显示字段类型
     */
    private DataFieldTypeEnum displayFieldType;
}
