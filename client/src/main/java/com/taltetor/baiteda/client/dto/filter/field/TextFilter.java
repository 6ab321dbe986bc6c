/*
 * Builds SQL conditions for plain text fields: equality, inequality, substring match, empty tests
 * and an exact-value IN list. Before the switch, the two matching symbols are rewritten to
 * equality or empty tests when no usable value is given. Values pass through escapeValue before
 * quoting, and an unknown or unsupported symbol returns an empty builder.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;

import java.util.List;

import lombok.Data;

@Data
public class TextFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.TEXT;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {

        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        // A like '%%' pattern would match any non-null text, so an empty list becomes IS_EMPTY and
        // an empty first value becomes OP_EQUAL, giving f = ''. The list emptiness test runs
        // first, so value.get(0) is only read from a non-empty list.
        if (symbolEnum.equals(SymbolEnum.MATCHING) && (CollUtil.isEmpty(value) || StrUtil.isEmpty(value.get(0).toString()))) {
            symbolEnum = CollUtil.isEmpty(value) ? SymbolEnum.IS_EMPTY : SymbolEnum.OP_EQUAL;
        }
        // Mirror rewrite for the negated match: an empty list becomes IS_NOT_EMPTY and an empty
        // first value becomes f != ''.
        if (symbolEnum.equals(SymbolEnum.NOT_MATCHING) && (CollUtil.isEmpty(value) || StrUtil.isEmpty(value.get(0).toString()))) {
            symbolEnum = CollUtil.isEmpty(value) ? SymbolEnum.IS_NOT_EMPTY : SymbolEnum.OP_NO_EQUAL;
        }
        switch (symbolEnum) {
            case OP_EQUAL:
                sqlSegment.append(" ").append(fieldCode).append("= '").append(escapeValue(value.get(0))).append("' ");
                break;
            case OP_NO_EQUAL:
                sqlSegment.append(" ").append(fieldCode).append("!= '").append(escapeValue(value.get(0))).append("' ");
                break;
            case IS_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("= ''");
                break;
            case IS_NOT_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("!=").append("''")
                        .append(" and ").append(fieldCode).append(" is not null ");
                break;
            case MATCHING:
                sqlSegment.append(" ").append(fieldCode).append(" like ")
                        .append("'%").append(escapeValue(value.get(0))).append("%'");
                break;
            case NOT_MATCHING:
                sqlSegment.append(" ").append(fieldCode).append(" not like ")
                        .append("'%").append(escapeValue(value.get(0))).append("%'");
                break;
            // Every element of the value list becomes a quoted entry of an IN list, so ["a","b"]
            // gives f in ('a','b').
            case CONTAINS_CHILDREN:
                sqlSegment.append(" ").append(fieldCode).append(" in (");
                for (int i = 0; i < value.size(); i++) {
                    sqlSegment.append("'");
                    sqlSegment.append(escapeValue(value.get(i)));
                    sqlSegment.append("'");
                    if (i != value.size() - 1) {
                        sqlSegment.append(",");
                    }
                }
                sqlSegment.append(") ");
                break;
            default:
                break;
        }
        return sqlSegment;
    }
}
