/*
 * Result of one flow run: a success flag, a message and the output map, e.g. total mapped to 3 for
 * the HTTP flow in the test.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * 服务编排执行结果
 */
@Data
public class ByteFlowResponseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean success;

    private String message;

    /**
     * 出参, SQL 方式的结果在 BaseConstant.BYTEFLOW_SQL_RESULT_MAP_KEY_CONSTANT 下
     */
    private Map<String, Object> resultMap;
}
