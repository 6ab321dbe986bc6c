package com.taltetor.baiteda.client.util;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 字符串扩展工具
 */
public class StringExtUtil {

    private StringExtUtil() {
    }

    /**
     * 转义参数中的反斜杠和单引号, 使其只能作为 SQL 字符串字面量的内容
     *
     * @param values 参数
     * @return 转义后的参数, 非字符串参数原样返回
     */
    public static List<Object> transactSQLInjection(List<Object> values) {
        if (values == null) {
            return null;
        }
        return values.stream()
                .map(value -> value instanceof String
                        ? ((String) value).replace("\\", "\\\\").replace("'", "''") : value)
                .collect(Collectors.toList());
    }
}
