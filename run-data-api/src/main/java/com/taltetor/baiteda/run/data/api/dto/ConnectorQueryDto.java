/*
 * Filter for listing one tenant's connector resources; in the test a null code list returns every
 * connector.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 连接器资源查询参数
 */
@Data
public class ConnectorQueryDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tenantId;

    /**
     * 连接器编码, 为空时查询全部
     */
    private List<String> connectorCodeList;
}
