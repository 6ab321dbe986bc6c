/*
 * Extends the service type with a string input, JSON input and output, a service mode, a model
 * code and an execution environment.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality includes inherited fields, and the all-args constructor takes only these six fields in
 * declaration order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
public class DataSuperHttpSvcParamDto extends DataSvcDto {
	@ApiModelProperty(value = "SUPER_HTTP的字符串入参", required = true)
	private String      superHttpParam;
	
	@ApiModelProperty(value = "入参json", required = true)
	private String      inputParam;
	
	@ApiModelProperty(value = "出参json", required = true)
	private String      outParam;
	
	@ApiModelProperty(value = "服务方式", required = true)
	private String      svcMode;
	
	@ApiModelProperty(value = "模型编码", required = true)
	private String      dataCode;
	
	@ApiModelProperty(value = "执行环境类型（测试-test、生产-prd）")
	private String      executeType;
}
