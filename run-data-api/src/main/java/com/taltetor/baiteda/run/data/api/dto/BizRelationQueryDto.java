/*
 * Serializable query criteria for business relations: tenant and app scope plus a refer code and
 * refer type. Lombok generates accessors, equality and both constructors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class BizRelationQueryDto implements Serializable {

	private static final long serialVersionUID = 1008586010964972500L;
	@ApiModelProperty(value = "租户ID")
	private String tenantId;
	@ApiModelProperty(value = "应用ID")
	private String appId;
	@ApiModelProperty(value = "code")
	private String referCode;
	@ApiModelProperty(value = "类型")
	private String referType;
}
