/*
 * Envelope for a run-data answer: a state, a message, and a payload typed as Object that callers
 * cast or convert themselves.
 */
package com.taltetor.baiteda.run.data.api.dto.response;

import com.taltetor.baiteda.run.data.api.response.ResultState;

import lombok.Data;

import java.io.Serializable;

/**
 * 运行态数据服务返回结果
 */
@Data
public class JsonResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private ResultState state;

    /**
     * 提示信息, 异常时为 {"code": ..., "message": ...}
     */
    private String message;

    private Object data;
}
