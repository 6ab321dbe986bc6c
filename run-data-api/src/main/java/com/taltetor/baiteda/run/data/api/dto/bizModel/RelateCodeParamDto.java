/*
 * Serializable parameter holding a tenant, a model code and a sub-model code. The all-args
 * constructor takes them in declared order: tenantId, dataCode, subDataCode.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelateCodeParamDto implements Serializable {
    private static final long serialVersionUID = 1383489754073846678L;
    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * 模型编码
     */
    private String dataCode;

    /**
     * 从数据模型
     */
    private String subDataCode;
}
