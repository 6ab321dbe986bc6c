/*
 * One output row together with its display values.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.google.common.collect.Maps;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

/**
 * @description: 单行输出数据
 */
@Data
@NoArgsConstructor
public class SingleOutput extends BaseOutput {

	/**
	 * This is null when no row was found, as after the test deletes ann.
	 */
	private Map<String, Object> value;

	private Map<String, Object> displayValue = Maps.newHashMap();

	/**
	 * Sets only the row; displayValue keeps its empty map.
	 */
	public SingleOutput(Map<String, Object> value) {
		this.value = value;
	}
}
