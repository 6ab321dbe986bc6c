/*
 * Gateway reply envelope holding a result code, a message and a typed payload.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Data;

/**
 * 网关响应
 */
@Data
public class Response<T> {

    /**
     * 响应码, 见 ResponseCode
     */
    private String code;

    private String message;

    private T data;
}
