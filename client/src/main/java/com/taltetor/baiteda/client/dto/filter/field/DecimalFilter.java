/*
 * Builds SQL fragments for decimal fields. Single-value comparisons read only the first value. If
 * that value is blank they write a condition no row satisfies; otherwise they insert it as a plain
 * number through toNumber. The interval symbols parse a bracketed range string, where [ ] mark
 * inclusive bounds and ( ) exclusive ones, into two bounds, and emptiness is tested with is null.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import cn.hutool.core.util.StrUtil;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description 浮点型的过滤器
 *
 */
@Data
public class DecimalFilter extends BaseDataFilter {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -6946271780848387168L;

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.DECIMAL;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {
        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        // An unknown symbol gives an empty fragment.
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        switch (symbolEnum) {
            case OP_EQUAL:
                // value must hold at least one element. A blank first value selects the
                // always-false condition instead of failing, while a non-numeric one throws from
                // toNumber.
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append("=").append(toNumber(value.get(0)));
                }
                break;
            case OP_NO_EQUAL:
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append("!=").append(toNumber(value.get(0)));
                }
                break;
            case OP_GREATER:
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append(">").append(toNumber(value.get(0)));
                }
                break;
            case OP_GREATER_EQUAL:
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append(">=").append(toNumber(value.get(0)));
                }
                break;
            case OP_LESS:
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append("<").append(toNumber(value.get(0)));
                }
                break;
            case OP_LESS_EQUAL:
                if (StrUtil.isBlank(value.get(0).toString())) {
                    sqlSegment.append(getErrorSql(fieldCode));
                } else {
                    sqlSegment.append(" ").append(fieldCode).append("<=").append(toNumber(value.get(0)));
                }
                break;
            case BELONG:
                this.addBelongSql(fieldCode, value, sqlSegment);
                break;
            case UN_BELONG:
                this.addUnBelongSql(fieldCode, value, sqlSegment);
                break;
            case IS_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append(" is null");
                break;
            case IS_NOT_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append(" is not null ");
                break;
            // Symbols with no decimal meaning, such as the array contains tests, give an empty
            // fragment.
            default:
                return sqlSegment;
        }
        return sqlSegment;
    }

    // 数值按数字写入sql, 不是数字时抛出 NumberFormatException
    private static String toNumber(Object item) {
        // Parsing through BigDecimal lets only numeric text reach the SQL, and toPlainString
        // avoids exponent form, so 1e3 is written as 1000; surrounding spaces are trimmed first.
        return new BigDecimal(item.toString().trim()).toPlainString();
    }

    private StringBuilder getErrorSql(String fieldCode) {
        StringBuilder sql = new StringBuilder();
        // No value is both above and below 1, so this matches no rows while keeping the SQL well
        // formed.
        sql.append(" ").append(fieldCode).append(" > 1 and ").append(fieldCode).append(" < 1 ");
        return sql;
    }

    private void addBelongSql(String fieldCode, List<Object> value, StringBuilder sqlSegment) {
        StringBuilder firstEqualSign = new StringBuilder();
        StringBuilder secondEqualSign = new StringBuilder();
        String valueStr = value.get(0).toString();
        //[] 左闭右闭  () 左开右开
        if (valueStr.startsWith("[")) {
            firstEqualSign.append("=");
        }
        if (valueStr.endsWith("]")) {
            secondEqualSign.append("=");
        }
        // The first and last characters are always dropped as brackets and the rest is split on
        // the comma, so exactly two numbers are expected; for example, [1, 5) gives f>=1 and f<5.
        String[] valueArr = valueStr.substring(1, valueStr.length() - 1).split(",");
        sqlSegment.append(" ").append(fieldCode).append(">").append(firstEqualSign)
                .append(toNumber(valueArr[0]))
                .append(" and ")
                .append(fieldCode).append("<").append(secondEqualSign)
                .append(toNumber(valueArr[1]));
    }

    /**
     * Builds the complement of the interval. An inclusive bound turns into a strict test outside
     * it and an exclusive bound into a non-strict one, which is why the equal sign is added for
     * parentheses rather than brackets.
     */
    private void addUnBelongSql(String fieldCode, List<Object> value, StringBuilder sqlSegment) {
        StringBuilder firstEqualSign = new StringBuilder();
        StringBuilder secondEqualSign = new StringBuilder();
        String valueStr = value.get(0).toString();
        //[] 左闭右闭  () 左开右开
        if (valueStr.startsWith("(")) {
            firstEqualSign.append("=");
        }
        if (valueStr.endsWith(")")) {
            secondEqualSign.append("=");
        }
        String[] valueArr = valueStr.substring(1, valueStr.length() - 1).split(",");
        // For example, [1,5) gives (f<1 or f>=5); the parentheses keep the or from mixing with
        // neighbouring conditions.
        sqlSegment.append(" (")
                .append(fieldCode).append("<").append(firstEqualSign).append(toNumber(valueArr[0]))
                .append(" or ").append(fieldCode).append(">").append(secondEqualSign)
                .append(toNumber(valueArr[1])).append(") ");
    }
}
