/*
 * Distinguishes a fixed parameter value, coded 1, from a related one, coded 0; Jackson writes and
 * reads the constants as these integers.
 */
package com.taltetor.baiteda.run.data.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ParamRelationDataTypeEnum {

    FIXED(1),

    RELATION(0);

    private final Integer value;

    ParamRelationDataTypeEnum(Integer value) {
        this.value = value;
    }

    /**
     * Returns null for codes other than 0 and 1, including null.
     */
    @JsonCreator
    public static ParamRelationDataTypeEnum getByValue(Integer value) {
        for (ParamRelationDataTypeEnum dataTypeEnum : ParamRelationDataTypeEnum.values()) {
            if (dataTypeEnum.getValue().equals(value)) {
                return dataTypeEnum;
            }
        }
        return null;
    }

    @JsonValue
    public Integer getValue() {
        return value;
    }
}
