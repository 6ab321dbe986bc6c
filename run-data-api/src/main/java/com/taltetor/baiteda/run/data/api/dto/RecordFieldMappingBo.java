/*
 * Describes how one record field is mapped: its category and generation mode as enums, plus its
 * name, code, type and source field code. Lombok @Data supplies accessors, equals and hashCode;
 * with no constructor declared, only the default no-arg one exists.
 */
package com.taltetor.baiteda.run.data.api.dto;

import com.taltetor.baiteda.run.data.api.enums.FieldCategoryEnum;
import com.taltetor.baiteda.run.data.api.enums.GenerateTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel
@Data
public class RecordFieldMappingBo implements Serializable {

    @ApiModelProperty(value = "字段分类")
    private FieldCategoryEnum fieldCategory;

    @ApiModelProperty(value = "生成方式")
    private GenerateTypeEnum generateType;

    @ApiModelProperty(value = "字段名")
    private String fieldName;

    @ApiModelProperty(value = "字段编码")
    private String fieldCode;

    @ApiModelProperty(value = "源字段编码")
    private String sourceFieldCode;

    /**
     * The type is a free-form String rather than an enum, so this class does not check its value.
     */
    @ApiModelProperty(value = "字段类型")
    private String fieldType;
}
