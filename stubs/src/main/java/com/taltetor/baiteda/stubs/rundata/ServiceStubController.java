package com.taltetor.baiteda.stubs.rundata;

import com.taltetor.baiteda.stubs.StubApps;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 运行态数据服务的替身(stand-in), 仅供测试与示例使用: 服务发布与执行、服务关联、公式重算、变更日志、卸载.
 * handleSvc 在服务所属模型的 H2 表上执行服务模式(insert / update / delete / selectOne / selectMore / count / batch_*),
 * 只执行默认方式的服务, 不执行 SQL、Groovy、HTTP 等方式的服务编排, 不做数据权限与显示值翻译.
 */
@RestController
@RequestMapping("/run_data/api/v1/sp")
public class ServiceStubController {

    private final RunDataStore store;

    public ServiceStubController(RunDataStore store) {
        this.store = store;
    }

    @PostMapping({"/bizSvc/publishSvc", "/runData/publishSvc"})
    public Boolean publishSvc(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        for (Map<String, Object> svc : store.list(body.get("publishBizSvcDtoList"))) {
            svc.putIfAbsent("tenantId", body.get("tenantId"));
            svc.putIfAbsent("appId", body.get("appId"));
            tenant.services.put(String.valueOf(svc.get("svcCode")), svc);
        }
        tenant.svcRelations.addAll(store.list(body.get("publishBizSvcRelationDtoList")));
        return true;
    }

    @PostMapping("/bizSvc/listSvcByAppId")
    public List<Map<String, Object>> listSvcByAppId(@RequestBody Map<String, Object> body) {
        return store.tenant(body).services.values().stream()
                .filter(svc -> Objects.equals(body.get("appId"), svc.get("appId"))).collect(Collectors.toList());
    }

    @PostMapping("/bizSvc/listSvcBySvcCodeList")
    public List<Map<String, Object>> listSvcBySvcCodeList(@RequestBody Map<String, Object> body) {
        List<Object> svcCodes = store.values(body.get("svcCodeList"));
        return store.tenant(body).services.values().stream()
                .filter(svc -> svcCodes.contains(svc.get("svcCode"))).collect(Collectors.toList());
    }

    @PostMapping("/bizSvc/getSvcCode")
    public String getSvcCode(@RequestBody Map<String, Object> body) {
        return store.tenant(body).services.values().stream()
                .filter(svc -> Objects.equals(body.get("dataCode"), svc.get("dataCode")) && Objects.equals(body.get("svcMode"), svc.get("svcMode")))
                .map(svc -> (String) svc.get("svcCode")).findFirst()
                .orElseThrow(() -> new StubException("404", "服务不存在: " + body.get("dataCode") + "/" + body.get("svcMode")));
    }

    @PostMapping("/bizSvc/querySvc")
    public Map<String, Object> getSvcDto(@RequestBody Map<String, Object> body) {
        return describe(service(store.tenant(body), body.get("svcCode")));
    }

    @PostMapping("/bizSvc/handleSvc")
    public Map<String, Object> handleSvc(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        Map<String, Object> svc = service(tenant, body.get("svcCode"));
        Map<String, Object> param = store.map(body.get("exeSvcParam"));
        Map<String, Object> saveDatas = new LinkedHashMap<>(store.map(param.get("saveDatas")));
        Map<String, Object> variables = store.map(body.get("variableMap"));
        for (Map<String, Object> item : store.list(body.get("paramRelationItems"))) {
            Object value = Objects.equals(1, item.get("dataType")) ? item.get("value") : variables.get(String.valueOf(item.get("value")));
            saveDatas.put(String.valueOf(item.get("paramCode")), value);
        }
        String table = String.valueOf(svc.get("dataCode"));
        List<String> columns = store.columns(tenant, table);
        if (columns.isEmpty()) {
            throw new StubException("404", "模型表不存在: " + table);
        }
        SvcRun run = new SvcRun(tenant, table, columns, body);
        Object result;
        switch (String.valueOf(svc.get("svcMode"))) {
            case "insert":
                result = output(true, run.insert(saveDatas));
                break;
            case "update":
                Map<String, Object> updated = run.update(saveDatas);
                result = output(updated != null, updated);
                break;
            case "delete":
                Map<String, Object> deleted = run.delete(saveDatas);
                result = output(deleted != null, deleted);
                break;
            case "selectOne":
                result = output(true, run.selectOne(saveDatas));
                break;
            case "selectMore":
                result = run.selectMore(store.map(param.get("query")));
                break;
            case "count":
                result = run.count(saveDatas);
                break;
            case "batch_save":
                result = output(true, store.list(param.get("saveDatasList")).stream().map(run::insert).collect(Collectors.toList()));
                break;
            case "batch_modify":
                List<Map<String, Object>> modified = store.list(param.get("saveDatasList")).stream().map(run::update).collect(Collectors.toList());
                result = output(!modified.contains(null), modified);
                break;
            case "batch_remove":
                List<Map<String, Object>> removed = store.list(param.get("saveDatasList")).stream().map(run::delete).collect(Collectors.toList());
                result = output(!removed.contains(null), removed);
                break;
            default:
                throw new StubException("400", "不支持的服务模式: " + svc.get("svcMode"));
        }
        Map<String, Object> answer = describe(svc);
        answer.put("isComplete", true);
        answer.put("result", result);
        return answer;
    }

