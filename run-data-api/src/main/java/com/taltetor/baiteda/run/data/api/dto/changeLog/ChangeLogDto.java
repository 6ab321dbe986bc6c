/*
 * Describes one recorded change: who made it and when, the transaction and process instance it
 * belongs to, its action and operation types, and the list of per-field events. Jackson writes
 * operationTime as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:30 UTC becomes 08:30:00 of
 * that day, and incoming text is read as GMT+8 time.
 */
package com.taltetor.baiteda.run.data.api.dto.changeLog;

import com.taltetor.baiteda.run.data.api.dto.UserDto;
import com.taltetor.baiteda.run.data.api.enums.OperationActionTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.OperationTypeEnum;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 变更日志
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChangeLogDto implements Serializable {

    /**
     * Serialization checks this number per class, so only changing it here affects compatibility
     * with stored or sent instances.
     */
    private static final long serialVersionUID = -8097479554205411808L;

    /**
     * 操作人
     */
    @ApiModelProperty("操作人")
    private UserDto operator;

    /**
     * 操作时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("操作时间")
    private Date operationTime;
    /**
     * 事务ID
     */
    @ApiModelProperty("事务ID")
    private String transactionId;
    /**
     * 操作动作方式
     */
    @ApiModelProperty("操作动作方式")
    private OperationActionTypeEnum operationActionType;
    /**
     * 操作类型
     */
    @ApiModelProperty("操作类型")
    private OperationTypeEnum operationType;
    /**
     * 具体操作记录
     */
    @ApiModelProperty("具体操作记录")
    private List<ChangeEventDto> event;

    /**
     * 流程实例ID
     */
    @ApiModelProperty("流程实例ID")
    private String processInstanceId;
}
