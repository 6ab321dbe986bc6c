/*
 * Root of the SQL filters for each field type. Jackson picks the concrete subclass from the JSON
 * field_type property, and each subclass names its type through getFieldType. getSqlSegment turns
 * a column, a value list and a symbol into a WHERE fragment. The shared helpers turn incoming
 * values into strings and escape them before they are quoted into SQL.
 */
package com.taltetor.baiteda.client.dto.filter.field;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.taltetor.baiteda.client.enums.DataFieldTypeEnum;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @Description 数据过滤条件
 *
 */
@Data
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "field_type", visible = true)
@JsonSubTypes({
        // visible = true leaves field_type readable by the bound object as well as using it to
        // choose the subclass.
        @JsonSubTypes.Type(value = VarcharFilter.class, name = "varchar"),
        @JsonSubTypes.Type(value = DecimalFilter.class, name = "decimal"),
        @JsonSubTypes.Type(value = BigintFilter.class, name = "bigint"),
        @JsonSubTypes.Type(value = BooleanFilter.class, name = "boolean"),
        @JsonSubTypes.Type(value = RelationFilter.class, name = "relation"),
        @JsonSubTypes.Type(value = AutoNumberFilter.class, name = "auto_number"),
        @JsonSubTypes.Type(value = ArrayFilter.class, name = "array"),
        @JsonSubTypes.Type(value = TextFilter.class, name = "text"),
        @JsonSubTypes.Type(value = ImageFilter.class, name = "image"),
        @JsonSubTypes.Type(value = FileFilter.class, name = "file"),
        @JsonSubTypes.Type(value = PeopleFilter.class, name = "people"),
        @JsonSubTypes.Type(value = TimestampFilter.class, name = "timestamp"),
        @JsonSubTypes.Type(value = DepartmentFilter.class, name = "department"),
        @JsonSubTypes.Type(value = LocationFilter.class, name = "location")
})
public abstract class BaseDataFilter implements Serializable {

    /**
     * 转换参数为列表
     * @param obj 若参数为列表，则obj.toString()的结果为【，】隔开
     * @return 字符串链表 的参数们
     */
    public List<String> castList(Object obj) {
        // A bracketed string such as [a,'b'] loses its brackets, is split on commas and has any
        // wrapping single quotes stripped, giving a and b; spaces next to commas are kept. obj
        // must not be null.
        String str = obj.toString();
        if (str.startsWith("[") && str.endsWith("]")) {
            str = str.substring(1, str.length() - 1);
        }
        String[] split = str.split(",");
        ArrayList<String> result = new ArrayList<>();
        for (String s : split) {
            if (StrUtil.isWrap(s, "'")) {
                result.add(StrUtil.strip(s, "'"));
            } else {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * 转换参数为列表
     *
     * @param objList 若参数为列表，则obj.joinToString({it.toString()})的结果为【，】隔开
     * @return 字符串链表 的参数们
     */
    public List<String> castList(List<Object> objList) {
        List<String> strList = objList.stream().map(Object::toString).collect(Collectors.toList());
        // A single element is taken as a whole list in text form and split further, so ["[x,y]"]
        // becomes x and y; empty or multi-element lists are returned as plain strings.
        if (CollUtil.isNotEmpty(strList) && strList.size() == 1) {
            return castList(strList.get(0));
        }
        return strList;
    }


    public abstract DataFieldTypeEnum getFieldType();


    /**
     * 拼接好sql
     */
    public StringBuilder getSqlSegment(String fieldCode, List<Object> value, String symbol) {
        // Default for subclasses that do not override it: an empty fragment.
        return new StringBuilder();
    }

    // 转义单引号和反斜杠，防止值跳出SQL字符串字面量
    protected static String escapeValue(Object item) {
        // For example, a'b\c becomes a''b\\c.
        return item.toString().replace("\\", "\\\\").replace("'", "''");
    }

}
