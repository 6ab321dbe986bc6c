/*
 * Request naming a data model code and a formula field code, plus an optional data source key and
 * a user. Bean Validation checks only the two codes. Equality ignores BaseDto fields because
 * callSuper is false.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotBlank;

@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel
public class FormulaRequestDto extends BaseDto {
    /**
     * When validated, a null, empty or whitespace-only value is rejected with this message.
     */
    @ApiModelProperty(value = "数据模型code", required = true)
    @NotBlank(message = "数据模型code不能为空")
    private String dataCode;

    @ApiModelProperty(value = "公式字段code", required = true)
    @NotBlank(message = "公式字段code不能为空")
    private String fieldCode;

    private String dataSourceKey;

    /**
     * Marked required for the API docs, but no constraint enforces it.
     */
    @ApiModelProperty(value = "用户编号", required = true)
    private String userId;
}
