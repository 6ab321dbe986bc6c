package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发布模型资源参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PublishModelResourceDto extends BizModelPublishResourceDto {
}
