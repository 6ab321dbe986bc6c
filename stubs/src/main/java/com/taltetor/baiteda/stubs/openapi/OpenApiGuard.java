package com.taltetor.baiteda.stubs.openapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taltetor.baiteda.stubs.StubApps;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 开放接口替身(stand-in)的签名校验与响应格式, 仅供测试与示例使用.
 * 响应为 {code, message, data}, code 取 SDK 的 ResponseCode.
 */
@RestControllerAdvice(basePackageClasses = OpenApiGuard.class)
public class OpenApiGuard {

    static final String SUCCESS = "000000";
    static final String BAD_REQUEST = "301400";
    static final String UNAUTHORIZED = "301401";
    static final String NOT_FOUND = "301404";

    private final StubApps apps;
    private final ObjectMapper objectMapper;

    public OpenApiGuard(StubApps apps, ObjectMapper objectMapper) {
        this.apps = apps;
        this.objectMapper = objectMapper;
    }

    /**
     * 请求体签名: sign == md5(appSecret + timestamp + biz_params), 返回 biz_params
     */
    JsonNode bodySigned(Map<String, String> body) {
        if (!apps.bodySigned(body)) {
            throw new StubException(UNAUTHORIZED, "签名校验失败");
        }
        return parse(body.get("biz_params"));
    }

    /**
     * 请求头签名: signature == md5(body + timestamp + appSecret), 返回请求体
     */
    JsonNode headerSigned(Map<String, String> headers, String body) {
        String secret = apps.secretOf(headers.get("app_id"));
        if (secret == null || !StubApps.md5(body + headers.get("timestamp") + secret).equals(headers.get("signature"))) {
            throw new StubException(UNAUTHORIZED, "签名校验失败");
        }
        return parse(body);
    }

    String secretOf(String appId) {
        return apps.secretOf(appId);
    }

    String tokenOwner(String token) {
        return token == null ? null : apps.getTokens().get(token);
    }

    <T> T convert(Object value, Class<T> type) {
        return objectMapper.convertValue(value, type);
    }

    private JsonNode parse(String json) {
        try {
            return objectMapper.readTree(json);
        } catch (IOException e) {
            throw new StubException(BAD_REQUEST, "请求参数不是合法的 JSON");
        }
    }

    /**
     * 租户自己的记录, 保持写入顺序
     */
    static <T> Map<String, T> tenant(Map<String, Map<String, T>> store, String tenantId) {
        return store.computeIfAbsent(String.valueOf(tenantId), key -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    static Map<String, Object> ok(Object data) {
        return response(SUCCESS, "success", data);
    }

    static Map<String, Object> response(String code, String message, Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("message", message);
        response.put("data", data);
        return response;
    }

    @ExceptionHandler(StubException.class)
    public Map<String, Object> fail(StubException e) {
        return response(e.getCode(), e.getMessage(), null);
    }
}
