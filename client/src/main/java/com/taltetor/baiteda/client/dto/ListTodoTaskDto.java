package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 待办任务查询参数
 */
@Data
public class ListTodoTaskDto {

    /**
     * 当前用户id
     */
    private String currentUserId;
}
