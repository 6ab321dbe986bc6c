package com.taltetor.baiteda.stubs.rundata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 运行态数据服务的替身(stand-in), 仅供测试与示例使用: 服务编排、Groovy、自定义 SQL、高级 HTTP.
 * 脚本交给 GroovyShell 执行, SQL 在租户的 H2 库上执行(可用 :参数名 引用参数), HTTP 由 JDK 的 HttpClient 发出.
 * 服务编排不支持模型、组织结构、函数等系统变量.
 */
@RestController
@RequestMapping("/run_data/api/v1/sp")
public class ExecuteStubController {

    private final RunDataStore store;
    private final ObjectMapper objectMapper;
    private final HttpClient httpClient = HttpClient.newHttpClient();

    public ExecuteStubController(RunDataStore store, ObjectMapper objectMapper) {
        this.store = store;
        this.objectMapper = objectMapper;
    }

    @PostMapping({"/byteflow/execute/superExecute", "/groovy/execute", "/groovy/superExecute"})
    public JsonNode execute(@RequestBody Map<String, Object> body) {
        store.tenant(body);
        return objectMapper.valueToTree(store.groovy(body.get("script"), store.map(body.get("dataMap"))));
    }

    /**
     * 过滤条件树转为 Groovy 表达式, 以 dataMap 求值
     */
    @PostMapping("/groovy/executeFilterScript")
    public JsonNode executeFilterScript(@RequestBody Map<String, Object> body) {
        store.tenant(body);
        List<Object> fields = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        String expression = filterExpression(store.list(body.get("filterList")), "AND", fields, values);
        return objectMapper.valueToTree(store.groovy(expression.isEmpty() ? "true" : expression,
                Map.of("data", store.map(body.get("dataMap")), "fields", fields, "values", values)));
    }

    @PostMapping("/byteflow/execute/execute")
    public Map<String, Object> executeByteFlow(@RequestBody Map<String, Object> body) throws IOException, InterruptedException {
        RunDataTenant tenant = store.tenant(body);
        Map<String, Object> params = store.map(body.get("paramMap"));
        Map<String, Object> response = new LinkedHashMap<>();
        Map<String, Object> resultMap = new LinkedHashMap<>();
        if ("SQL".equals(body.get("execute_type_enum"))) {
            String sql = String.valueOf(body.get("sql"));
            NamedParameterJdbcTemplate jdbc = new NamedParameterJdbcTemplate(tenant.jdbc);
            resultMap.put("result", sql.trim().toLowerCase().startsWith("select") ? jdbc.queryForList(sql, params) : jdbc.update(sql, params));
            response.put("success", true);
        } else {
            Map<String, String> headers = new LinkedHashMap<>();
            store.list(body.get("headers")).forEach(header -> headers.put(String.valueOf(header.get("key")), String.valueOf(header.get("value"))));
            HttpResponse<String> http = send(String.valueOf(body.get("url")), String.valueOf(body.get("methodType")),
                    (String) body.get("bodyType"), headers, params);
            JsonNode json = parse(http.body());
            response.put("success", store.list(body.get("successParam")).stream()
                    .allMatch(success -> Objects.equals(String.valueOf(success.get("value")), at(json, success.get("key")).asText())));
            response.put("message", "HTTP " + http.statusCode());
            store.list(body.get("outParams")).forEach(out -> resultMap.put(String.valueOf(out.get("paramCode")), at(json, out.get("path"))));
        }
        response.put("resultMap", resultMap);
        return response;
    }

