/*
 * Bundles connector, connector config and connector operator lists in one object, with
 * Lombok-generated accessors.
 */
package com.taltetor.baiteda.run.data.api.dto;

import lombok.Data;

import java.util.List;

@Data
public class ConnectorResourceDto {

    List<ConnectorDto> connectorDtoList;

    List<ConnectorConfigDto> connectorConfigDtoList;

    List<ConnectorOperatorDto> connectorOperatorDtoList;

}
