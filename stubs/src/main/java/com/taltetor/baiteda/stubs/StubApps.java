package com.taltetor.baiteda.stubs;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 百特搭平台服务替身(stand-in)已知的应用与临时访问令牌, 仅供测试与示例使用, 来自 application.properties:
 * 应用ID -> 应用密钥, 临时访问令牌 -> "租户ID:应用ID".
 */
@Component
@ConfigurationProperties(prefix = "stub")
public class StubApps {

    private Map<String, String> apps = new HashMap<>();

    private Map<String, String> tokens = new HashMap<>();

    public Map<String, String> getApps() {
        return apps;
    }

    public void setApps(Map<String, String> apps) {
        this.apps = apps;
    }

    public Map<String, String> getTokens() {
        return tokens;
    }

    public void setTokens(Map<String, String> tokens) {
        this.tokens = tokens;
    }

    /**
     * 应用密钥, 未知应用返回 null
     */
    public String secretOf(String appId) {
        return appId == null ? null : apps.get(appId);
    }

    /**
     * 请求体签名是否正确: sign == md5(appSecret + timestamp + biz_params), app_id 须为已知应用
     */
    public boolean bodySigned(Map<String, String> body) {
        String secret = secretOf(body.get("app_id"));
        return secret != null && md5(secret + body.get("timestamp") + body.get("biz_params")).equals(body.get("sign"));
    }

    /**
     * 新的记录ID
     */
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 当前时间, 按平台的时间格式 yyyy-MM-dd HH:mm:ss 与时区 GMT+8, 与 SDK 中 @JsonFormat 的读法一致
     */
    public static String platformTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    /**
     * 十六进制 MD5 摘要 (UTF-8 字节), 与 SDK 签名算法一致
     */
    public static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
