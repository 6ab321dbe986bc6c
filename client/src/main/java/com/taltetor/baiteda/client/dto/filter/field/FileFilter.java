/*
 * Builds SQL conditions for file fields, which support only empty and not-empty tests.
 * getSqlSegment ignores the value list and returns an empty builder for an unknown symbol or any
 * other symbol.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;

import java.util.List;

import lombok.Data;

@Data
public class FileFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.FILE;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {

        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        switch (symbolEnum) {
            // Compares with the empty string, so a row whose column is null is not matched by this
            // test.
            case IS_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("= ''");
                break;
            case IS_NOT_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("!=").append("''")
                        .append(" and ").append(fieldCode).append(" is not null ");
                break;
            default:
                break;
        }
        return sqlSegment;
    }
}
