/*
 * Mutable request bean for acting on a task instance. Lombok supplies getters and setters for the
 * string fields and for the nested transient variables.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RunTaskDto {

    private String taskInstanceId;

    private String commandId;

    private String commandType;

    private String taskComment;

    private String agentId;

    private String agent;

    private String transferUserId;

    private String recoverNodeId;

    /**
     * This is a single String even though its name suggests a list; how several users are encoded
     * in it is left to the code that reads it.
     */
    private String endorsementUserIdList;

    private String rollbackTaskId;

    private String revokeTaskId;

    private String rollBackNodeId;

    private String attachmentId;

    private TransientVariableDto transientVariable;
}
