/*
 * Serializable configuration record that ties a config id and name to a connector code and tenant,
 * with its content kept as JSON text.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 连接器配置信息
 */
@Data
public class ConnectorConfigDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String configUid;

    private String connectorCode;

    private String configName;

    /**
     * 配置内容(json)
     */
    private String configValue;

    private String tenantId;
}
