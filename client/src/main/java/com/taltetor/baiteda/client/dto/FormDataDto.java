package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.List;

/**
 * 主表数据
 */
@Data
public class FormDataDto {

    /**
     * 字段数据集合
     */
    private List<DataDto> values;
}
