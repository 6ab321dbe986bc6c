/*
 * Builds the signed JSON envelope sent to the attachment center. The caller's payload is
 * serialized once into biz_params. An MD5 signature is computed over the app secret, a
 * second-resolution timestamp and that payload. The envelope then carries the host, tenant and
 * user ids, the app id, the timestamp, the payload and the signature, but never the secret itself.
 */
package com.taltetor.baiteda.attachment.util;

import com.google.common.collect.Maps;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 附件中心 带签名的 HTTP 请求体生成工具
 */
public class HttpUtils {
    private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    private HttpUtils() {
    }


    public static String generateRequestBodyString(String hostUrl,
                                                   String tenantId,
                                                   String userId,
                                                   String appId,
                                                   String appSecret,
                                                   Object requestBody) {
        return createRequest(hostUrl, tenantId, userId, appId, appSecret, requestBody);
    }

    private static String createRequest(String hostUrl,
                                        String tenantId,
                                        String userId,
                                        String appId,
                                        String appSecret,
                                        Object requestParam
    ) {
        // The timestamp is formatted once and reused, so the signed string and the timestamp field
        // in the map always match.
        Timestamp timestamp = TimeUtils.getCurrentTime();
        String timestampStr = TimeUtils.formatTimestampShort(timestamp);
        // bizParams is serialized only once, so the text that is signed is exactly the text sent
        // as biz_params.
        String bizParams = JsonUtils.toJsonString(requestParam);
        String sign = generateSign(appSecret, timestampStr, bizParams);

        Map<String, String> requestMap = Maps.newHashMap();
        requestMap.put("host_url", hostUrl);
        requestMap.put("app_id", appId);
        requestMap.put("timestamp", timestampStr);
        requestMap.put("biz_params", bizParams);
        requestMap.put("sign", sign);
        requestMap.put("tenant_id", tenantId);
        requestMap.put("user_id", userId);
        return JsonUtils.toJsonString(requestMap);
    }


    /**
     * The result is 32 lowercase hex characters: each of the 16 digest bytes becomes two digits.
     * Bytes below 0x10 get a leading zero, so a byte of 0x0a gives "0a" and a byte of 0xff gives
     * "ff".
     */
    private static String generateSign(String appSecret, String timestamp, String bizParams) {
        String result;
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String str = appSecret + timestamp + bizParams;
            md5.update(str.getBytes(StandardCharsets.UTF_8));
            byte[] hash = md5.digest();
            for (byte b : hash) {
                if ((0xff & b) < 0x10) {
                    sb.append("0").append(Integer.toHexString((0xFF & b)));
                } else {
                    sb.append(Integer.toHexString(0xFF & b));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // getInstance throws before anything is appended, so in this case the finally block
            // returns an empty string rather than an exception.
            logger.error(e.getMessage());
        } finally {
            result = sb.toString();
        }
        return result;
    }

}
