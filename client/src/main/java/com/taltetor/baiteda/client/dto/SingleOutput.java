/*
 * Single-row query result, held as a map of column name to value.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.Map;

/**
 * 单行输出数据
 */
@Getter
@Setter
public class SingleOutput extends BaseOutput {

    private Map<String, Object> value;
}
