/*
 * Carries the settings for an HTTP byte-flow call: address, auth code, headers, method, body type,
 * success-expression rules and output parameters, added to the base request fields.
 */
package com.taltetor.baiteda.run.data.api.dto.byteflow;

import com.taltetor.baiteda.run.data.api.constant.ByteFlowExecuteTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.ContentTypeEnum;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class HttpByteFlowDto extends ByteFlowBaseDto {

    /**
     * Address the request is sent to.
     */
    private String url;

    private String authCode;

    /**
     * 请求体类型
     */
    private ContentTypeEnum bodyType;

    /**
     * List<key:name/value:value>
     */
    private List<HttpRequestHeader> headers;

    /**
     * Method类型（GET, HEAD, POST, PUT,
     * PATCH, DELETE, OPTIONS, TRACE）
     */
    @ApiModelProperty(value = "Method类型（GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE）")
    private HttpRequestMethodEnum methodType;

    /**
     * 表达式规则
     */
    private List<HttpRequestSuccessParam> successParam;

    /**
     * 输出参数列表
     */
    private List<OutParamItem> outParams;

    @Override
    public ByteFlowExecuteTypeEnum getExecuteTypeEnum() {
        // Always HTTP, matching the "HTTP" subtype name the base class registers for this class.
        return ByteFlowExecuteTypeEnum.HTTP;
    }
}
