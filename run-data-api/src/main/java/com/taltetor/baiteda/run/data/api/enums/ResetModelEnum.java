/*
 * Defines four reset modes, never, daily, monthly and yearly, coded 0 to 3 with Chinese
 * descriptions; Jackson serializes the integer code and deserializes it through getByCode.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ResetModelEnum {

    NOT_RESET(0, "不重置"),
    DAY_RESET(1, "按天重置"),
    MONTH_RESET(2, "按月重置"),
    YEAR_RESET(3, "按年重置");

    private final Integer code;

    private final String desc;

    /**
     * Any code outside 0 to 3, or null, returns null instead of throwing.
     */
    @JsonCreator
    public static ResetModelEnum getByCode(Integer code) {
        for (ResetModelEnum resetModelEnum : ResetModelEnum.values()) {
            if (resetModelEnum.getCode().equals(code)) {
                return resetModelEnum;
            }
        }
        return null;
    }

    @JsonValue
    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    ResetModelEnum(final Integer code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

}
