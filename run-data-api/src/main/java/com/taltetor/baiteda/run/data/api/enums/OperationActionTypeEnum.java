/*
 * Names who performed an operation, a person or a service, by a string code that equals the
 * constant name, with a Chinese label; Jackson serializes each constant as that code and
 * deserializes through getByValue.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public enum OperationActionTypeEnum implements Serializable {

    MANUAL("MANUAL", "人工操作"),
    SERVICE("SERVICE", "服务操作");

    private static final long serialVersionUID = -1L;

    private final String value;
    private final String msgZh;

    OperationActionTypeEnum(final String value, final String msgZh) {

        this.value = value;
        this.msgZh = msgZh;

    }

    /**
     * Matching is exact and case-sensitive; unknown or null codes return null.
     */
    @JsonCreator
    public static OperationActionTypeEnum getByValue(String value) {
        for (OperationActionTypeEnum item : OperationActionTypeEnum.values()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks up the Chinese label for a raw code without resolving the constant first, returning
     * null when nothing matches.
     */
    public static String getMsgZh(String value) {
        for (OperationActionTypeEnum enumInfo : OperationActionTypeEnum.values()) {
            if (enumInfo.getValue().equals(value)) {
                return enumInfo.getMsgZh();
            }
        }
        return null;
    }

    public String getMsgZh() {
        return msgZh;
    }

    @JsonValue
    public String getValue() {
        return value;
    }
}
