/*
 * Maps three generation modes to integer codes 0 to 2 with Chinese descriptions; Jackson writes
 * each constant as its integer code and reads one back through getByValue.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum GenerateTypeEnum {

    IGNORE(0, "无需配置"),
    AUTO(1, "自动生成"),
    MAPPING(2, "配置映射");

    private final Integer value;

    private final String desc;

    /**
     * Linear search over the constants; an unknown or null code yields null rather than an
     * exception.
     */
    @JsonCreator
    public static GenerateTypeEnum getByValue(Integer value) {
        for (GenerateTypeEnum item : GenerateTypeEnum.values()) {
            if (item.getValue().equals(value)) {
                return item;
            }
        }
        return null;
    }

    @JsonValue
    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    GenerateTypeEnum(final Integer value, final String desc) {
        this.value = value;
        this.desc = desc;
    }

}
