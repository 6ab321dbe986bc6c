/*
 * Turns a condition on an array field into a SQL WHERE fragment, treating the stored column as
 * items joined by a separator. getSqlSegment first resolves the symbol. It then uses the inherited
 * castList to turn the values into distinct strings and escapes each one with escapeValue. For
 * every item it tests four shapes: the item at the start, in the middle, on its own, or at the
 * end. The operators differ only in how these tests are combined. The separator is written as an
 * ARRAY_SPLIT placeholder while the fragment is built and swapped for the real separator in one
 * pass at the end.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;
import lombok.Data;

import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description 数组类型的过滤器
 *
 */
@Data
public class ArrayFilter extends BaseDataFilter {

    private String ARRAY_SPLIT = "#@#";

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.ARRAY;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {
        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        // An unknown symbol gives an empty fragment rather than an error.
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        List<String> ids = castList(value);
        // Dropping duplicates avoids repeated clauses and keeps the joined length used by OP_EQUAL
        // and OP_NO_EQUAL equal to the real count of distinct items.
        ids = ids.stream().distinct().collect(Collectors.toList());
        switch (symbolEnum) {
            // Matches when any one id is present, since the tests for each id are joined with or.
            case CONTAINS_CHILDREN:
            case CONTAINS_ONE:
                sqlSegment.append(" (");
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        sqlSegment.append(" or ");
                    }
                    String id = escapeValue(ids.get(i));
                    sqlSegment.append(fieldCode)
                            .append(" like '").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" = '").append(id).append("' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("' ");
                }
                sqlSegment.append(" ) ");
                break;
            // Matches only when every id is present: each id's four tests are grouped in
            // parentheses and the groups are joined with and.
            case IN_CONTAINS:
                sqlSegment.append(" (");
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        sqlSegment.append(" and ");
                    }
                    String id = escapeValue(ids.get(i));
                    sqlSegment.append(" ( ").append(fieldCode)
                            .append(" like '").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" = '").append(id).append("' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("' )");
                }
                sqlSegment.append(" ) ");
                break;
            // Each group negates the four tests and joins them with and, so a group holds when
            // that id is absent; the groups are joined with or, so a row matches when at least one
            // id is missing.
            case UN_CONTAINS:
                sqlSegment.append(" (");
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        sqlSegment.append(" or ");
                    }
                    String id = escapeValue(ids.get(i));
                    sqlSegment.append(" ( ").append(fieldCode)
                            .append(" not like '").append(id).append("ARRAY_SPLIT%' and ")
                            .append(fieldCode)
                            .append(" not like '%ARRAY_SPLIT").append(id).append("ARRAY_SPLIT%' and ")
                            .append(fieldCode)
                            .append(" != '").append(id).append("' and ")
                            .append(fieldCode)
                            .append(" not like '%ARRAY_SPLIT").append(id).append("' )");
                }
                sqlSegment.append(" ) ");
                break;
            case OP_EQUAL:
                //数量相同 + 每一项都是包含才有交集
                sqlSegment.append(" (");
                // Compares the column length with the length of the distinct ids once joined; for
                // example, ids a and bc give a#@#bc, so the fragment holds char_length(f)=6, and
                // the presence tests then require each id as well.
                sqlSegment.append("char_length(").append(fieldCode).append(")")
                        .append("=")
                        .append(String.join(ARRAY_SPLIT, ids).length());
                for (String item : ids) {
                    String id = escapeValue(item);
                    sqlSegment.append(" and ");
                    sqlSegment.append(" ( ").append(fieldCode)
                            .append(" like '").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("ARRAY_SPLIT%' or ")
                            .append(fieldCode)
                            .append(" like '%ARRAY_SPLIT").append(id).append("' or ")
                            .append(fieldCode)
                            .append(" = '").append(id).append("')");
                }
                sqlSegment.append(" ) ");
                break;
            case OP_NO_EQUAL:
                sqlSegment.append(" (");
                // Logical inverse of OP_EQUAL: the row matches when the length differs or when any
                // single id is absent.
                sqlSegment.append("char_length(").append(fieldCode).append(")")
                        .append("!=")
                        .append(String.join(ARRAY_SPLIT, ids).length());
                for (String item : ids) {
                    String id = escapeValue(item);
                    sqlSegment.append(" or ");
                    sqlSegment.append(" ( ").append(fieldCode)
                            .append(" not like '").append(id).append("ARRAY_SPLIT%' and ")
                            .append(fieldCode)
                            .append(" not like '%ARRAY_SPLIT").append(id).append("ARRAY_SPLIT%' and ")
                            .append(fieldCode)
                            .append(" not like '%ARRAY_SPLIT").append(id).append("' and ")
                            .append(fieldCode)
                            .append(" != '").append(id).append("')");
                }
                sqlSegment.append(" ) ");
                break;
            case IS_EMPTY:
                // Tests only for the empty string, whereas IS_NOT_EMPTY also rules out null.
                sqlSegment.append(" ").append(fieldCode).append("= ''");
                break;
            case IS_NOT_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("!=").append("''").append(" and ")
                        .append(fieldCode).append(" is not null ");
                break;
            default:
                return sqlSegment;
        }
        // The placeholder is swapped only after all appends. replaceAll reads its replacement as a
        // regex replacement, so a separator holding $ or \ would be treated as a group reference.
        return new StringBuilder(sqlSegment.toString().replaceAll("ARRAY_SPLIT", ARRAY_SPLIT));
    }
}
