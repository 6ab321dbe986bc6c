/*
 * Enumerates the insert, update and delete operation kinds, each carried as a string code equal to
 * its name plus a Chinese label; Jackson round-trips the constants as those codes.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public enum OperationTypeEnum implements Serializable {

    INSERT("INSERT", "新增"),
    UPDATE("UPDATE", "修改"),
    DELETE("DELETE", "删除");

    private static final long serialVersionUID = -1L;

    private final String value;
    private final String msgZh;

    OperationTypeEnum(final String value, final String msgZh) {

        this.value = value;
        this.msgZh = msgZh;

    }

    /**
     * Exact, case-sensitive match, so "insert" or null resolves to null.
     */
    @JsonCreator
    public static OperationTypeEnum getByValue(String value) {
        for (OperationTypeEnum item : OperationTypeEnum.values()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Shortcut from a raw code to its label, e.g. "DELETE" gives the delete label; no match gives
     * null.
     */
    public static String getMsgZh(String value) {
        for (OperationTypeEnum enumInfo : OperationTypeEnum.values()) {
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
