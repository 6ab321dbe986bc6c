/*
 * Turns a front-end tree of filter nodes into a SQL condition string. getSql joins the top-level
 * nodes with AND. fillSql recurses into the tree, writing into one shared StringBuilder. A
 * CONDITION node adds a column predicate that getSqlSegment builds with a filter class chosen by
 * field type. A CONDITIONS node wraps its children in parentheses and joins them with its own
 * value as the connective. Because connectives are written eagerly, getSql finally strips a
 * trailing AND/OR and any AND/OR glued before a closing parenthesis.
 */
package com.taltetor.baiteda.client.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.taltetor.baiteda.client.dto.filter.BaseHttpFilter;
import com.taltetor.baiteda.client.dto.filter.HttpConditionFilter;
import com.taltetor.baiteda.client.dto.filter.HttpConditionsFilter;
import com.taltetor.baiteda.client.dto.filter.LeftVariableBo;
import com.taltetor.baiteda.client.dto.filter.field.ArrayFilter;
import com.taltetor.baiteda.client.dto.filter.field.DecimalFilter;
import com.taltetor.baiteda.client.dto.filter.field.DepartmentFilter;
import com.taltetor.baiteda.client.dto.filter.field.FileFilter;
import com.taltetor.baiteda.client.dto.filter.field.LocationFilter;
import com.taltetor.baiteda.client.dto.filter.field.PeopleFilter;
import com.taltetor.baiteda.client.dto.filter.field.TextFilter;
import com.taltetor.baiteda.client.dto.filter.field.TimestampFilter;
import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.taltetor.baiteda.client.enums.FilterTypeEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataFilterUtil {

    private static final String AND = "AND";
    private static final String OR = "OR";
    /**
     * Connectives left directly before a closing parenthesis; getSql rewrites both to a bare ")".
     */
    private static final String AND_RIGHT_BRACES = "AND)";
    private static final String OR_RIGHT_BRACES = "OR)";
    private static final String RIGHT_BRACES = ")";
    private static final String LEFT_BRACES = "(";

    /**
     * @param filters 前端传过来的树结构 转换成sql
     * @return 输出sql
     */
    public static String getSql(List<BaseHttpFilter> filters) {
        // 初始化
        StringBuilder sql = new StringBuilder();
        // Top-level nodes are always joined with AND. For nodes A and group(OR){B, C}, the builder
        // ends up roughly as A AND(B OR C)AND before cleanup.
        for (BaseHttpFilter formElementBindFilter : filters) {
            fillSql(sql, formElementBindFilter, AND);
        }

        String sqlStr = sql.toString();
        // A group always leaves its connective after ")", so the string can end in AND or OR; only
        // one trailing connective is cut here.
        if (StrUtil.endWithIgnoreCase(sqlStr, AND)) {
            sqlStr = StringUtils.removeEndIgnoreCase(sqlStr, AND);
            // 去掉右括号前多余的连接词
            return sqlStr.replace(AND_RIGHT_BRACES, RIGHT_BRACES).replace(OR_RIGHT_BRACES, RIGHT_BRACES);
        }
        if (StrUtil.endWithIgnoreCase(sqlStr, OR)) {
            sqlStr = StringUtils.removeEndIgnoreCase(sqlStr, OR);
            // 去掉右括号前多余的连接词
            return sqlStr.replace(AND_RIGHT_BRACES, RIGHT_BRACES).replace(OR_RIGHT_BRACES, RIGHT_BRACES);
        }
        // The replacements also run when nothing trails, so "AND)" and "OR)" from nested groups
        // are always cleaned up.
        return sqlStr.replace(AND_RIGHT_BRACES, RIGHT_BRACES).replace(OR_RIGHT_BRACES, RIGHT_BRACES);
    }

    /**
     * conjunction is the connective placed before this node. It is the parent group's value, or
     * AND at the top level.
     */
    private static void fillSql(StringBuilder sql, BaseHttpFilter formElementBindFilter, String conjunction) {
        FilterTypeEnum type = formElementBindFilter.getType();
        switch (type) {
            case CONDITION -> {
                HttpConditionFilter conditionFilter = (HttpConditionFilter) formElementBindFilter;
                LeftVariableBo leftVariableBo = conditionFilter.getLeftVariableBo();
                List<Object> rightVariableBo = conditionFilter.getValue();
                // 组装sql

                if (sql.length() - 1 != sql.lastIndexOf(LEFT_BRACES)
                        && !sql.toString().trim().endsWith(AND) && !sql.toString().trim().endsWith(OR)) {
                    // Reached only when the builder neither has "(" as its last character nor
                    // already ends in AND/OR. For an empty builder, lastIndexOf gives -1 and
                    // length-1 is -1, so the first condition gets no leading connective.
                    sql.append(" ").append(conjunction);
                }
                // An unknown field type yields an empty segment. The connective written just
                // before it is then reused by the next node, or removed by getSql.
                sql.append(getSqlSegment(leftVariableBo, rightVariableBo, conditionFilter.getSymbol()));
            }
            case CONDITIONS -> {
                HttpConditionsFilter conditionsFilter = (HttpConditionsFilter) formElementBindFilter;
                List<BaseHttpFilter> children = conditionsFilter.getChildren();
                // An empty group writes nothing, not even parentheses or a connective.
                if (CollUtil.isEmpty(children)) {
                    return;
                }

                if (sql.length() - 1 != sql.lastIndexOf(LEFT_BRACES)
                        && !sql.toString().trim().endsWith(AND) && !sql.toString().trim().endsWith(OR)) {
                    sql.append(" ").append(conjunction);
                }

                sql.append(LEFT_BRACES);
                // Children are joined by the group's own value, so a group's value selects AND or
                // OR inside its parentheses.
                children.forEach(child -> fillSql(sql, child, conditionsFilter.getValue()));
                sql.append(RIGHT_BRACES);
                // Because the connective follows ")" directly, the next sibling sees a trailing
                // AND/OR and adds none. At the end of a list, it becomes "AND)" or a trailing
                // word, which getSql removes.
                sql.append(conjunction);
            }
            // Any node type other than CONDITION or CONDITIONS aborts the whole conversion.
            default -> throw new RuntimeException("数据过滤sql解析异常!");
        }
    }

    private static StringBuilder getSqlSegment(LeftVariableBo leftVariableBo, List<Object> value, String symbol) {
        String fieldCode = leftVariableBo.getValue();
        String fieldType = leftVariableBo.getType();

        DataFieldTypeEnum fieldTypeEnum = DataFieldTypeEnum.getByValue(fieldType);

        // A type string that matches no DataFieldTypeEnum produces an empty fragment instead of an
        // error.
        if (null == fieldTypeEnum) {
            return new StringBuilder();
        }


        // 字段名中的反引号需转义
        fieldCode = "`" + StringUtils.replace(fieldCode, "`", "``") + "`";

        // With the quoting above, a field code a`b becomes `a``b`. An embedded backtick therefore
        // cannot end the quoted identifier.
        switch (fieldTypeEnum) {
            //数字
            case DECIMAL:
            // Several field types share one filter class: both numeric types use DecimalFilter,
            // and the four text-like types use TextFilter.
            case BIGINT: {
                DecimalFilter decimalFieldVo = new DecimalFilter();
                return decimalFieldVo.getSqlSegment(fieldCode, value, symbol);
            }
            // 时间戳 datetime
            case TIMESTAMP: {
                TimestampFilter timestampFieldVo = new TimestampFilter();
                return timestampFieldVo.getSqlSegment(fieldCode, value, symbol);
            }
            //  文本
            case VARCHAR:
            case RELATION:
            case TEXT:
            case AUTO_NUMBER: {
                TextFilter textFieldVo = new TextFilter();
                return textFieldVo.getSqlSegment(fieldCode, value, symbol);
            }
            // 部门
            case DEPARTMENT: {
                DepartmentFilter departmentFilter = new DepartmentFilter();
                return departmentFilter.getSqlSegment(fieldCode, value, symbol);
            }
            // 人员
            case PEOPLE: {
                PeopleFilter peopleFieldVo = new PeopleFilter();
                return peopleFieldVo.getSqlSegment(fieldCode, value, symbol);
            }
            //地区
            case LOCATION: {
                LocationFilter locationFilter = new LocationFilter();
                return locationFilter.getSqlSegment(fieldCode, value, symbol);
            }
            // 列表
            case ARRAY: {
                ArrayFilter arrayFilter = new ArrayFilter();
                return arrayFilter.getSqlSegment(fieldCode, value, symbol);
            }
            // 文件 图片
            case FILE:
            case IMAGE: {
                FileFilter fileFieldVo = new FileFilter();
                return fileFieldVo.getSqlSegment(fieldCode, value, symbol);
            }
            // Enum values without a branch here also produce an empty fragment.
            default:
                return new StringBuilder();
        }
    }


}
