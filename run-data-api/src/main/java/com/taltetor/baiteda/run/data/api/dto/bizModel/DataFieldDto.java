/*
 * Describes one data model field by its name, code, type and length, along with 0/1 flags. It can
 * also carry an auto-number configuration and type-specific property settings, and Lombok `@Data`
 * generates the accessors, `equals` and `hashCode`.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import com.taltetor.baiteda.run.data.api.dto.field.BaseFieldPropDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据模型字段信息
 *
 */
@Data
@ApiModel
public class DataFieldDto implements Serializable{

    private static final long serialVersionUID = 7802241085093531683L;

    @ApiModelProperty("数据字段名")
    private String fieldName;

    @ApiModelProperty("数据字段编码")
    private String fieldCode;

    @ApiModelProperty("数据字段类型varchar,text,decimal,timestamp,relation,bigint,image,file,auto_number,boolean,people")
    private String fieldType;

    /**
     * Because `length` is a primitive `int`, an unset length reads as 0 rather than null.
     */
    @ApiModelProperty("数据字段长度")
    private int length;

    /**
     * Primitive flags default to 0 when they are never set, and 0 here means nulls are allowed. In
     * the same way, `isIndex`, `isPrimary`, `isSystem` and `isDelete` fall back to their own 0
     * meanings.
     */
    @ApiModelProperty("是否允许为空0：允许，1：不允许")
    private int isNullable;

    @ApiModelProperty("是否建索引0：不建，1：建")
    private int isIndex;

    @ApiModelProperty("是否主键0：不，1：是")
    private int isPrimary;

    @ApiModelProperty("关联的code")
    private String relateCode;

    @ApiModelProperty("关联的数据模型名")
    private String relateName;

    @ApiModelProperty("是否系统字段0:不是，1：是")
    private int isSystem;

    @ApiModelProperty("页面生成模型字段是否删除0:未删除，1：已删除")
    private int isDelete;

    @ApiModelProperty("自动编码配置")
    private AutoNumberDto autoNumberBo;

    @ApiModelProperty("字段配置")
    private BaseFieldPropDto props;


}
