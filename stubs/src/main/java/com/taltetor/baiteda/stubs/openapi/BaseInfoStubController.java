package com.taltetor.baiteda.stubs.openapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.taltetor.baiteda.stubs.StubApps;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * 开放接口基础信息(/ego_base_info)的替身(stand-in), 仅供测试与示例使用: 人员、部门、角色按租户保存在内存中.
 * 租户取参数中的 tenantId / tenant_id, 没有时取签名的 tenant_id. 系统管理员取人员的 sysAdmin.
 */
@RestController
@RequestMapping("/ego_base_info")
public class BaseInfoStubController {

    private final OpenApiGuard guard;
    /**
     * 租户ID -> 人员ID / 部门ID / 角色编码 -> 记录
     */
    private final Map<String, Map<String, Map<String, Object>>> tenantEmployees = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tenantDepartments = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tenantGroups = new ConcurrentHashMap<>();

    public BaseInfoStubController(OpenApiGuard guard) {
        this.guard = guard;
    }

    @PostMapping("/api/employee/getEmployeeByEmpId")
    public Map<String, Object> getEmployeeByEmpId(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        return OpenApiGuard.ok(found(employees(body, query).get(query.path("employee_id").asText()), "人员"));
    }

    @PostMapping("/v1/open/sso/service")
    public Map<String, Object> getEmployeeByCode(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        String code = query.path("code").asText();
        return OpenApiGuard.ok(found(employees(body, query).values().stream()
                .filter(employee -> code.equals(employee.get("code"))).findFirst().orElse(null), "人员"));
    }

