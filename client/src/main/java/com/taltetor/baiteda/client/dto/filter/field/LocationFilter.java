/*
 * Builds SQL conditions for location fields treated as a single text value: equality, inequality,
 * substring match and empty tests. getSqlSegment reads only the first element of the value list,
 * passes it through escapeValue before quoting, and returns an empty builder for an unknown or
 * unsupported symbol.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;

import java.util.List;

import lombok.Data;

@Data
public class LocationFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.LOCATION;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {

        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        switch (symbolEnum) {
            // The equality, inequality and both like cases read value.get(0), so the list must
            // hold at least one element or List.get throws.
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
            // Substring match: the value is wrapped in % on both sides, so "Park" gives like
            // '%Park%'.
            case MATCHING:
                sqlSegment.append(" ").append(fieldCode).append(" like ")
                        .append("'%").append(escapeValue(value.get(0))).append("%'");
                break;
            // A null column satisfies neither like nor not like in SQL, so null rows are excluded
            // from this test as well.
            case NOT_MATCHING:
                sqlSegment.append(" ").append(fieldCode).append(" not like ")
                        .append("'%").append(escapeValue(value.get(0))).append("%'");
                break;
            default:
                break;
        }
        return sqlSegment;
    }
}
