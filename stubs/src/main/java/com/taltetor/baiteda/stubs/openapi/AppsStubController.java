package com.taltetor.baiteda.stubs.openapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.taltetor.baiteda.stubs.StubApps;
import com.taltetor.baiteda.stubs.StubException;

import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * 开放接口(/apps)的替身(stand-in), 仅供测试与示例使用: 数据服务、签名参数、流程、附件、页面草稿, 数据按租户保存在内存中.
 * 数据服务编码为 "应用ID_数据编码_模式"; selectMore 只按 queryCriteria 过滤, 不解析 filterSql 与 dataFilters.
 * 流程只有一个审批节点: 提交即保存表单数据并为发起人生成一个待办, 审批后流程结束.
 */
@RestController
@RequestMapping("/apps/api/v1")
public class AppsStubController {

    private static final List<String> MODES = List.of("batch_modify", "batch_save", "selectMore", "selectOne",
            "insert", "update", "delete");

    private final OpenApiGuard guard;
    /**
     * 租户ID -> "应用ID_数据编码" -> uid -> 数据行
     */
    private final Map<String, Map<String, Map<String, Map<String, Object>>>> tenantRows = new ConcurrentHashMap<>();
    /**
     * 租户ID -> 流程实例ID -> 流程实例; 租户ID -> 任务ID -> 待办任务
     */
    private final Map<String, Map<String, Map<String, Object>>> tenantInstances = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tenantTasks = new ConcurrentHashMap<>();
    /**
     * 租户ID -> 草稿ID -> 草稿; 租户ID -> 文件ID -> 文件信息
     */
    private final Map<String, Map<String, Map<String, Object>>> tenantDrafts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> tenantFiles = new ConcurrentHashMap<>();

    public AppsStubController(OpenApiGuard guard) {
        this.guard = guard;
    }

    @PostMapping("/public/dataSvc/handleDataBySvcCode")
    public Map<String, Object> handleDataBySvcCode(@RequestBody Map<String, String> body) {
        JsonNode dto = guard.bodySigned(body);
        String appId = dto.path("appId").asText(body.get("app_id"));
        String svcCode = dto.path("svcCode").asText();
        String mode = MODES.stream().filter(m -> svcCode.startsWith(appId + "_") && svcCode.endsWith("_" + m)
                && svcCode.length() > appId.length() + m.length() + 2).findFirst()
                .orElseThrow(() -> new StubException(OpenApiGuard.NOT_FOUND, "数据服务不存在: " + svcCode));
        Map<String, Map<String, Object>> rows = rows(body.get("tenant_id"),
                svcCode.substring(0, svcCode.length() - mode.length() - 1));
        Map<String, Object> saveDatas = toMap(dto.path("saveDatas"));
        switch (mode) {
            case "insert":
                return OpenApiGuard.ok(output(true, insert(rows, saveDatas)));
            case "update":
                Map<String, Object> updated = update(rows, saveDatas);
                return OpenApiGuard.ok(output(updated != null, updated));
            case "delete":
                Map<String, Object> deleted = rows.remove(String.valueOf(saveDatas.get("uid")));
                return OpenApiGuard.ok(output(deleted != null, deleted));
            case "selectOne":
                return OpenApiGuard.ok(output(true, rows.values().stream()
                        .filter(row -> saveDatas.entrySet().stream().allMatch(e -> same(row.get(e.getKey()), e.getValue())))
                        .findFirst().orElse(null)));
            case "selectMore":
                return OpenApiGuard.ok(selectMore(rows, dto.path("query")));
            case "batch_save":
                List<Object> inserted = new ArrayList<>();
                dto.path("saveDatasList").forEach(data -> inserted.add(insert(rows, toMap(data))));
                return OpenApiGuard.ok(output(true, inserted));
            default:
                List<Object> modified = new ArrayList<>();
                dto.path("saveDatasList").forEach(data -> modified.add(update(rows, toMap(data))));
                return OpenApiGuard.ok(output(!modified.contains(null), modified));
        }
    }

    @PostMapping("/public/signature/getSignatureParam")
    public Map<String, Object> getSignatureParam(@RequestBody Map<String, String> body) {
        String owner = guard.tokenOwner(guard.bodySigned(body).path("tempAccessToken").asText(null));
        if (owner == null) {
            throw new StubException(OpenApiGuard.NOT_FOUND, "临时访问令牌无效");
        }
        String[] tenantAndApp = owner.split(":", 2);
        Map<String, Object> signVerify = new LinkedHashMap<>();
        signVerify.put("tenantId", tenantAndApp[0]);
        signVerify.put("accessAppId", tenantAndApp[1]);
        signVerify.put("accessAppSecret", guard.secretOf(tenantAndApp[1]));
        return OpenApiGuard.ok(signVerify);
    }

