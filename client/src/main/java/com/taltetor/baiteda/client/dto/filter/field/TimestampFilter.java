/*
 * Builds a SQL condition fragment for a timestamp field from an operator code and a list of
 * operand values. The code is resolved to a SymbolEnum, and a two-element list turns equality and
 * inequality into a range test. Each handled operator then appends one comparison, quoting every
 * operand after passing it through the inherited escapeValue. Unknown, null or unhandled operators
 * yield an empty builder, so callers get no condition rather than an exception.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import cn.hutool.core.collection.CollUtil;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;

import java.util.List;

import lombok.Data;

/**
 *  日期数据过滤器
 *  
 */
@Data
public class TimestampFilter extends BaseDataFilter {

    private static final String DATE_PATTERN_KEY = "date";
    private static final String DATE_TIME_PATTERN_KEY = "datetime";
    private static final String MONTH = "month";
    private static final String YEAR = "year";

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.TIMESTAMP;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {
        StringBuilder sqlSegment = new StringBuilder();
        // getByValue matches with String.equals against each code, so both an unknown code and a
        // null symbol come back as null here.
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        // 如果是等于或者不等于且值为数组的情况，自动转换
        if (value.size() == 2) {
            if (symbolEnum == SymbolEnum.OP_EQUAL) {
                symbolEnum = SymbolEnum.BELONG;
            }
            if (symbolEnum == SymbolEnum.OP_NO_EQUAL) {
                symbolEnum = SymbolEnum.UN_BELONG;
            }
        }
        switch (symbolEnum) {
            // The single-value comparisons read value.get(0) and ignore any further elements, so
            // they need a non-empty list.
            case OP_EQUAL:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("= '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            case OP_NO_EQUAL:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("!= '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            case OP_GREATER:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("> '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            case OP_GREATER_EQUAL:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append(">= '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            case OP_LESS:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("< '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            case OP_LESS_EQUAL:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("<= '")
                    .append(escapeValue(value.get(0)))
                    .append("' ");
                break;
            // BELONG is an inclusive range on both ends. For field t and values [a, b] it appends
            // " t>= 'a' and t<= 'b' ", with both values escaped first. An empty list instead
            // matches rows where the field is null.
            case BELONG:
                if (CollUtil.isEmpty(value)) {
                    sqlSegment.append(" ")
                        .append(fieldCode)
                        .append(" is null");
                    break;
                }
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append(">= '")
                    .append(escapeValue(value.get(0)))
                    .append("' and ")
                    .append(fieldCode)
                    .append("<= '")
                    .append(escapeValue(value.get(1)))
                    .append("' ");
                break;
            // UN_BELONG is the strict complement of BELONG: for [a, b] it appends " (t< 'a' or t>
            // 'b') ". The parentheses keep the or together when this fragment is joined to others
            // with and. An empty list also becomes "is null".
            case UN_BELONG:
                if (CollUtil.isEmpty(value)) {
                    sqlSegment.append(" ")
                        .append(fieldCode)
                        .append(" is null");
                    break;
                }
                sqlSegment.append(" (")
                    .append(fieldCode)
                    .append("< '")
                    .append(escapeValue(value.get(0)))
                    .append("' or ")
                    .append(fieldCode)
                    .append("> '")
                    .append(escapeValue(value.get(1)))
                    .append("') ");
                break;
            // IS_EMPTY compares only against the empty string, so null values do not match, while
            // IS_NOT_EMPTY excludes both empty and null. Neither reads the value list.
            case IS_EMPTY:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("= ''");
                break;
            case IS_NOT_EMPTY:
                sqlSegment.append(" ")
                    .append(fieldCode)
                    .append("!=")
                    .append("''")
                    .append(" and ").append(fieldCode).append(" is not null ");
                break;
            // Operators such as the contains and matching ones have no timestamp form and produce
            // an empty fragment.
            default:
                return sqlSegment;
        }
        return sqlSegment;
    }
}