    @PostMapping("/runData/uninstallRunData")
    public Boolean uninstallRunData(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        boolean removed = tenant.services.values().removeIf(svc -> Objects.equals(body.get("appId"), svc.get("appId")));
        for (Map<String, Object> model : new ArrayList<>(tenant.models.values())) {
            if (Objects.equals(body.get("appId"), model.get("appId"))) {
                String dataCode = ModelStubController.dataCodeOf(model);
                tenant.models.remove(dataCode);
                tenant.modelRelations.removeIf(relation -> dataCode.equals(relation.get("primaryCode")) || dataCode.equals(relation.get("relatedCode")));
                tenant.jdbc.execute("DROP TABLE IF EXISTS " + RunDataStore.quote(dataCode));
                removed = true;
            }
        }
        return removed;
    }

    @PostMapping("/svc/relation/listSvcRelation")
    public List<Map<String, Object>> listSvcRelation(@RequestBody Map<String, Object> body) {
        return store.tenant(body).svcRelations.stream()
                .filter(relation -> List.of("appId", "referCode", "referType").stream()
                        .allMatch(key -> body.get(key) == null || Objects.equals(body.get(key), relation.get(key))))
                .collect(Collectors.toList());
    }

    @PostMapping("/svc/relation/getRelationFieldCode")
    public String getRelationFieldCode(@RequestBody Map<String, Object> body) {
        return store.tenant(body).modelRelations.stream()
                .filter(relation -> Objects.equals(body.get("dataCode"), relation.get("primaryCode"))
                        && Objects.equals(body.get("subDataCode"), relation.get("relatedCode")))
                .map(relation -> (String) relation.get("relateMapping")).findFirst()
                .orElseThrow(() -> new StubException("404", "模型关联不存在: " + body.get("dataCode") + "/" + body.get("subDataCode")));
    }

    /**
     * 已发布模型中有该字段的公式时返回 true
     */
    @PostMapping("/calculation/calculation")
    public Boolean recalculate(@RequestBody Map<String, Object> body) {
        return store.list(store.model(store.tenant(body), body.get("dataCode")).get("formulaDtoList")).stream()
                .anyMatch(formula -> Objects.equals(body.get("fieldCode"), formula.get("fieldCode")));
    }

