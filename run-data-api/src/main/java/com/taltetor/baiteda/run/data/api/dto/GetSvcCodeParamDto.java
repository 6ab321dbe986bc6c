/*
 * Serializable parameter object naming a tenant, a data model code and a service mode. Lombok
 * supplies accessors, both constructors, and equality over these three fields.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
public class GetSvcCodeParamDto implements Serializable {
    /**
     * An explicit id keeps deserialization from depending on a compiler-computed default.
     */
    private static final long serialVersionUID = -702829898438561684L;

    @ApiModelProperty("租户ID")
    private String tenantId;

    @ApiModelProperty("模型编码")
    private String dataCode;

    @ApiModelProperty("服务方式 新增修改删除查单等")
    private String svcMode;

}