    @PostMapping("/byteflow/execute/getAppInfo")
    public List<Map<String, Object>> getAppInfo(@RequestBody List<Map<String, Object>> apps) {
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> app : apps) {
            RunDataTenant tenant = store.tenant(app);
            List<String> dataCodes = tenant.models.values().stream().filter(model -> Objects.equals(app.get("appId"), model.get("appId")))
                    .map(ModelStubController::dataCodeOf).collect(Collectors.toList());
            List<Object> svcCodes = tenant.services.values().stream().filter(svc -> Objects.equals(app.get("appId"), svc.get("appId")))
                    .map(svc -> svc.get("svcCode")).collect(Collectors.toList());
            if (!dataCodes.isEmpty() || !svcCodes.isEmpty()) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("tenantId", app.get("tenantId"));
                info.put("appId", app.get("appId"));
                info.put("dataCodeList", dataCodes);
                info.put("svcCodeList", svcCodes);
                infos.add(info);
            }
        }
        return infos;
    }

    @PostMapping("/dynamic/datasource/sql/executeList")
    public List<Map<String, Object>> executeList(@RequestBody Map<String, Object> body) {
        return store.tenant(body).jdbc.queryForList(String.valueOf(body.get("sql")));
    }

    @PostMapping("/dynamic/datasource/sql/updateBySql")
    public Boolean updateBySql(@RequestBody Map<String, Object> body) {
        return store.tenant(body).jdbc.update(String.valueOf(body.get("sql"))) > 0;
    }

    /**
     * 第一行结果, 按 outColumns 把列名换成出参字段编码
     */
    @PostMapping("/dynamic/datasource/sql/simulateSelectField")
    public Map<String, Object> simulateSelectField(@RequestBody Map<String, Object> body) {
        List<Map<String, Object>> rows = simulate(body);
        if (rows.isEmpty()) {
            return new LinkedHashMap<>();
        }
        List<Map<String, Object>> outColumns = store.list(body.get("outColumns"));
        if (outColumns.isEmpty()) {
            return rows.get(0);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        outColumns.forEach(out -> fields.put(String.valueOf(out.get("fieldCode")), rows.get(0).get(String.valueOf(out.get("columnName")))));
        return fields;
    }

    @PostMapping("/dynamic/datasource/sql/simulateSelectList")
    public List<Map<String, String>> simulateSelectList(@RequestBody Map<String, Object> body) {
        return simulate(body).stream().map(row -> {
            Map<String, String> strings = new LinkedHashMap<>();
            row.forEach((column, value) -> strings.put(column, value == null ? null : String.valueOf(value)));
            return strings;
        }).collect(Collectors.toList());
    }

    @PostMapping("/dynamic/datasource/sql/simulateSelectCount")
    public Integer simulateSelectCount(@RequestBody Map<String, Object> body) {
        return new NamedParameterJdbcTemplate(store.tenant(body).jdbc).queryForObject("SELECT COUNT(*) FROM ("
                + body.get("expression") + ") t", store.map(body.get("saveDatas")), Integer.class);
    }

    /**
     * superHttpParam 为 {"url": ..., "method": ..., "headers": {...}}, 非 GET 请求以 saveDatas 为 JSON 请求体
     */
    @PostMapping("/dynamic/datasource/supper/http/simulateHttpRequest")
    public String simulateHttpRequest(@RequestBody Map<String, Object> body) throws IOException, InterruptedException {
        store.tenant(body);
        Map<String, Object> http = store.map(store.read(String.valueOf(body.get("superHttpParam")), Map.class));
        Map<String, String> headers = new LinkedHashMap<>();
        store.map(http.get("headers")).forEach((key, value) -> headers.put(key, String.valueOf(value)));
        return send(String.valueOf(http.get("url")), String.valueOf(http.getOrDefault("method", "POST")), "application/json",
                headers, store.map(body.get("saveDatas"))).body();
    }

    private List<Map<String, Object>> simulate(Map<String, Object> body) {
        return new NamedParameterJdbcTemplate(store.tenant(body).jdbc).queryForList(String.valueOf(body.get("expression")),
                store.map(body.get("saveDatas")));
    }

    private HttpResponse<String> send(String url, String method, String bodyType, Map<String, String> headers,
                                      Map<String, Object> params) throws IOException, InterruptedException {
        String form = params.entrySet().stream().map(param -> URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
        boolean get = "GET".equalsIgnoreCase(method);
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(get && !form.isEmpty() ? url + "?" + form : url));
        headers.forEach(request::header);
        if (get || "none".equals(bodyType)) {
            request.method(method.toUpperCase(), HttpRequest.BodyPublishers.noBody());
        } else {
            boolean json = !"application/x-www-form-urlencoded".equals(bodyType);
            request.header("Content-Type", json ? "application/json" : bodyType);
            request.method(method.toUpperCase(), HttpRequest.BodyPublishers.ofString(json ? store.json(params) : form));
        }
        return httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private JsonNode parse(String text) {
        try {
            return objectMapper.readTree(text);
        } catch (IOException e) {
            return objectMapper.getNodeFactory().textNode(text);
        }
    }

    /**
     * 按 . 分隔的路径取值
     */
    private static JsonNode at(JsonNode json, Object path) {
        JsonNode node = json;
        for (String key : String.valueOf(path).split("\\.")) {
            node = node.path(key);
        }
        return node;
    }

    private String filterExpression(List<Map<String, Object>> filters, Object conjunction, List<Object> fields, List<Object> values) {
        List<String> parts = new ArrayList<>();
        for (Map<String, Object> filter : filters) {
            if ("conditions".equals(filter.get("type"))) {
                String group = filterExpression(store.list(filter.get("children")), filter.get("value"), fields, values);
                if (!group.isEmpty()) {
                    parts.add("(" + group + ")");
                }
                continue;
            }
            int index = fields.size();
            fields.add(store.map(filter.get("leftVariableBo")).get("value"));
            values.add(filter.get("value"));
            String field = "data[fields[" + index + "]]";
            String value = "values[" + index + "]";
            parts.add(condition(String.valueOf(filter.get("symbol")), field, value));
        }
        return String.join("OR".equalsIgnoreCase(String.valueOf(conjunction)) ? " || " : " && ", parts);
    }

    private static String condition(String symbol, String field, String values) {
        String value = values + "[0]";
        switch (symbol) {
            case "op_equal":
                return field + " == " + value;
            case "op_no_equal":
                return field + " != " + value;
            case "op_greater":
                return field + " > " + value;
            case "op_less":
                return field + " < " + value;
            case "op_greater_equal":
                return field + " >= " + value;
            case "op_less_equal":
                return field + " <= " + value;
            case "is_empty":
                return "!" + field;
            case "is_not_empty":
                return "!!" + field;
            case "matching":
                return "String.valueOf(" + field + ").contains(String.valueOf(" + value + "))";
            case "not_matching":
                return "!String.valueOf(" + field + ").contains(String.valueOf(" + value + "))";
            case "contains_one":
            case "belong":
                return values + ".contains(" + field + ")";
            case "unbelong":
                return "!" + values + ".contains(" + field + ")";
            default:
                throw new StubException("400", "不支持的过滤符号: " + symbol);
        }
    }
}
