/*
 * Output result with a success flag that defaults to true and parameter lists hidden from JSON.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Lists;

import lombok.Data;

import java.util.List;

/**
 * <p>
 * 输出参数
 * </p>
 */
@Data
public class BaseOutput {
	protected Boolean     isSuccess              = true;//是否成功
    //出参
	@JsonIgnore
    protected List<ParamItem> paramItems         = Lists.newArrayList();
	/**
	 * Also skipped by Jackson, both when reading and when writing JSON.
	 */
	@JsonIgnore
    protected List<ParamRelationItem> paramRelationItems = Lists.newArrayList();
}
