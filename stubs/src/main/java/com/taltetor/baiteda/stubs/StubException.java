package com.taltetor.baiteda.stubs;

/**
 * 百特搭平台服务替身(stand-in)的请求错误, 仅供测试与示例使用: 各替身按其服务的格式返回 code 与 message.
 */
public class StubException extends RuntimeException {

    private final String code;

    public StubException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
