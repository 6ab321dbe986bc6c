package com.taltetor.baiteda.run.data.api.dto.filter;

import lombok.Data;

import java.io.Serializable;

/**
 * 过滤条件左侧变量
 */
@Data
public class LeftVariableBo implements Serializable {
    /**
     * 字段编码
     */
    private String value;
    /**
     * 字段类型
     */
    private String type;
}