    @PostMapping("/openapi/process/submitProcess")
    public Map<String, Object> submitProcess(@RequestHeader Map<String, String> headers, @RequestBody String body) {
        JsonNode dto = guard.headerSigned(headers, body);
        String tenantId = headers.get("tenant_id");
        Map<String, Object> row = new LinkedHashMap<>();
        dto.path("dataSet").path("values").forEach(value ->
                row.put(value.path("fieldCode").asText(), guard.convert(value.get("value"), Object.class)));
        String dataId = (String) insert(rows(tenantId, headers.get("app_id") + "_" + dto.path("formKey").asText()), row).get("uid");
        String instanceId = StubApps.newId();
        String userId = dto.path("currentUserId").asText();
        String now = now();
        Map<String, Object> nodeName = Map.of("zh", "审批", "en", "Approve", "ja", "承認");

        Map<String, Object> instance = new LinkedHashMap<>();
        instance.put("businessKey", dataId);
        instance.put("nodeId", "approve");
        instance.put("nodeName", nodeName);
        instance.put("processDefinitionKey", dto.path("processKey").asText());
        instance.put("processLocation", "approve");
        instance.put("processStatus", "running");
        OpenApiGuard.tenant(tenantInstances, tenantId).put(instanceId, instance);

        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskInstanceId", StubApps.newId());
        task.put("nodeId", "approve");
        task.put("nodeName", nodeName);
        task.put("createTime", now);
        task.put("assigneeList", List.of(userId));
        task.put("initiatorId", userId);
        task.put("initiateTime", now);
        task.put("businessKey", dataId);
        task.put("subjectName", Map.of("zh", dto.path("formKey").asText(), "en", dto.path("formKey").asText()));
        task.put("processInstanceId", instanceId);
        OpenApiGuard.tenant(tenantTasks, tenantId).put((String) task.get("taskInstanceId"), task);

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("processInstanceId", instanceId);
        result.put("processLocation", "approve");
        result.put("processStatus", "running");
        result.put("dataId", dataId);
        return OpenApiGuard.ok(result);
    }

    @PostMapping("/openapi/process/listTodoTaskList")
    public Map<String, Object> listTodoTaskList(@RequestHeader Map<String, String> headers, @RequestBody String body) {
        String userId = guard.headerSigned(headers, body).path("currentUserId").asText();
        return OpenApiGuard.ok(OpenApiGuard.tenant(tenantTasks, headers.get("tenant_id")).values().stream()
                .filter(task -> ((List<?>) task.get("assigneeList")).contains(userId))
                .collect(Collectors.toList()));
    }

    @PostMapping({"/openapi/process/approveProcess", "/openapi/process/submitServiceTask"})
    public Map<String, Object> completeTask(@RequestHeader Map<String, String> headers, @RequestBody String body) {
        String taskId = guard.headerSigned(headers, body).path("runTask").path("taskInstanceId").asText();
        Map<String, Object> task = OpenApiGuard.tenant(tenantTasks, headers.get("tenant_id")).remove(taskId);
        if (task == null) {
            throw new StubException(OpenApiGuard.NOT_FOUND, "待办任务不存在: " + taskId);
        }
        Map<String, Object> instance = OpenApiGuard.tenant(tenantInstances, headers.get("tenant_id")).get(task.get("processInstanceId"));
        instance.put("nodeId", "end");
        instance.put("nodeName", Map.of("zh", "结束", "en", "End", "ja", "終了"));
        instance.put("processLocation", "end");
        instance.put("processStatus", "completed");
        return OpenApiGuard.ok(instance);
    }

