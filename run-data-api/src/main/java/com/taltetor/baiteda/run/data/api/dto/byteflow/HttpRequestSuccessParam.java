package com.taltetor.baiteda.run.data.api.dto.byteflow;

import lombok.Data;

/**
 * 请求成功条件: 返回体中 key 字段的值等于 value
 */
@Data
public class HttpRequestSuccessParam {

    /**
     * Field name looked up in the response; in the test "state" must equal "ok".
     */
    private String key;

    private String value;
}
