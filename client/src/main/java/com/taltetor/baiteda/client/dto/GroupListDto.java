/*
 * Describes one group in a listing: its code, name, parent, definition, status, creator, tenant,
 * user counts and whether it may be operated on. Jackson writes and reads createTime as yyyy-MM-dd
 * HH:mm:ss in GMT+8.
 */
package com.taltetor.baiteda.client.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class GroupListDto implements Serializable {
    /**
     * A fixed id keeps Java serialization of this class compatible as long as the value stays
     * unchanged.
     */
    private static final long serialVersionUID = -8146291581637266234L;
    private String groupCode;
    private String groupName;
    private Integer deleted;
    private String parentCode;
    private String parentName;
    private String definitionCode;
    private String groupDescription;
    private Integer status;
    /**
     * 创建时间
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd HH:mm:ss",
            timezone = "GMT+8"
    )
    private Date createTime;
    /**
     * 操作人
     */
    private String operateUser;
    /**
     * 租户id
     */
    private String tenantId;

    /**
     * 用户总数
     */
    private Long userNum;

    /**
     * 最大用户数
     */
    private Integer maxEmployeeCount;

    /**
     * 是否能够操作
     */
    private Boolean isAllowOperate;
}
