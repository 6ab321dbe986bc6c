/*
 * Binds a service parameter either to a fixed value or, with RELATION, to a named variable; the
 * test binds name to variable who and gets Ivy.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.taltetor.baiteda.run.data.api.enums.ParamRelationDataTypeEnum;

import lombok.Data;

import java.io.Serializable;

/**
 * 服务入参关联项
 */
@Data
public class ParamRelationItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 参数编码
     */
    private String paramCode;

    /**
     * 取值方式: 固定值 / 关联变量
     */
    private ParamRelationDataTypeEnum dataType;

    /**
     * 固定值, 或关联的变量名
     */
    private Object value;
}
