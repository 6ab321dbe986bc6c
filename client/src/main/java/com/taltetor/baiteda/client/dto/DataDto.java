package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 字段数据
 */
@Data
public class DataDto {

    /**
     * 字段编码
     */
    private String fieldCode;

    /**
     * 字段值
     */
    private Object value;
}
