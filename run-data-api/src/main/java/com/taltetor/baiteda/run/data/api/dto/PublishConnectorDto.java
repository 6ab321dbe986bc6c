/*
 * Bundles one tenant's connector publication into a single serializable payload: the connector
 * records, their configurations and their operators, each held as a separate list.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PublishConnectorDto implements Serializable {

    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    private List<ConnectorDto> connectorDtoList;

    private List<ConnectorConfigDto> connectorConfigDtoList;

    private List<ConnectorOperatorDto> connectorOperatorDtoList;
}
