/*
 * Tests DataFilterUtil by writing filter trees as JSON and parsing them into BaseHttpFilter nodes
 * through JsonUtils. Each tree is turned into SQL WHERE text and checked either as exact text or
 * by running it against an in-memory H2 table. Some tests call a single field filter's
 * getSqlSegment directly. The table is created once for the class and only read afterwards.
 */
package com.taltetor.baiteda.client.util;

import com.taltetor.baiteda.client.dto.filter.BaseHttpFilter;
import com.taltetor.baiteda.client.dto.filter.field.ArrayFilter;
import com.taltetor.baiteda.client.dto.filter.field.DecimalFilter;
import com.taltetor.baiteda.client.dto.filter.field.DepartmentFilter;
import com.taltetor.baiteda.client.dto.filter.field.LocationFilter;
import com.taltetor.baiteda.client.dto.filter.field.PeopleFilter;
import com.taltetor.baiteda.client.dto.filter.field.TextFilter;
import com.fasterxml.jackson.core.type.TypeReference;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DataFilterUtilTest {

    private static Connection db;

    /**
     * 在 MySQL 模式的 H2 中执行生成的条件
     */
    @BeforeAll
    static void createRows() throws SQLException {
        // MySQL mode makes H2 accept the backtick-quoted columns that the generated SQL uses.
        // Lower-case names let those columns match the table.
        db = DriverManager.getConnection("jdbc:h2:mem:filters;MODE=MySQL;DATABASE_TO_LOWER=TRUE");
        db.createStatement().execute("create table t (id int, txt varchar(50), dept varchar(50), people varchar(50),"
                + " tags varchar(50), num decimal(10, 2))");
        // The rows hold quotes in each column, several values per cell in row 2, empty text in row
        // 3 and a null number in row 2. These are the edge cases that the queries below must tell
        // apart.
        db.createStatement().execute("insert into t values (1, 'O''Neil', 'd1', 'u1', 'a', 10),"
                + " (2, 'Xi''an', 'd1,d2', 'u1,u2', 'a#@#b', null), (3, '', 'd''3', 'u''3', 'b''c', 0),"
                + " (4, 'Tom', 'd2', 'u2', 'c', 5), (5, 'Ann', 'd4', 'u4', 'd', 20)");
    }

    @AfterAll
    static void dropRows() throws SQLException {
        db.close();
    }

    private static List<Integer> ids(CharSequence where) throws SQLException {
        List<Integer> ids = new ArrayList<>();
        // Rows are ordered by id so that results compare as plain lists.
        try (ResultSet rows = db.createStatement().executeQuery("select id from t where " + where + " order by id")) {
            while (rows.next()) {
                ids.add(rows.getInt(1));
            }
        }
        return ids;
    }

    /**
     * The value argument is raw JSON placed inside the array brackets, so strings must carry their
     * own quotes, and "" yields an empty list.
     */
    private static String condition(String field, String type, String symbol, String value) {
        return "{\"type\":\"condition\",\"leftVariableBo\":{\"value\":\"" + field + "\",\"type\":\"" + type + "\"},"
                + "\"symbol\":\"" + symbol + "\",\"value\":[" + value + "]}";
    }

    private static String sql(String... nodes) {
        // The "type" property of each node selects the subclass during parsing, as declared on
        // BaseHttpFilter.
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
        // Top-level nodes are joined with AND, the OR group is wrapped in parentheses, and the
        // quote in Xi'an is doubled inside the literal. The exact spacing is part of the expected
        // text.
        assertEquals(" `name`= 'Tom'  AND `age`>18 AND( `city`= 'Xi''an'  OR `age`<3)",
                sql(condition("name", "varchar", "op_equal", "\"Tom\""),
                        condition("age", "decimal", "op_greater", "18"),
                        orGroup(condition("city", "text", "op_equal", "\"Xi'an\""),
                                condition("age", "bigint", "op_less", "3"))));
    }

    @Test
    void unknownFieldTypeGivesNoSegment() {
        // A node with an unknown field type adds no text, and no stray AND is left behind.
        assertEquals(" `name`= 'Tom'  AND `age`>18",
                sql(condition("name", "varchar", "op_equal", "\"Tom\""),
                        condition("x", "no_such_type", "op_equal", "\"1\""),
                        condition("age", "decimal", "op_greater", "18")));
        // Inside a group, only the surviving child remains, still in parentheses.
        assertEquals("( `name`= 'Tom'  )AND `age`>18",
                sql(orGroup(condition("name", "varchar", "op_equal", "\"Tom\""),
                                condition("x", "no_such_type", "op_equal", "\"1\"")),
                        condition("age", "decimal", "op_greater", "18")));
    }

    @Test
    void quoteInValueStaysInsideTheLiteral() {
        // The input is x\' followed by text. The backslash and the quote are both doubled, so
        // everything up to the final %' stays inside one like literal.
        assertEquals(" `name` like '%x\\\\'' or 1=1 -- %'",
                sql(condition("name", "varchar", "matching", "\"x\\\\' or 1=1 -- \"")));
    }

    @Test
    void quotedValuesStayInsideTheirLiterals() throws SQLException {
        // Each field filter's segment, run on H2, matches only the row that stores the quoted
        // value.
        assertEquals(List.of(1), ids(new TextFilter().getSqlSegment("txt", List.of("O'Neil"), "op_equal")));
        assertEquals(List.of(2), ids(new LocationFilter().getSqlSegment("txt", List.of("Xi'an"), "op_equal")));
        assertEquals(List.of(3), ids(new DepartmentFilter().getSqlSegment("dept", List.of("d'3"), "contains_one")));
        assertEquals(List.of(3), ids(new PeopleFilter().getSqlSegment("people", List.of("u'3"), "contains_one")));
        assertEquals(List.of(3), ids(new ArrayFilter().getSqlSegment("tags", List.of("b'c"), "contains_one")));
        // The decimal filter parses its value as a number, so a grouped "1,000" throws instead of
        // producing SQL.
        assertThrows(NumberFormatException.class, () -> new DecimalFilter().getSqlSegment("num", List.of("1,000"), "op_greater"));
    }

    @Test
    void decimalRangeExcludesItsClosedEndsAndEmptyIsNull() throws SQLException {
        // unbelong [5,10] leaves out both ends: of 10, null, 0, 5 and 20 only ids 3 (0) and 5 (20)
        // remain, and the null row is not returned.
        assertEquals(List.of(3, 5), ids(sql(condition("num", "decimal", "unbelong", "\"[5,10]\""))));
        // is_empty matches only the null number, not the zero in row 3.
        assertEquals(List.of(2), ids(sql(condition("num", "decimal", "is_empty", ""))));
        assertEquals(List.of(1, 3, 4, 5), ids(sql(condition("num", "decimal", "is_not_empty", ""))));
    }

    @Test
    void containsAllAndContainsNoneCountASingleStoredId() throws SQLException {
        // Row 1 stores the single value a and row 2 stores a with b, so both contain a, and the
        // other rows make up the exact complement.
        assertEquals(List.of(1, 2), ids(sql(condition("tags", "array", "incontains", "\"a\""))));
        assertEquals(List.of(3, 4, 5), ids(sql(condition("tags", "array", "uncontains", "\"a\""))));
        assertEquals(List.of(1, 2), ids(sql(condition("dept", "department", "incontains", "\"d1\""))));
        assertEquals(List.of(3, 4, 5), ids(sql(condition("dept", "department", "uncontains", "\"d1\""))));
        // With two values, incontains requires all of them: only row 2 holds both u1 and u2.
        assertEquals(List.of(2), ids(sql(condition("people", "people", "incontains", "\"u1\",\"u2\""))));
        assertEquals(List.of(3, 4, 5), ids(sql(condition("people", "people", "uncontains", "\"u1\""))));
    }

    @Test
    void matchingWithoutValueMatchesEmptyText() throws SQLException {
        // With no value, matching selects only row 3, whose text is empty.
        assertEquals(List.of(3), ids(sql(condition("txt", "text", "matching", ""))));
    }
}
