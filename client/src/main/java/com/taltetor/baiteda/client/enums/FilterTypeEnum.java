/*
 * Names the two kinds of filter entry, a connector group ("conditions") and a single condition
 * ("condition"), each with a code and a Chinese label. Jackson serialises a constant as its code
 * through getValue and parses codes with getByValue. Any code other than these two exact strings,
 * including null, resolves to null.
 */
package com.taltetor.baiteda.client.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 数据范围类型
 * 
 */
public enum FilterTypeEnum {

    CONDITIONS("conditions", "连接符条件"),
    CONDITION("condition", "过滤条件");

    private static final long serialVersionUID = -1L;
    private final String value;
    private final String msgZh;

    FilterTypeEnum(final String value, final String msgZh) {

        this.value = value;
        this.msgZh = msgZh;
    }

    @JsonCreator
    public static FilterTypeEnum getByValue(String value) {

        FilterTypeEnum[] formTypeEnums = FilterTypeEnum.values();
        for (FilterTypeEnum formTypeEnum : formTypeEnums) {
            if (formTypeEnum.getValue().equals(value)) {
                return formTypeEnum;
            }
        }
        return null;
    }

    /**
     * Returns the label for an exact code match, or null when nothing matches.
     */
    public static String getMsgZh(String value) {

        final FilterTypeEnum[] enums = values();
        for (final FilterTypeEnum enumInfo : enums) {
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
