/*
 * Holds one field-level change in a change log: the control and field touched, its sub-table code,
 * the operation, and the value before and after. Lombok's all-args constructor takes the fields in
 * declaration order, so reordering the fields reorders its parameters.
 */
package com.taltetor.baiteda.run.data.api.dto.changeLog;

import com.taltetor.baiteda.run.data.api.enums.OperationTypeEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 变更日志事件
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChangeEventDto implements Serializable {

    /**
     * Changing this breaks reading instances serialized earlier. Java compares it only with
     * streams of this same class, so the same number in other classes has no effect.
     */
    private static final long serialVersionUID = -8097479554205411808L;

    /**
     * 控件ID
     */
    @ApiModelProperty("控件ID")
    private String elementId;
    /**
     * 控件名称
     */
    @ApiModelProperty("控件名称")
    private String elementName;
    /**
     * 控件类型
     */
    @ApiModelProperty("控件类型")
    private String elementType;
    /**
     * 字段编码
     */
    @ApiModelProperty("字段编码")
    private String fieldCode;
    /**
     * 字段类型
     */
    @ApiModelProperty("字段类型")
    private String fieldType;
    /**
     * 子表模型编码
     */
    @ApiModelProperty("子表模型编码")
    private String subDataCode;
    /**
     * 操作方式
     */
    @ApiModelProperty("操作方式")
    private OperationTypeEnum operationType;
    /**
     * 源数据
     */
    @ApiModelProperty("源数据")
    private Object sourceValue;
    /**
     * 最终数据
     */
    @ApiModelProperty("最终数据")
    private Object resultValue;

}
