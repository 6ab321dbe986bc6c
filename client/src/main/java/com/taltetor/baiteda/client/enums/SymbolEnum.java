/*
 * Enumerates the condition operators a filter can use, each with the code clients send and a
 * Chinese label. Jackson maps constants to and from these codes through getValue and getByValue.
 * Codes are case-sensitive and not uniform: most are snake case, but "incontains" has no
 * underscore and "containedIn" and "containedOut" are camel case, so callers must send them
 * exactly. Unmatched codes resolve to null, which TimestampFilter turns into an empty fragment.
 */
package com.taltetor.baiteda.client.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 条件操作符枚举
 * 
 */
public enum SymbolEnum {

    OP_NO_EQUAL("op_no_equal", "不等于"),
    OP_EQUAL("op_equal", "等于"),
    CONTAINS_ONE("contains_one", "包含任一"),
    IN_CONTAINS("incontains", "包含"),
    UN_CONTAINS("uncontains", "不包含"),
    CONTAINED_IN("containedIn", "含于"),
    CONTAINED_OUT("containedOut", "不含于"),
    BELONG("belong", "属于"),
    UN_BELONG("unbelong", "不属于"),
    
    
    OP_GREATER("op_greater", "大于"),
    OP_LESS("op_less", "小于"),
    OP_GREATER_EQUAL("op_greater_equal", "大于等于"),
    OP_LESS_EQUAL("op_less_equal", "小于等于"),
    IS_EMPTY("is_empty", "为空"),
    IS_NOT_EMPTY("is_not_empty", "不为空"),
    
    MATCHING("matching", "匹配"),
    NOT_MATCHING("not_matching", "不匹配"),
    CONTAINS_IN_WITH_SUB_DEPT("contains_in_with_sub_dept", "含子部门"),
    CONTAINS_CHILDREN("contains_children", "包含子集");

    private static final long serialVersionUID = -1L;
    private final String value;
    private final String msgZh;

    SymbolEnum(final String value, final String msgZh) {

        this.value = value;
        this.msgZh = msgZh;
    }

    /**
     * Comparison is String.equals on each code, so "OP_EQUAL" or "Op_Equal" resolve to null; only
     * "op_equal" matches.
     */
    @JsonCreator
    public static SymbolEnum getByValue(String value) {
        SymbolEnum[] formTypeEnums = SymbolEnum.values();
        for (SymbolEnum formTypeEnum : formTypeEnums) {
            if (formTypeEnum.getValue().equals(value)) {
                return formTypeEnum;
            }
        }
        return null;
    }

    /**
     * Same exact-match scan as getByValue, returning the label or null.
     */
    public static String getMsgZh(String value) {

        final SymbolEnum[] enums = values();
        for (final SymbolEnum enumInfo : enums) {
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
