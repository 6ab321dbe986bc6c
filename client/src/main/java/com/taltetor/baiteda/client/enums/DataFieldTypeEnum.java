/*
 * Lists the field types a data field can have, each with a lowercase code used on the wire and a
 * Chinese label. Jackson writes a constant as its code through getValue and reads a code back
 * through getByValue. getByValue scans every constant and returns null for an unknown or null code
 * instead of throwing. Filters report their type with these constants, as the timestamp and
 * varchar filters do.
 */
package com.taltetor.baiteda.client.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 数据字段类型
 * 
 */
public enum DataFieldTypeEnum {

    VARCHAR("varchar", "短文本"),
    TIMESTAMP("timestamp", "时间"),
    TEXT("text", "长文本"),
    DECIMAL("decimal", "数值类型"),
    RELATION("relation", "引用类型"),
    BIGINT("bigint", "长整型"),
    IMAGE("image", "图片"),
    FILE("file", "附件"),
    AUTO_NUMBER("auto_number", "自动编号"),
    BOOLEAN("boolean", "逻辑"),
    PEOPLE("people", "人员"),
    LOCATION("location", "地址"),
    ARRAY("array", "数组"),
    DEPARTMENT("department", "部门");

    private static final long serialVersionUID = -1L;
    private final String value;
    private final String msgZh;

    DataFieldTypeEnum(final String value, final String msgZh) {

        this.value = value;
        this.msgZh = msgZh;
    }

    @JsonCreator
    public static DataFieldTypeEnum getByValue(String value) {

        DataFieldTypeEnum[] dataFieldTypeEnums = DataFieldTypeEnum.values();
        for (DataFieldTypeEnum dataFieldTypeEnum : dataFieldTypeEnums) {
            if (dataFieldTypeEnum.getValue().equals(value)) {
                return dataFieldTypeEnum;
            }
        }
        return null;
    }

    /**
     * Uses the same linear, case-sensitive lookup as getByValue but returns the label, so an
     * unmatched code gives null rather than a default text.
     */
    public static String getMsgZh(String value) {

        final DataFieldTypeEnum[] enums = values();
        for (final DataFieldTypeEnum enumInfo : enums) {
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