    /**
     * 把 handleSvc 在该事务下的变更保存为一条变更日志
     */
    @PostMapping("/change/log/saveChangeLogList")
    public Boolean saveChangeLogList(@RequestBody Map<String, Object> body) {
        RunDataTenant tenant = store.tenant(body);
        List<Map<String, Object>> events = tenant.pendingChanges.remove(String.valueOf(body.get("transactionId")));
        if (events == null) {
            return false;
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("operator", Map.of("userId", String.valueOf(events.get(0).remove("userId")), "userName", ""));
        events.forEach(event -> event.remove("userId"));
        log.put("operationTime", StubApps.platformTime());
        log.put("transactionId", body.get("transactionId"));
        log.put("operationActionType", "SERVICE");
        log.put("operationType", events.get(0).get("operationType"));
        log.put("event", events);
        tenant.changeLogs.add(log);
        return true;
    }

    @PostMapping("/change/log/listChangeLog")
    public List<Map<String, Object>> listChangeLog(@RequestBody Map<String, Object> body) {
        return store.tenant(body).changeLogs.stream()
                .filter(log -> store.list(log.get("event")).stream().anyMatch(event -> Objects.equals(body.get("dataCode"), event.get("elementName"))
                        && (body.get("dataUid") == null || Objects.equals(body.get("dataUid"), event.get("elementId")))))
                .collect(Collectors.toList());
    }

    @PostMapping("/change/log/refreshChangeLog")
    public Boolean refreshChangeLog(@RequestBody Map<String, Object> body) {
        return store.tenant(body).models.containsKey(String.valueOf(body.get("dataCode")));
    }

    private Map<String, Object> service(RunDataTenant tenant, Object svcCode) {
        Map<String, Object> svc = tenant.services.get(String.valueOf(svcCode));
        if (svc == null) {
            throw new StubException("404", "服务不存在: " + svcCode);
        }
        return svc;
    }

    private static Map<String, Object> describe(Map<String, Object> svc) {
        Map<String, Object> dto = new LinkedHashMap<>();
        for (String key : List.of("tenantId", "appId", "svcCode", "name", "dataCode")) {
            dto.put(key, svc.get(key));
        }
        dto.put("desc", svc.get("descr"));
        dto.put("dataSvcCategory", svc.get("svcCategory"));
        dto.put("dataSvcMode", svc.get("svcMode"));
        dto.put("dataSvcOpMode", svc.get("svcOpMode"));
        return dto;
    }

    private static Map<String, Object> output(boolean success, Object value) {
        Map<String, Object> output = new LinkedHashMap<>();
        output.put("isSuccess", success);
        output.put("value", value);
        return output;
    }

    /**
     * 一次服务执行: 在模型表上读写, 记录该事务的变更事件
     */
    private class SvcRun {
        private final RunDataTenant tenant;
        private final String dataCode;
        private final String table;
        private final List<String> columns;
        private final Object userId;
        private final String transactionId;

        SvcRun(RunDataTenant tenant, String table, List<String> columns, Map<String, Object> body) {
            this.tenant = tenant;
            this.dataCode = table;
            this.table = RunDataStore.quote(table);
            this.columns = columns;
            this.userId = body.get("userId");
            this.transactionId = (String) body.get("transactionId");
        }

        Map<String, Object> insert(Map<String, Object> saveDatas) {
            Map<String, Object> fields = known(saveDatas);
            Map<String, Object> row = new LinkedHashMap<>(fields);
            row.putIfAbsent("uid", StubApps.newId());
            Timestamp now = new Timestamp(System.currentTimeMillis());
            row.put("creator", userId);
            row.put("create_time", now);
            row.put("update_time", now);
            tenant.jdbc.update("INSERT INTO " + table + " (" + row.keySet().stream().map(RunDataStore::quote).collect(Collectors.joining(", "))
                    + ") VALUES (" + row.keySet().stream().map(key -> "?").collect(Collectors.joining(", ")) + ")", row.values().toArray());
            Map<String, Object> inserted = byUid(row.get("uid"));
            fields.keySet().stream().filter(field -> !"uid".equals(field))
                    .forEach(field -> change("INSERT", inserted, field, null, inserted.get(field)));
            return inserted;
        }

        Map<String, Object> update(Map<String, Object> saveDatas) {
            Map<String, Object> before = byUid(saveDatas.get("uid"));
            if (before == null) {
                return null;
            }
            Map<String, Object> fields = known(saveDatas);
            Map<String, Object> values = new LinkedHashMap<>(fields);
            values.remove("uid");
            values.put("update_time", new Timestamp(System.currentTimeMillis()));
            List<Object> args = new ArrayList<>(values.values());
            args.add(before.get("uid"));
            tenant.jdbc.update("UPDATE " + table + " SET " + values.keySet().stream().map(key -> RunDataStore.quote(key) + " = ?")
                    .collect(Collectors.joining(", ")) + " WHERE \"uid\" = ?", args.toArray());
            Map<String, Object> after = byUid(before.get("uid"));
            fields.keySet().stream().filter(field -> !Objects.equals(before.get(field), after.get(field)))
                    .forEach(field -> change("UPDATE", after, field, before.get(field), after.get(field)));
            return after;
        }

        Map<String, Object> delete(Map<String, Object> saveDatas) {
            Map<String, Object> before = byUid(saveDatas.get("uid"));
            if (before != null) {
                tenant.jdbc.update("DELETE FROM " + table + " WHERE \"uid\" = ?", before.get("uid"));
                change("DELETE", before, null, null, null);
            }
            return before;
        }

        Map<String, Object> selectOne(Map<String, Object> conditions) {
            Map<String, Object> known = known(conditions);
            String where = known.keySet().stream().map(key -> RunDataStore.quote(key) + " = ?").collect(Collectors.joining(" AND "));
            List<Map<String, Object>> rows = tenant.jdbc.queryForList("SELECT * FROM " + table + " WHERE "
                    + (where.isEmpty() ? "1 = 1" : where) + " LIMIT 1", known.values().toArray());
            return rows.isEmpty() ? null : rows.get(0);
        }

        Map<String, Object> selectMore(Map<String, Object> query) {
            StringBuilder where = new StringBuilder(" WHERE 1 = 1");
            List<Object> args = new ArrayList<>();
            for (Map<String, Object> criterion : store.list(query.get("queryCriteria"))) {
                List<Object> values = store.values(criterion.get("value"));
                if (columns.contains(String.valueOf(criterion.get("columnName"))) && !values.isEmpty()) {
                    where.append(" AND ").append(RunDataStore.quote(String.valueOf(criterion.get("columnName")))).append(" IN (")
                            .append(values.stream().map(value -> "?").collect(Collectors.joining(", "))).append(")");
                    args.addAll(values);
                }
            }
            if (StringUtils.hasText((String) query.get("filterSql"))) {
                where.append(" AND (").append(query.get("filterSql")).append(")");
            }
            String order = store.map(query.get("sortCriteria")).entrySet().stream().filter(sort -> columns.contains(sort.getKey()))
                    .map(sort -> RunDataStore.quote(sort.getKey()) + ("desc".equalsIgnoreCase(String.valueOf(sort.getValue())) ? " DESC" : " ASC"))
                    .collect(Collectors.joining(", "));
            int pageIndex = ModelStubController.intOf(query.get("pageIndex"), 1);
            int pageSize = ModelStubController.intOf(query.get("pageSize"), 10);
            Long total = tenant.jdbc.queryForObject("SELECT COUNT(*) FROM " + table + where, Long.class, args.toArray());
            args.add(pageSize);
            args.add((long) (pageIndex - 1) * pageSize);
            Map<String, Object> page = output(true, tenant.jdbc.queryForList("SELECT * FROM " + table + where
                    + (order.isEmpty() ? "" : " ORDER BY " + order) + " LIMIT ? OFFSET ?", args.toArray()));
            page.put("total", total);
            page.put("pageIndex", pageIndex);
            page.put("pageSize", pageSize);
            return page;
        }

        Long count(Map<String, Object> conditions) {
            Map<String, Object> known = known(conditions);
            String where = known.keySet().stream().map(key -> " AND " + RunDataStore.quote(key) + " = ?").collect(Collectors.joining());
            return tenant.jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE 1 = 1" + where, Long.class, known.values().toArray());
        }

        private Map<String, Object> byUid(Object uid) {
            List<Map<String, Object>> rows = tenant.jdbc.queryForList("SELECT * FROM " + table + " WHERE \"uid\" = ?", String.valueOf(uid));
            return rows.isEmpty() ? null : rows.get(0);
        }

        /**
         * 只保留表中存在的字段, 列表与对象值存为 JSON
         */
        private Map<String, Object> known(Map<String, Object> data) {
            Map<String, Object> known = new LinkedHashMap<>();
            data.forEach((key, value) -> {
                if (columns.contains(key)) {
                    known.put(key, value instanceof Map || value instanceof List ? store.json(value) : value);
                }
            });
            return known;
        }

        private void change(String operationType, Map<String, Object> row, String field, Object sourceValue, Object resultValue) {
            if (!StringUtils.hasText(transactionId)) {
                return;
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("elementId", row.get("uid"));
            event.put("elementName", dataCode);
            event.put("fieldCode", field);
            event.put("operationType", operationType);
            event.put("sourceValue", sourceValue);
            event.put("resultValue", resultValue);
            event.put("userId", userId);
            tenant.pendingChanges.computeIfAbsent(transactionId, key -> new ArrayList<>()).add(event);
        }
    }
}