    @PostMapping("/public/attachment/uploadFileByUrl")
    public Map<String, Object> uploadFileByUrl(@RequestBody Map<String, String> body) throws IOException {
        List<Object> stored = new ArrayList<>();
        for (JsonNode remoteFile : guard.bodySigned(body).path("remoteFiles")) {
            URL url = new URL(remoteFile.path("url").asText());
            try (InputStream in = url.openStream()) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("fileId", StubApps.newId());
                file.put("fileName", remoteFile.path("fileName").asText(StringUtils.getFilename(url.getPath())));
                file.put("fileSize", (long) StreamUtils.copyToByteArray(in).length);
                OpenApiGuard.tenant(tenantFiles, body.get("tenant_id")).put((String) file.get("fileId"), file);
                stored.add(file);
            }
        }
        return OpenApiGuard.ok(stored);
    }

    @PostMapping("/public/pageDraft/save")
    public Map<String, Object> saveDraft(@RequestBody Map<String, String> body) {
        Map<String, Object> draft = toMap(guard.bodySigned(body));
        draft.put("draftId", StubApps.newId());
        OpenApiGuard.tenant(tenantDrafts, body.get("tenant_id")).put((String) draft.get("draftId"), draft);
        return OpenApiGuard.ok(draft.get("draftId"));
    }

    @PostMapping("/public/pageDraft/update")
    public Map<String, Object> updateDraft(@RequestBody Map<String, String> body) {
        Map<String, Object> draft = toMap(guard.bodySigned(body));
        Map<String, Map<String, Object>> drafts = OpenApiGuard.tenant(tenantDrafts, body.get("tenant_id"));
        if (drafts.replace(String.valueOf(draft.get("draftId")), draft) == null) {
            throw new StubException(OpenApiGuard.NOT_FOUND, "草稿不存在: " + draft.get("draftId"));
        }
        return OpenApiGuard.ok(draft.get("draftId"));
    }

    @PostMapping("/public/pageDraft/delete")
    public Map<String, Object> deleteDraft(@RequestBody Map<String, String> body) {
        String draftId = guard.bodySigned(body).path("draftId").asText();
        return OpenApiGuard.ok(OpenApiGuard.tenant(tenantDrafts, body.get("tenant_id")).remove(draftId) != null);
    }

    private Map<String, Object> selectMore(Map<String, Map<String, Object>> rows, JsonNode query) {
        List<Map<String, Object>> matched = rows.values().stream().filter(row -> {
            for (JsonNode criterion : query.path("queryCriteria")) {
                List<?> values = guard.convert(criterion.path("value"), List.class);
                if (values != null && !values.isEmpty()
                        && values.stream().noneMatch(value -> same(row.get(criterion.path("columnName").asText()), value))) {
                    return false;
                }
            }
            return true;
        }).collect(Collectors.toList());
        Comparator<Map<String, Object>> order = (a, b) -> 0;
        for (Map.Entry<String, Object> sort : toMap(query.path("sortCriteria")).entrySet()) {
            Comparator<Map<String, Object>> byField = Comparator.comparing(row -> row.get(sort.getKey()),
                    Comparator.nullsFirst(AppsStubController::compareValues));
            order = order.thenComparing("desc".equalsIgnoreCase(String.valueOf(sort.getValue())) ? byField.reversed() : byField);
        }
        matched.sort(order);
        int pageIndex = query.path("pageIndex").asInt(1);
        int pageSize = query.path("pageSize").asInt(10);
        Map<String, Object> page = output(true, matched.stream().skip((long) (pageIndex - 1) * pageSize)
                .limit(pageSize).collect(Collectors.toList()));
        page.put("total", matched.size());
        page.put("pageIndex", pageIndex);
        page.put("pageSize", pageSize);
        return page;
    }

    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static Map<String, Object> insert(Map<String, Map<String, Object>> rows, Map<String, Object> data) {
        Map<String, Object> row = new LinkedHashMap<>(data);
        row.putIfAbsent("uid", StubApps.newId());
        rows.put(String.valueOf(row.get("uid")), row);
        return row;
    }

    private static Map<String, Object> update(Map<String, Map<String, Object>> rows, Map<String, Object> data) {
        Map<String, Object> row = rows.get(String.valueOf(data.get("uid")));
        if (row != null) {
            row.putAll(data);
        }
        return row;
    }

    private static Map<String, Object> output(boolean success, Object value) {
        Map<String, Object> output = new LinkedHashMap<>();
        output.put("isSuccess", success);
        output.put("value", value);
        return output;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> toMap(JsonNode node) {
        Map<String, Object> map = guard.convert(node, Map.class);
        return map == null ? new LinkedHashMap<>() : map;
    }

    private Map<String, Map<String, Object>> rows(String tenantId, String table) {
        return OpenApiGuard.tenant(tenantRows, tenantId).computeIfAbsent(table, key -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
