/*
 * Lists the HTTP methods a byte-flow request may use, with a JSON factory that maps names to
 * constants.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum HttpRequestMethodEnum {
    /**
     * 获取资源
     */
    GET,
    /**
     * 获取首部
     */
    HEAD,
    /**
     * 创建资源
     */
    POST,
    /**
     * 更新资源
     */
    PUT,
    PATCH,
    /**
     * 删除资源
     */
    DELETE,
    /**
     * 查询支持的方法
     */
    OPTIONS,
    /**
     * 回显请求
     */
    TRACE;

    /**
     * 按名称匹配，未匹配时返回null
     */
    @JsonCreator
    public static HttpRequestMethodEnum get(String code){
        // Matching is exact and case-sensitive: "POST" gives POST, while "post" or null gives null
        // instead of an error.
        HttpRequestMethodEnum[] requestMethodEnums = values();
        for (HttpRequestMethodEnum requestMethodEnum : requestMethodEnums) {
            if(requestMethodEnum.name().equals(code)){
                return requestMethodEnum;
            }
        }
        return null;
    }
}
