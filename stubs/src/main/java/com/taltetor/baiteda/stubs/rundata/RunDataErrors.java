package com.taltetor.baiteda.stubs.rundata;

import com.taltetor.baiteda.stubs.StubException;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 运行态数据服务替身(stand-in)的错误响应, 仅供测试与示例使用:
 * HTTP 500, JsonResult 的 message 为 {"code": ..., "message": ...}.
 */
@RestControllerAdvice(basePackageClasses = RunDataErrors.class)
public class RunDataErrors {

    private final RunDataStore store;

    public RunDataErrors(RunDataStore store) {
        this.store = store;
    }

    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public Map<String, Object> fail(Exception e) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", e instanceof StubException ? ((StubException) e).getCode() : "501");
        error.put("message", String.valueOf(e.getMessage()));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", "FAIL");
        result.put("message", store.json(error));
        return result;
    }
}
