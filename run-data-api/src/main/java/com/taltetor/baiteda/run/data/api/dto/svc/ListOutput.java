/*
 * Holds a multi-row result: value keeps each row as a map from column to value, and displayValue
 * keeps a second list of rows for display.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.google.common.collect.Lists;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * @description: 多行输出数据
 */
@Data
public class ListOutput extends BaseOutput {

	private List<Map<String, Object>> value;

	/**
	 * Starts as an empty list rather than null, so rows can be added without a null check.
	 */
	private List<Map<String, Object>> displayValue = Lists.newArrayList();
}
