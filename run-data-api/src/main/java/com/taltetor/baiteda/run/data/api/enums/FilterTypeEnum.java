/*
 * Separates the two filter node kinds, CONDITIONS and CONDITION. Each is keyed by a lowercase
 * string that is its JSON form, and the static lookups resolve that key to a constant or its
 * Chinese name by scanning all the constants.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import lombok.Getter;

/**
 * <p>
 * 过滤器类型
 * </p>
 */
@Getter
public enum FilterTypeEnum {

    /** 包含过滤条件的连接器 */
    CONDITIONS("conditions", "连接符条件"),
    /** 单个过滤条件 */
    CONDITION("condition", "过滤条件");

    private static final long serialVersionUID = -1L;

    /** 枚举值 */
    private final String value;

    /** 中文名 */
    private final String msgZh;

    /**
     * 私有构造方法
     *
     * @param value
     * @param msgZh
     */
    FilterTypeEnum(final String value, final String msgZh) {
        this.value = value;
        this.msgZh = msgZh;
    }

    /**
     * 根据value获得枚举
     *
     * @param value
     * @return
     */
    @JsonCreator
    public static FilterTypeEnum getByValue(String value) {
        // The two keys differ only by a trailing s and matching is exact, so "condition" never
        // resolves to CONDITIONS; null or unknown keys return null.
        FilterTypeEnum[] formTypeEnums = FilterTypeEnum.values();
        for (FilterTypeEnum formTypeEnum : formTypeEnums) {
            if (formTypeEnum.getValue().equals(value)) {
                return formTypeEnum;
            }
        }
        return null;
    }

    /**
     * 根据value获得中文描述
     *
     * @param value
     * @return
     */
    public static String getMsgZh(String value) {
        // Returns null for any key other than the two.
        FilterTypeEnum[] enums = FilterTypeEnum.values();
        for (FilterTypeEnum enumInfo : enums) {
            if (enumInfo.getValue().equals(value)) {
                return enumInfo.msgZh;
            }
        }
        return null;
    }

    @JsonValue
    public String getValue() {
        return value;
    }

}
