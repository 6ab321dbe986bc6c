package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 业务模型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BizModelDto extends DataModelTransferDto {
}
