/*
 * Carries a publish request: a list of model codes and the full transfer objects for those models.
 * Lombok's all-args constructor takes only these two lists, not BaseDto fields. equals and
 * hashCode from @Data likewise ignore BaseDto.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import com.taltetor.baiteda.run.data.api.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PublishModelTableDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 1361397859634632642L;

    /**
     * 模型code
     */
    @ApiModelProperty(value = "模型code")
    private List<String> dataCodeList;

    /**
     * 模型数据
     */
    @ApiModelProperty(value = "模型数据")
    private List<DataModelTransferDto> dataModelTransferDtoList;
}
