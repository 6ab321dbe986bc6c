/*
 * Generic result with a state, a message and typed data, with accessors generated by Lombok.
 */
package com.taltetor.baiteda.client.dto;

import com.taltetor.baiteda.client.response.ResultState;
import lombok.Data;

/**
 * 基础信息服务返回结果
 */
@Data
public class JSONResult<T> {

    private ResultState state;

    private String message;

    private T data;
}
