/*
 * Groups a list of form-element bind filters with a data code and a service code.
 */
package com.taltetor.baiteda.run.data.api.dto.filter;

import com.google.common.collect.Lists;

import lombok.Data;

import java.util.List;

@Data
public class DataFilterBo {
	private List<BaseFormElementBindFilter> filters = Lists.newArrayList();
	private String                          dataCode;
	private String                          svcCode;
}
