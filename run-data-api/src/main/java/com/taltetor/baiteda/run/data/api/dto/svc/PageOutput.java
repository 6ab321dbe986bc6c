/*
 * One page of output rows with the total, the page index and the page size.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.google.common.collect.Lists;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * @description: 分页输出数据
 */
@Data
public class PageOutput extends BaseOutput {

	private List<Map<String, Object>> value;

	/**
	 * This starts as an empty list, so display rows can be added without a null check.
	 */
	private List<Map<String, Object>> displayValue = Lists.newArrayList();

	private Long total;

	private Integer pageIndex;

	private Integer pageSize;
}