    @PostMapping("/api/employee/syncEmployee")
    public Map<String, Object> syncEmployee(@RequestBody Map<String, String> body) {
        JsonNode sync = guard.bodySigned(body);
        sync(employees(body, sync), sync, "employeeList", "deleteEmployeeIds", "employeeId");
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/employee/createOrUpdateEmployee")
    public Map<String, Object> createOrUpdateEmployee(@RequestBody Map<String, String> body) {
        JsonNode employee = guard.bodySigned(body);
        upsert(employees(body, employee), employee, "employeeId");
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/department/syncDept")
    public Map<String, Object> syncDept(@RequestBody Map<String, String> body) {
        JsonNode sync = guard.bodySigned(body);
        sync(departments(body, sync), sync, "departmentList", "deleteDepartmentIds", "departmentId");
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/department/getMainDeptByEid")
    public Map<String, Object> getMainDeptByEid(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        Map<String, Object> employee = found(employees(body, query).get(query.path("employeeId").asText()), "人员");
        return OpenApiGuard.ok(jsonResult(found(departments(body, query).get(employee.get("departmentId")), "部门")));
    }

    @PostMapping("/api/department/createOrUpdateDept")
    public Map<String, Object> createOrUpdateDept(@RequestBody Map<String, String> body) {
        JsonNode department = guard.bodySigned(body);
        return OpenApiGuard.ok(jsonResult(upsert(departments(body, department), department, "departmentId")));
    }

    @PostMapping("/api/department/deleteDept")
    public Map<String, Object> deleteDept(@RequestBody Map<String, String> body) {
        JsonNode department = guard.bodySigned(body);
        return OpenApiGuard.ok(departments(body, department).remove(department.path("departmentId").asText()) != null);
    }

    @PostMapping("/api/department/getAllDeptListByParentId")
    public Map<String, Object> getAllDeptListByParentId(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        Map<String, Map<String, Object>> departments = departments(body, query);
        List<Map<String, Object>> result = new ArrayList<>();
        List<String> parents = Collections.singletonList(query.path("parentDepartmentId").asText());
        for (int level = 0; level < query.path("displayLevel").asInt(1) && !parents.isEmpty(); level++) {
            List<String> currentParents = parents;
            List<Map<String, Object>> children = departments.values().stream()
                    .filter(department -> currentParents.contains(department.get("parentDepartmentId")))
                    .collect(Collectors.toList());
            result.addAll(children);
            parents = children.stream().map(department -> (String) department.get("departmentId")).collect(Collectors.toList());
        }
        return OpenApiGuard.ok(jsonResult(result));
    }

    @PostMapping("/api/group/isSysAdmin")
    public Map<String, Object> isSysAdmin(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        Map<String, Object> employee = employees(body, query).get(query.path("employeeId").asText());
        return OpenApiGuard.ok(employee != null && Boolean.TRUE.equals(employee.get("sysAdmin")));
    }

    @PostMapping("/api/group/selectGroup")
    public Map<String, Object> selectGroup(@RequestBody Map<String, String> body) {
        JsonNode query = guard.bodySigned(body);
        Map<String, Map<String, Object>> groups = groups(body, query);
        String groupName = query.path("groupName").asText("");
        List<Map<String, Object>> matched = groups.values().stream()
                .filter(group -> String.valueOf(group.get("groupName")).contains(groupName))
                .map(group -> {
                    Map<String, Object> row = new LinkedHashMap<>(group);
                    Map<String, Object> parent = groups.get(group.get("parentCode"));
                    row.put("parentName", parent == null ? null : parent.get("groupName"));
                    return row;
                }).collect(Collectors.toList());
        int pageSize = query.path("pageSize").asInt(10);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", matched.stream().skip((long) (query.path("pageIndex").asInt(1) - 1) * pageSize)
                .limit(pageSize).collect(Collectors.toList()));
        page.put("total", matched.size());
        return OpenApiGuard.ok(page);
    }

    @PostMapping("/api/group/saveGroup")
    public Map<String, Object> saveGroup(@RequestBody Map<String, String> body) {
        JsonNode group = guard.bodySigned(body);
        createGroup(body, group).remove("parentCode");
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/group/saveGroupAndRelation")
    public Map<String, Object> saveGroupAndRelation(@RequestBody Map<String, String> body) {
        JsonNode group = guard.bodySigned(body);
        checkParent(groups(body, group), group);
        createGroup(body, group);
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/group/updateGroupAndRelation")
    public Map<String, Object> updateGroupAndRelation(@RequestBody Map<String, String> body) {
        JsonNode group = guard.bodySigned(body);
        Map<String, Map<String, Object>> groups = groups(body, group);
        found(groups.get(group.path("groupCode").asText()), "角色");
        checkParent(groups, group);
        upsert(groups, group, "groupCode");
        return OpenApiGuard.ok(true);
    }

    @PostMapping("/api/group/deleteGroup")
    public Map<String, Object> deleteGroup(@RequestBody Map<String, String> body) {
        JsonNode param = guard.bodySigned(body);
        Map<String, Map<String, Object>> groups = groups(body, param);
        boolean deleted = groups.remove(param.path("groupCode").asText()) != null;
        for (JsonNode groupCode : param.path("groupCodes")) {
            deleted |= groups.remove(groupCode.asText()) != null;
        }
        return OpenApiGuard.ok(deleted);
    }

    private Map<String, Object> createGroup(Map<String, String> body, JsonNode group) {
        Map<String, Map<String, Object>> groups = groups(body, group);
        if (groups.containsKey(group.path("groupCode").asText())) {
            throw new StubException(OpenApiGuard.BAD_REQUEST, "角色已存在: " + group.path("groupCode").asText());
        }
        Map<String, Object> created = upsert(groups, group, "groupCode");
        created.put("tenantId", tenantOf(body, group));
        created.put("status", 1);
        created.put("deleted", 0);
        created.put("createTime", StubApps.platformTime());
        return created;
    }

    private static void checkParent(Map<String, Map<String, Object>> groups, JsonNode group) {
        String parentCode = group.path("parentCode").asText(null);
        if (parentCode != null && !groups.containsKey(parentCode)) {
            throw new StubException(OpenApiGuard.BAD_REQUEST, "上级角色不存在: " + parentCode);
        }
    }

    private void sync(Map<String, Map<String, Object>> store, JsonNode sync, String listField, String deleteField, String idField) {
        if (sync.path("cleanAll").asBoolean(false)) {
            store.clear();
        }
        sync.path(listField).forEach(record -> upsert(store, record, idField));
        sync.path(deleteField).forEach(id -> store.remove(id.asText()));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> upsert(Map<String, Map<String, Object>> store, JsonNode record, String idField) {
        Map<String, Object> values = guard.convert(record, Map.class);
        values.remove("tenantId");
        values.values().removeIf(value -> value == null);
        Map<String, Object> stored = store.computeIfAbsent(record.path(idField).asText(), id -> new LinkedHashMap<>());
        stored.putAll(values);
        return stored;
    }

    private static Map<String, Object> found(Map<String, Object> record, String what) {
        if (record == null) {
            throw new StubException(OpenApiGuard.NOT_FOUND, what + "不存在");
        }
        return record;
    }

    private static Map<String, Object> jsonResult(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", "SUCCESS");
        result.put("data", data);
        return result;
    }

    private static String tenantOf(Map<String, String> body, JsonNode argument) {
        String tenantId = argument.path("tenantId").asText(argument.path("tenant_id").asText(""));
        return tenantId.isEmpty() ? body.get("tenant_id") : tenantId;
    }

    private Map<String, Map<String, Object>> employees(Map<String, String> body, JsonNode argument) {
        return OpenApiGuard.tenant(tenantEmployees, tenantOf(body, argument));
    }

    private Map<String, Map<String, Object>> departments(Map<String, String> body, JsonNode argument) {
        return OpenApiGuard.tenant(tenantDepartments, tenantOf(body, argument));
    }

    private Map<String, Map<String, Object>> groups(Map<String, String> body, JsonNode argument) {
        return OpenApiGuard.tenant(tenantGroups, tenantOf(body, argument));
    }

}
