/*
 * Result wrapper for calls that answer with a list: a state, a message and the list of items. The
 * tests check that the state is SUCCESS, with the message as failure text, before they read the
 * data.
 */
package com.taltetor.baiteda.attachment.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 附件中心返回结果(列表)
 */
public class ListResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private ResultState state;
    private String message;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
