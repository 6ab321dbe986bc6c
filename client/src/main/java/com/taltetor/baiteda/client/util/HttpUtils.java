/*
 * Builds signed JSON request bodies. The business payload is serialized to JSON, and the current
 * time is taken as a yyyyMMddHHmmss string. A signature is computed as the lowercase hex MD5 of
 * secret + timestamp + payload JSON. The app id, timestamp, payload JSON, signature and tenant id
 * are then wrapped in one JSON object. The secret only feeds the signature and is not placed in
 * the body.
 */
package com.taltetor.baiteda.client.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {


    private HttpUtils() {}

    /**
     * 生成带签名的请求体字符串
     * @return {@link String } bt封装的请求体
     */
    public static String generateRequestBodyString(String tenantId, String appId, String appSecret, Object requestBody){
        return createRequest(tenantId, appId, appSecret, requestBody);
    }

    public static String createRequest(String tenantId, String appId,String appSecret, Object requestParam) {
        Timestamp timestamp = TimeUtils.getCurrentTime();

        // This single string is used both for signing and in the body, so a receiver can recompute
        // the signature from the body fields.
        String timestampStr = TimeUtils.formatTimestampShort(timestamp);
        // 签名参数定义
        String bizParams = JsonUtils.toJsonString(requestParam);

        // The signature covers the exact payload JSON placed under biz_params, so the payload must
        // not be serialized twice.
        String sign = generateSign(appSecret, timestampStr, bizParams);

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("app_id", appId);
        requestMap.put("timestamp", timestampStr);
        requestMap.put("biz_params", bizParams);
        requestMap.put("sign", sign);
        requestMap.put("tenant_id", tenantId);

        return JsonUtils.toJsonString(requestMap);
    }

    public static void main(String[] args) {
        // 例子
        System.out.println(generateSign("YOUR_APP_SECRET", "20210426145909",
                "{\"tenantId\":\"YOUR_TENANT_ID\",\"appId\":\"YOUR_APP_ID\",\"svcCode\":\"YOUR_APP_ID_m_assets_classification_selectMore\",\"query\":{\"pageIndex\":1,\"pageSize\":100,\"sortCriteria\":{},\"queryCriteria\":[]}}"));
    }

    /**
     * 生成签名
     */
    private static String generateSign(String appSecret, String timestamp, String bizParams){
        // Parts are concatenated without separators. For example, secret s, timestamp
        // 20210426145909 and payload {} are hashed as s20210426145909{}.
        return md5(appSecret+timestamp+bizParams);
    }

    /**
     * 获取十六进制的字符串形式的MD5摘要
     */
    public static String md5(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            // 获取 MD5 摘要算法的 MessageDigest 对象
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            md5.update(str.getBytes(StandardCharsets.UTF_8));
            // 获得摘要
            byte[] hash = md5.digest();
            // Each byte is masked to 0–255 and written as two hex digits, with a leading zero
            // below 0x10; 0x0a becomes "0a". The 16-byte digest gives 32 characters.
            for (int i = 0; i < hash.length; i++){
                // 将摘要转换成16进制的字符串形式
                if ((0xff & hash[i]) < 0x10) {
                    sb.append("0" + Integer.toHexString((0xFF & hash[i])));
                } else {
                    sb.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        }catch (NoSuchAlgorithmException e) {

        }
        // If MD5 lookup throws, the exception is swallowed and an empty string is returned.
        return sb.toString();
    }



}
