/*
 * Holds two lists of parameter items, both starting empty so callers can append directly.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.google.common.collect.Lists;

import lombok.Data;

import java.util.List;

@Data
public class BaseOutModelDto {
	private List<ParamItemDto> paramItem     = Lists.newArrayList();
	private List<ParamItemDto> sysOutParams  = Lists.newArrayList();
}
