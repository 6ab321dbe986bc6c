package com.taltetor.baiteda.stubs.rundata;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taltetor.baiteda.stubs.StubException;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 运行态数据服务替身(stand-in)的各租户数据与公共处理, 仅供测试与示例使用.
 */
@Component
public class RunDataStore {

    private final Map<String, RunDataTenant> tenants = new ConcurrentHashMap<>();
    private final ObjectMapper objectMapper;

    public RunDataStore(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * 租户数据, 租户ID为空时无法处理
     */
    RunDataTenant tenant(Object tenantId) {
        if (!StringUtils.hasText((String) tenantId)) {
            throw new StubException("400", "租户ID不能为空");
        }
        return tenants.computeIfAbsent((String) tenantId, key -> new RunDataTenant());
    }

    RunDataTenant tenant(Map<String, Object> body) {
        return tenant(body.get("tenantId"));
    }

    /**
     * 已发布的模型, 不存在时无法处理
     */
    Map<String, Object> model(RunDataTenant tenant, Object dataCode) {
        Map<String, Object> model = tenant.models.get(dataCode);
        if (model == null) {
            throw new StubException("404", "模型不存在: " + dataCode);
        }
        return model;
    }

    /**
     * 表的字段名, 表不存在时为空
     */
    List<String> columns(RunDataTenant tenant, String table) {
        return tenant.jdbc.queryForList("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'public' "
                + "AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", String.class, table);
    }

    /**
     * 以 Groovy 执行脚本, 变量绑定为脚本中的同名变量
     */
    Object groovy(Object script, Map<?, ?> variables) {
        Binding binding = new Binding(variables == null ? new HashMap<>() : new HashMap<>(variables));
        return new GroovyShell(binding).evaluate(String.valueOf(script));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    List<Object> values(Object value) {
        return value == null ? new ArrayList<>() : new ArrayList<>((Collection<Object>) value);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(Object value) {
        return value == null ? new HashMap<>() : (Map<String, Object>) value;
    }

    <T> T read(String json, Class<T> type) {
        try {
            return objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new StubException("400", "不是合法的 JSON: " + json);
        }
    }

    String json(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

}
