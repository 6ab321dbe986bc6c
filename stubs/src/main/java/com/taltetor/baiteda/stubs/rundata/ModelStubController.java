package com.taltetor.baiteda.stubs.rundata;

import com.taltetor.baiteda.stubs.StubException;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 运行态数据服务的替身(stand-in), 仅供测试与示例使用: 业务模型、模型关联、模型表.
 * 模型的 fieldModel 为字段(DataFieldDto)列表的 JSON; 每个模型一张 H2 表, 表名为模型编码,
 * 系统字段 uid / creator / create_time / update_time, 其余字段按字段类型建列.
 */
@RestController
@RequestMapping("/run_data/api/v1/sp")
public class ModelStubController {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd", "MM-dd-yyyy", "yy-MM-dd", "MM-dd-yy", "MM-dd",
            "yyyy-MM", "yy-MM", "yyyy", "yy"};
    private static final String[] RESET_SLICES = {"", "yyyyMMdd", "yyyyMM", "yyyy"};

    private final RunDataStore store;

    public ModelStubController(RunDataStore store) {
        this.store = store;
    }

    @PostMapping("/bizModel/publishDataModelResource")
    public List<String> publishDataModelResource(@RequestBody Map<String, Object> body) {
        List<String> dataCodes = new ArrayList<>();
        for (Map<String, Object> model : store.list(body.get("bizModelTransferDtoList"))) {
            String dataCode = dataCodeOf(model);
            store.tenant(model).models.put(dataCode, model);
            dataCodes.add(dataCode);
        }
        store.list(body.get("relationTransferDtoList")).forEach(relation -> store.tenant(relation).modelRelations.add(relation));
        return dataCodes;
    }

    @PostMapping("/bizModel/listBizModel")
    public List<Map<String, Object>> listBizModel(@RequestBody Map<String, Object> body) {
        List<Object> dataCodes = store.values(body.get("dataCodeList"));
        dataCodes.add(body.get("dataCode"));
        return store.tenant(body).models.values().stream()
                .filter(model -> dataCodes.contains(dataCodeOf(model))).collect(Collectors.toList());
    }

    @PostMapping("/bizModel/listTenantBizModel")
    public Collection<Map<String, Object>> listTenantBizModel(@RequestBody Map<String, Object> body) {
        return store.tenant(body).models.values();
    }

    @PostMapping("/bizModel/listTenantSimpleBizModel")
    public List<Map<String, Object>> listTenantSimpleBizModel(@RequestBody Map<String, Object> body) {
        return store.tenant(body).models.values().stream()
                .filter(model -> Objects.equals(body.get("appId"), model.get("appId")))
                .map(model -> {
                    Map<String, Object> simple = new LinkedHashMap<>();
                    simple.put("appId", model.get("appId"));
                    simple.put("code", model.get("code"));
                    simple.put("dataCode", model.get("dataCode"));
                    simple.put("name", model.get("name"));
                    return simple;
                }).collect(Collectors.toList());
    }

    @PostMapping("/bizModel/getTenantModelAndDataCount")
    public List<Map<String, Object>> getTenantModelAndDataCount(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        return new ArrayList<>(tenant.models.keySet()).stream().map(dataCode -> {
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("tbName", dataCode);
            count.put("cnt", store.columns(tenant, dataCode).isEmpty() ? 0
                    : tenant.jdbc.queryForObject("SELECT COUNT(*) FROM " + RunDataStore.quote(dataCode), Long.class));
            return count;
        }).collect(Collectors.toList());
    }

    /**
     * 编号 = 前缀(字符串类型) + 日期(日期类型) + 不足最小位数补 0 的序号, 序号从初始值起按
     * "{dataCode}:{fieldCode}:{时间分片}" 递增, needIncr 为 false 时只预览不占用
     */
    @PostMapping("/bizModel/allocAutoNumber")
    public String allocAutoNumber(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        Map<String, Object> rule = store.map(body.get("autoNumberDto"));
        Date now = new Date();
        String slice = new SimpleDateFormat(RESET_SLICES[intOf(rule.get("resetMode"), 0)]).format(now);
        String key = body.get("dataCode") + ":" + body.get("fieldCode") + ":" + slice;
        long number;
        synchronized (tenant.autoNumbers) {
            number = tenant.autoNumbers.getOrDefault(key, (long) intOf(rule.get("initialValue"), 1));
            if (!Boolean.FALSE.equals(body.get("needIncr"))) {
                tenant.autoNumbers.put(key, number + 1);
            }
        }
        int type = intOf(rule.get("autoNumberType"), 0);
        String prefix = type == 1 || rule.get("prefix") == null ? "" : String.valueOf(rule.get("prefix"));
        String date = type == 0 ? "" : new SimpleDateFormat(DATE_PATTERNS[intOf(rule.get("datePrefixFormat"), 0)]).format(now);
        String digits = String.valueOf(number);
        return prefix + date + "0".repeat(Math.max(0, intOf(rule.get("minDigit"), 0) - digits.length())) + digits;
    }

    @PostMapping("/biz/model/relation/listBizModelRelationByCode")
    public List<Map<String, Object>> listBizModelRelationByCode(@RequestBody Map<String, Object> body) {
        List<Object> dataCodes = store.values(body.get("dataCodeList"));
        dataCodes.add(body.get("dataCode"));
        return store.tenant(body).modelRelations.stream()
                .filter(relation -> dataCodes.contains(relation.get("primaryCode")) || dataCodes.contains(relation.get("relatedCode")))
                .collect(Collectors.toList());
    }

    @PostMapping("/dynamic/datasource/bizModel/batchCreateOrUpdateTable")
    public List<Map<String, Object>> batchCreateOrUpdateTable(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        List<Map<String, Object>> models = store.list(body.get("dataModelTransferDtoList"));
        if (models.isEmpty()) {
            models = store.values(body.get("dataCodeList")).stream().map(dataCode -> store.model(tenant, dataCode))
                    .collect(Collectors.toList());
        }
        List<Map<String, Object>> ddls = new ArrayList<>();
        for (Map<String, Object> model : models) {
            String table = dataCodeOf(model);
            List<String> existing = store.columns(tenant, table);
            List<String> statements = new ArrayList<>();
            List<String> columns = new ArrayList<>();
            for (Map<String, Object> field : fields(model)) {
                String column = RunDataStore.quote(String.valueOf(field.get("fieldCode"))) + " " + columnType(field);
                if (existing.isEmpty()) {
                    columns.add(column);
                } else if (!existing.contains(String.valueOf(field.get("fieldCode")))) {
                    statements.add("ALTER TABLE " + RunDataStore.quote(table) + " ADD COLUMN " + column);
                }
            }
            if (existing.isEmpty()) {
                statements.add("CREATE TABLE " + RunDataStore.quote(table) + " (\"uid\" VARCHAR(64) PRIMARY KEY, "
                        + "\"creator\" VARCHAR(64), \"create_time\" TIMESTAMP, \"update_time\" TIMESTAMP"
                        + columns.stream().map(column -> ", " + column).collect(Collectors.joining()) + ")");
            }
            statements.forEach(tenant.jdbc::execute);
            Map<String, Object> ddl = new LinkedHashMap<>();
            ddl.put("dataCode", table);
            ddl.put("ddl", String.join(";\n", statements));
            ddls.add(ddl);
        }
        return ddls;
    }

    @PostMapping("/dynamic/datasource/bizModel/deleteByKeyValue")
    public Boolean deleteByKeyValue(@RequestBody Map<String, Object> body) {
        return store.tenant(body).jdbc.update("DELETE FROM " + RunDataStore.quote((String) body.get("dataCode"))
                + " WHERE " + RunDataStore.quote((String) body.get("key")) + " = ?", body.get("value")) > 0;
    }

    @PostMapping("/dynamic/datasource/bizModel/queryListByLookupKeys")
    public List<Map<String, Object>> queryListByLookupKeys(@RequestBody Map<String, Object> body) {
        List<Object> values = store.values(body.get("values"));
        if (values.isEmpty()) {
            return new ArrayList<>();
        }
        return store.tenant(body).jdbc.queryForList("SELECT * FROM " + RunDataStore.quote((String) body.get("dataCode"))
                + " WHERE " + lookup(body) + " IN (" + values.stream().map(value -> "?").collect(Collectors.joining(", ")) + ")",
                values.toArray());
    }

    @PostMapping("/dynamic/datasource/bizModel/queryCountByLookupKeys")
    public Integer queryCountByLookupKeys(@RequestBody Map<String, Object> body) {
        return store.tenant(body).jdbc.queryForObject("SELECT COUNT(*) FROM " + RunDataStore.quote((String) body.get("dataCode"))
                + " WHERE " + lookup(body) + " = ?", Integer.class, body.get("value"));
    }

    @PostMapping("/dynamic/datasource/bizModel/getTableInfoList")
    public Map<String, Object> getTableInfoList(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        List<String> tables = tenant.jdbc.queryForList("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE "
                + "TABLE_SCHEMA = 'public' AND TABLE_NAME LIKE ? ORDER BY TABLE_NAME", String.class,
                "%" + (body.get("tableName") == null ? "" : body.get("tableName")) + "%");
        int pageSize = intOf(body.get("pageSize"), 10);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", tables.stream().skip((long) (intOf(body.get("pageIndex"), 1) - 1) * pageSize).limit(pageSize)
                .map(table -> {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("tableName", table);
                    info.put("tableRows", tenant.jdbc.queryForObject("SELECT COUNT(*) FROM " + RunDataStore.quote(table), Long.class));
                    return info;
                }).collect(Collectors.toList()));
        page.put("total", tables.size());
        return page;
    }

    @PostMapping("/dynamic/datasource/bizModel/getBizModelColumns")
    public List<Map<String, Object>> getBizModelColumns(@RequestBody Map<String, Object> body) {
        return describe(body).stream().map(column -> {
            Map<String, Object> schema = new LinkedHashMap<>();
            schema.put("columnName", column.get("column_name"));
            schema.put("columnType", String.valueOf(column.get("type_name")).toUpperCase());
            schema.put("nullable", "YES".equals(column.get("is_nullable")));
            return schema;
        }).collect(Collectors.toList());
    }

    @PostMapping("/dynamic/datasource/bizModel/getBizModelDataFieldByColumn")
    public List<Map<String, Object>> getBizModelDataFieldByColumn(@RequestBody Map<String, Object> body) {
        return describe(body).stream().map(column -> {
            String type = String.valueOf(column.get("type_name")).toUpperCase();
            Map<String, Object> field = new LinkedHashMap<>();
            field.put("fieldCode", column.get("column_name"));
            field.put("fieldName", column.get("column_name"));
            field.put("fieldType", type.contains("INT") ? "bigint" : type.contains("DECIMAL") || type.contains("DOUBLE") ? "decimal"
                    : type.contains("TIMESTAMP") ? "timestamp" : type.contains("BOOLEAN") ? "boolean" : "varchar");
            field.put("length", column.get("character_maximum_length") == null ? 0
                    : Math.min(Integer.MAX_VALUE, ((Number) column.get("character_maximum_length")).longValue()));
            field.put("isNullable", "YES".equals(column.get("is_nullable")) ? 1 : 0);
            field.put("isPrimary", "uid".equals(column.get("column_name")) ? 1 : 0);
            return field;
        }).collect(Collectors.toList());
    }

    private List<Map<String, Object>> describe(Map<String, Object> body) {
        String table = (String) (body.get("tableName") != null ? body.get("tableName") : body.get("dataCode"));
        List<Map<String, Object>> columns = store.tenant(body).jdbc.queryForList("SELECT COLUMN_NAME, TYPE_NAME, IS_NULLABLE, "
                + "CHARACTER_MAXIMUM_LENGTH FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'public' AND TABLE_NAME = ? "
                + "ORDER BY ORDINAL_POSITION", table);
        if (columns.isEmpty()) {
            throw new StubException("404", "表不存在: " + table);
        }
        return columns;
    }

    private String lookup(Map<String, Object> body) {
        return store.values(body.get("lookUpKeys")).stream()
                .map(key -> "COALESCE(CAST(" + RunDataStore.quote(String.valueOf(key)) + " AS VARCHAR), '')")
                .collect(Collectors.joining(" || "));
    }

    private List<Map<String, Object>> fields(Map<String, Object> model) {
        Object fieldModel = model.get("fieldModel");
        return fieldModel == null ? new ArrayList<>() : store.list(store.read(String.valueOf(fieldModel), List.class));
    }

    private static String columnType(Map<String, Object> field) {
        switch (String.valueOf(field.get("fieldType"))) {
            case "bigint":
                return "BIGINT";
            case "decimal":
                return "DECIMAL(20, 6)";
            case "timestamp":
                return "TIMESTAMP";
            case "boolean":
                return "BOOLEAN";
            case "varchar":
                int length = intOf(field.get("length"), 0);
                return "VARCHAR(" + (length > 0 ? length : 255) + ")";
            default:
                return "VARCHAR";
        }
    }

    static String dataCodeOf(Map<String, Object> model) {
        return String.valueOf(model.get("dataCode") != null ? model.get("dataCode") : model.get("code"));
    }

    static int intOf(Object value, int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
