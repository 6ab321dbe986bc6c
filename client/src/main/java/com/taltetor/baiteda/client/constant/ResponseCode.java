/*
 * Holds response codes as String constants, so callers compare them with equals; SUCCESS is
 * "000000" while LARK_SUCCESS is "0", so a success check must use the matching constant.
 */
package com.taltetor.baiteda.client.constant;

/**
 * 网关响应码.<br/>
 *
 *
 */
public class ResponseCode {

    /**
     * 成功
     */
    public static final String SUCCESS = "000000";

    /**
     * 飞书成功
     */
    public static final String LARK_SUCCESS = "0";

    /**
     * 错误
     */
    public static final String ERROR = "301500";

    /**
     * 请求错误
     */
    public static final String BAD_REQUEST = "301400";

    /**
     * 未认证
     */
    public static final String UNAUTHORIZED = "301401";

    /**
     * 未找到
     */
    public static final String NOT_FOUND = "301404";

    /**
     * 附件接口错误
     */
    public static final String ATTACHMENT_API_ERROR = "301405";

    /**
     * 昵称重名
     */
    public static final String REALNAME_REPEAT = "60000006";

    /**
     * Blocks instantiation from outside, leaving only static access.
     */
    private ResponseCode() {
        // 私有构造
    }
}
