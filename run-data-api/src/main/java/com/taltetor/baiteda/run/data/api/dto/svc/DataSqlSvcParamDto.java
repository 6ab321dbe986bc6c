/*
 * Extends the service parameter type with an SQL expression, a service mode, output columns and
 * data source details.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.taltetor.baiteda.run.data.api.dto.ExecuteColumnParamDto;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Equality also compares inherited fields, while the all-args constructor takes only the fields
 * declared here, not the parent's.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
public class DataSqlSvcParamDto extends DataSvcParamDto {
	@ApiModelProperty(value = "sql表达式", required = true)
	private String                  expression;//sql表达式
	@ApiModelProperty(value = "服务方式", required = true)
	private String                  svcOpMode;//服务方式
	@ApiModelProperty(value = "输入参数列表", required = false)
	private List<ExecuteColumnParamDto> outColumns  = Lists.newArrayList();
	@ApiModelProperty(value = "数据源key")
	private String dataSourceKey;
	@ApiModelProperty(value = "数据源类型")
	private Integer dataSourceType;
}
