/*
 * One HTTP request header as a key and value pair.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import lombok.Data;

/**
 * 请求头
 */
@Data
public class HttpRequestHeader {

    private String key;

    private String value;
}
