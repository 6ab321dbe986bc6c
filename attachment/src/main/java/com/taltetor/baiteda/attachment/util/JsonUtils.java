/*
 * Holds one shared ObjectMapper for writing objects to JSON and reading JSON into generic types.
 * Checked Jackson exceptions are rethrown as the unchecked AttachmentClientException, with a
 * message prefix and the original exception as the cause.
 */
package com.taltetor.baiteda.attachment.util;

import com.taltetor.baiteda.attachment.exception.AttachmentClientException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 工具类
 */
public class JsonUtils {
    /**
     * Unknown properties are ignored, so a response with extra fields still parses. A configured
     * ObjectMapper can be shared across threads.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * The private constructor keeps anyone from creating an instance, so only the static methods
     * are used.
     */
    private JsonUtils() {
    }

    public static String toJsonString(Object object) {
        try {
            return OBJECT_MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new AttachmentClientException("JSON序列化异常: " + e.getMessage(), e);
        }
    }

    /**
     * The TypeReference carries the full generic type, for example PlainResult<AttachmentDto>, so
     * data comes back typed and not as a map.
     */
    public static <T> T parseObject(String json, TypeReference<T> typeReference) {
        try {
            return OBJECT_MAPPER.readValue(json, typeReference);
        } catch (JsonProcessingException e) {
            throw new AttachmentClientException("JSON解析异常: " + e.getMessage(), e);
        }
    }
}
