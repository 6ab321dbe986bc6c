/*
 * One query condition: a column code, its match values as a list of Objects, and a nullable
 * Integer queryType.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

import java.util.List;

/**
 * 查询条件
 */
@Data
public class DataTableQueryBo {

    /**
     * 字段编码
     */
    private String columnName;

    /**
     * 匹配值
     */
    private List<Object> value;

    private Integer queryType;
}
