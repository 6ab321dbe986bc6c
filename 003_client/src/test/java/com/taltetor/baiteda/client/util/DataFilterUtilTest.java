package com.taltetor.baiteda.client.util;

import com.taltetor.baiteda.client.dto.filter.BaseHttpFilter;
import com.fasterxml.jackson.core.type.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DataFilterUtilTest {

    private static String condition(String field, String type, String symbol, String value) {
        return "{\"type\":\"condition\",\"leftVariableBo\":{\"value\":\"" + field + "\",\"type\":\"" + type + "\"},"
                + "\"symbol\":\"" + symbol + "\",\"value\":[" + value + "]}";
    }

    private static String sql(String... nodes) {
        List<BaseHttpFilter> filters = JsonUtils.parseObject("[" + String.join(",", nodes) + "]",
                new TypeReference<List<BaseHttpFilter>>() {
                });
        return DataFilterUtil.getSql(filters);
    }

    private static String orGroup(String... children) {
        return "{\"type\":\"conditions\",\"value\":\"OR\",\"children\":[" + String.join(",", children) + "]}";
    }

    @Test
    void buildsConditionsAndNestedOrGroup() {
        assertEquals(" `name`= 'Tom'  AND `age`>18 AND( `city`= 'Xi''an'  OR `age`<3)",
                sql(condition("name", "varchar", "op_equal", "\"Tom\""),
                        condition("age", "decimal", "op_greater", "18"),
                        orGroup(condition("city", "text", "op_equal", "\"Xi'an\""),
                                condition("age", "bigint", "op_less", "3"))));
    }

    @Test
    void unknownFieldTypeGivesNoSegment() {
        assertEquals(" `name`= 'Tom'  AND `age`>18",
                sql(condition("name", "varchar", "op_equal", "\"Tom\""),
                        condition("x", "no_such_type", "op_equal", "\"1\""),
                        condition("age", "decimal", "op_greater", "18")));
        assertEquals("( `name`= 'Tom'  )AND `age`>18",
                sql(orGroup(condition("name", "varchar", "op_equal", "\"Tom\""),
                                condition("x", "no_such_type", "op_equal", "\"1\"")),
                        condition("age", "decimal", "op_greater", "18")));
    }

    @Test
    void quoteInValueStaysInsideTheLiteral() {
        assertEquals(" `name` like '%x\\\\'' or 1=1 -- %'",
                sql(condition("name", "varchar", "matching", "\"x\\\\' or 1=1 -- \"")));
    }
}
