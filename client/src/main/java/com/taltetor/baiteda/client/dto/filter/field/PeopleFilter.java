/*
 * Builds SQL conditions for people fields whose column holds person ids as a comma-separated
 * string. getSqlSegment resolves the symbol, converts the values with castList and renders one
 * template per symbol, quoting each id after escapeValue. The none, exact-list and empty cases use
 * the same element patterns as department filtering, while the any-of case adds a leading equality
 * and the all-of case adds a whole-list equality. Unknown or unsupported symbols give an empty
 * builder.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import cn.hutool.core.util.StrUtil;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.SymbolEnum;

import java.util.List;

import lombok.Data;

@Data
public class PeopleFilter extends BaseDataFilter {

    @Override
    public DataFieldTypeEnum getFieldType() {
        return DataFieldTypeEnum.PEOPLE;
    }

    @Override
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {
        StringBuilder sqlSegment = new StringBuilder();
        SymbolEnum symbolEnum = SymbolEnum.getByValue(symbol);
        if (symbolEnum == null) {
            return new StringBuilder();
        }
        List<String> ids = castList(value);
        switch (symbolEnum) {
            // Any-of match: the first id also gets a leading equality test, and every id, the
            // first included, is preceded by or. For ids [5,9] the text starts " (f = '5' or f
            // like '5,%' ..." and the group for 9 follows after another or.
            case CONTAINS_ONE:
                sqlSegment.append(" (");
                for (int i = 0; i < ids.size(); i++) {
                    String id = escapeValue(ids.get(i));
                    if (i == 0) {
                        sqlSegment.append(fieldCode).append(" = '").append(id).append("'");
                    }
                    sqlSegment.append(" or ");
                    // A blank id adds an is null test in place of the four like patterns.
                    if (StrUtil.isBlank(id)) {
                        sqlSegment.append(" ").append(fieldCode).append(" is null");
                        continue;
                    }
                    sqlSegment.append(fieldCode).append(" like '").append(id).append(",%' or ")
                            .append(fieldCode).append(" like '%,").append(id).append(",%' or ")
                            .append(fieldCode).append(" = '").append(id).append("' or ")
                            .append(fieldCode).append(" like '%,").append(id).append("' ");
                }
                sqlSegment.append(" ) ");
                break;
            // All-of match: the row matches when the column equals the whole joined list, or when
            // every id appears as a first, middle or last element. The equality branch covers a
            // one-id list, since a sole element fits none of the three like patterns; ids [5] give
            // f = '5'.
            case IN_CONTAINS:
                sqlSegment.append(" (");
                sqlSegment.append(fieldCode).append(" = '").append(escapeValue(String.join(",", ids))).append("' or ( ");
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        sqlSegment.append(" and ");
                    }
                    String id = escapeValue(ids.get(i));
                    sqlSegment.append(" ( ").append(fieldCode).append(" like '").append(id).append(",%' or ")
                            .append(fieldCode).append(" like '%,").append(id).append(",%' or ")
                            .append(fieldCode).append(" like '%,").append(id).append("' )");
                }
                // Closes both the inner and-group and the outer bracket opened before the loop.
                sqlSegment.append(" )) ");
                break;
            // Groups of negated patterns joined by or: the row matches when at least one id is
            // absent from its list.
            case UN_CONTAINS:
                sqlSegment.append(" (");
                for (int i = 0; i < ids.size(); i++) {
                    if (i != 0) {
                        sqlSegment.append(" or ");
                    }
                    String id = escapeValue(ids.get(i));
                    sqlSegment.append(" ( ").append(fieldCode).append(" not like '").append(id).append(",%' and ")
                            .append(fieldCode).append(" not like '%,").append(id).append(",%' and ")
                            .append(fieldCode).append(" != '").append(id).append("' and ")
                            .append(fieldCode).append(" not like '%,").append(id).append("' )");
                }
                sqlSegment.append(" ) ");
                break;
            // Length of the joined ids plus presence of each id; for ids [5,9] the stored value
            // "9,5" has the same length 3 as "5,9" and holds both ids, so it matches.
            case OP_EQUAL:
                sqlSegment.append(" (");
                sqlSegment.append("char_length(").append(fieldCode).append(")").append("=")
                        .append(String.join(",", ids).length());
                for (String item : ids) {
                    String id = escapeValue(item);
                    sqlSegment.append(" and ");
                    sqlSegment.append(" ( ").append(fieldCode).append(" like '").append(id).append(",%' or ")
                            .append(fieldCode).append(" like '%,").append(id).append(",%' or ")
                            .append(fieldCode).append(" like '%,").append(id).append("' or ")
                            .append(fieldCode).append(" = '").append(id).append("')");
                }
                sqlSegment.append(" ) ");
                break;
            // Matches when the length differs or any id is missing from the list.
            case OP_NO_EQUAL:
                sqlSegment.append(" (");
                sqlSegment.append("char_length(").append(fieldCode).append(")").append("!=")
                        .append(String.join(",", ids).length());
                for (String item : ids) {
                    String id = escapeValue(item);
                    sqlSegment.append(" or ");
                    sqlSegment.append(" ( ").append(fieldCode).append(" not like '").append(id).append(",%' and ")
                            .append(fieldCode).append(" not like '%,").append(id).append(",%' and ")
                            .append(fieldCode).append(" not like '%,").append(id).append("' and ")
                            .append(fieldCode).append(" != '").append(id).append("')");
                }
                sqlSegment.append(" ) ");
                break;
            // Empty means the empty string here; null columns are not matched.
            case IS_EMPTY:
                sqlSegment.append(" ").append(fieldCode).append("= ''");
                break;
            // Requires the column to be both non-empty and non-null.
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
