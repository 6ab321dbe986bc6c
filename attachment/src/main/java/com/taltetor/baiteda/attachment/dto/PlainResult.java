/*
 * Result wrapper for calls that answer with one value: a state, a message and a typed data value.
 * On FAIL the tests check only the state, never the data.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;

/**
 * 附件中心返回结果(单个值)
 */
public class PlainResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private ResultState state;
    private String message;
    private T data;

    public ResultState getState() {
        return state;
    }

    public void setState(ResultState state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
