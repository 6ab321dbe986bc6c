/*
 * Lombok's @Getter generates only getters, and no constructor or setter is declared, so ordinary
 * calls cannot set these fields.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Getter;

@Getter
public class RunProcessResultDto {

    private String businessKey;

    private String nodeId;

    private MultiLang nodeName;

    private String processDefinitionKey;

    private String processLocation;

    private String processStatus;

}
