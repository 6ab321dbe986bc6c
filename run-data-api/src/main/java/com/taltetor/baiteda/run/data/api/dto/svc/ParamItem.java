/*
 * One service parameter, described by its code, its name and its type name as a string.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import lombok.Data;

import java.io.Serializable;

/**
 * 服务出参项
 */
@Data
public class ParamItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 参数编码
     */
    private String paramCode;

    /**
     * 参数名称
     */
    private String paramName;

    /**
     * 参数类型, 见 DataFieldTypeEnum
     */
    private String paramType;
}
