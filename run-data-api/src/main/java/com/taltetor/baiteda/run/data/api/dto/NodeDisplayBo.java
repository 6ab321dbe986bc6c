/*
 * One display node, whose type says whether value is a field or fixed text.
 */
package com.taltetor.baiteda.run.data.api.dto;

import com.taltetor.baiteda.run.data.api.enums.DisplayFieldTypeEnum;

import lombok.Data;

/**
 * 显示节点: 字段, 或拼接的固定文本
 */
@Data
public class NodeDisplayBo {

    private DisplayFieldTypeEnum type;

    private String value;
}
