/*
 * Tests HttpAppServiceFactory end to end against the Spring Boot app StubServerApplication, which
 * is started once per class on a random port and stopped at the end. Each test builds its own
 * factory under its own tenant id. The stub keeps data apart by tenant and app credentials, which
 * the signature test shows, so rows left by one test do not change counts in another. Small static
 * helpers build request DTOs, and ok() asserts the SUCCESS code and unwraps the payload. The tests
 * cover data services, signatures, processes, uploads, employees, departments, groups, drafts and
 * credential errors.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppClientConfig;
import com.taltetor.baiteda.client.AppProcessService;
import com.taltetor.baiteda.client.AppServiceFactory;
import com.taltetor.baiteda.client.AppSvcService;
import com.taltetor.baiteda.client.DepartmentService;
import com.taltetor.baiteda.client.EmployeeService;
import com.taltetor.baiteda.client.FormDraftService;
import com.taltetor.baiteda.client.GroupService;
import com.taltetor.baiteda.client.constant.ResponseCode;
import com.taltetor.baiteda.client.dto.ApproveProcessDto;
import com.taltetor.baiteda.client.dto.AttachmentDto;
import com.taltetor.baiteda.client.dto.BaseGroupParamDto;
import com.taltetor.baiteda.client.dto.BatchWriteDto;
import com.taltetor.baiteda.client.dto.DataDto;
import com.taltetor.baiteda.client.dto.DataSvcPageQuery;
import com.taltetor.baiteda.client.dto.DataTableQueryBo;
import com.taltetor.baiteda.client.dto.DepartmentCreateDto;
import com.taltetor.baiteda.client.dto.DepartmentDto;
import com.taltetor.baiteda.client.dto.DepartmentQueryDto;
import com.taltetor.baiteda.client.dto.DepartmentSyncDto;
import com.taltetor.baiteda.client.dto.DepartmentSyncListDto;
import com.taltetor.baiteda.client.dto.EmployeeCreateDto;
import com.taltetor.baiteda.client.dto.EmployeeIdParamDto;
import com.taltetor.baiteda.client.dto.EmployeeSyncDto;
import com.taltetor.baiteda.client.dto.EmployeeSyncListDto;
import com.taltetor.baiteda.client.dto.FormDataDto;
import com.taltetor.baiteda.client.dto.FormDraftDeleteRequest;
import com.taltetor.baiteda.client.dto.GroupCodeParamDto;
import com.taltetor.baiteda.client.dto.GroupListDto;
import com.taltetor.baiteda.client.dto.GroupSaveDto;
import com.taltetor.baiteda.client.dto.ListTodoTaskDto;
import com.taltetor.baiteda.client.dto.PageDraftRequestDto;
import com.taltetor.baiteda.client.dto.PageOutput;
import com.taltetor.baiteda.client.dto.ProcessApiDto;
import com.taltetor.baiteda.client.dto.RemoteUploadDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.RunProcessResultDto;
import com.taltetor.baiteda.client.dto.RunTaskDto;
import com.taltetor.baiteda.client.dto.SelectMoreDto;
import com.taltetor.baiteda.client.dto.SelectOneDto;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.SubmitProcessDto;
import com.taltetor.baiteda.client.dto.TempAccessTokenDto;
import com.taltetor.baiteda.client.dto.TodoTaskDto;
import com.taltetor.baiteda.client.dto.UrlUploadBo;
import com.taltetor.baiteda.client.dto.UserDto;
import com.taltetor.baiteda.client.dto.WriteDto;
import com.taltetor.baiteda.client.exception.AppClientException;
import com.taltetor.baiteda.client.tanent.PageResult;
import com.taltetor.baiteda.stubs.StubServerApplication;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stub keeps its state for the whole class, so the assertions inside one test depend on the
 * order of its calls.
 */
class HttpAppServiceFactoryTest {

    private static ConfigurableApplicationContext stub;
    private static String urlPrefix;

    @BeforeAll
    static void startStub() {
        // Port 0 makes Spring Boot bind a free port, which avoids clashes between concurrent
        // builds.
        stub = SpringApplication.run(StubServerApplication.class, "--server.port=0");
        // The real port is only known after start-up, so it is read back from the embedded web
        // server.
        urlPrefix = "http://localhost:" + ((WebServerApplicationContext) stub).getWebServer().getPort();
    }

    @AfterAll
    static void stopStub() {
        // Closing the context also stops the embedded server and frees the port.
        stub.close();
    }

    /**
     * init() is called before the factory is returned, and every test gets its services from an
     * initialised factory.
     */
    private static AppServiceFactory factory(String tenantId, String appId, String appSecret, String url) {
        AppClientConfig config = new AppClientConfig();
        config.setTenantId(tenantId);
        config.setAppId(appId);
        config.setAppSecret(appSecret);
        config.setUrlPrefix(url);
        AppServiceFactory factory = new HttpAppServiceFactory(config);
        factory.init();
        return factory;
    }

    private static AppServiceFactory factory(String tenantId) {
        // These default credentials are the ones the stub accepts. The last test shows that a
        // different secret is answered with UNAUTHORIZED.
        return factory(tenantId, "demoapp", "demosecret", urlPrefix);
    }

    private static SignVerifyDto signVerify(String tenantId, String appId, String appSecret) {
        SignVerifyDto signVerifyDto = new SignVerifyDto();
        signVerifyDto.setTenantId(tenantId);
        signVerifyDto.setAccessAppId(appId);
        signVerifyDto.setAccessAppSecret(appSecret);
        return signVerifyDto;
    }

    /**
     * The response message becomes the failure text, so a wrong code shows why the stub refused.
     * The payload is returned so that calls can be chained.
     */
    private static <T> T ok(Response<T> response) {
        assertEquals(ResponseCode.SUCCESS, response.getCode(), response.getMessage());
        return response.getData();
    }

    private static WriteDto write(String svcCode, Map<String, Object> saveDatas) {
        WriteDto writeDto = new WriteDto();
        writeDto.setSvcCode(svcCode);
        writeDto.setSaveDatas(saveDatas);
        return writeDto;
    }

    private static SelectOneDto selectOne(String svcCode, Map<String, Object> query) {
        SelectOneDto selectOneDto = new SelectOneDto();
        selectOneDto.setSvcCode(svcCode);
        selectOneDto.setSaveDatas(query);
        return selectOneDto;
    }

    private static SelectMoreDto selectMore(String svcCode, int pageIndex, int pageSize, List<DataTableQueryBo> criteria) {
        DataSvcPageQuery query = new DataSvcPageQuery();
        query.setPageIndex(pageIndex);
        query.setPageSize(pageSize);
        // Every paged query sorts by age descending. So with Tom at 30 and Ann at 25, page 1 of
        // size 1 holds Tom and page 2 holds Ann, which shows that pageIndex starts at 1.
        query.setSortCriteria(Map.of("age", "desc"));
        query.setQueryCriteria(criteria);
        SelectMoreDto selectMoreDto = new SelectMoreDto();
        selectMoreDto.setSvcCode(svcCode);
        selectMoreDto.setQuery(query);
        return selectMoreDto;
    }

    private static BatchWriteDto batch(String svcCode, List<Map<String, Object>> rows) {
        BatchWriteDto batchWriteDto = new BatchWriteDto();
        batchWriteDto.setSvcCode(svcCode);
        batchWriteDto.setSaveDatasList(rows);
        return batchWriteDto;
    }

    private static List<Object> names(PageOutput page) {
        // Keeps the row order of the page, so that assertions also check the sorting.
        return page.getValue().stream().map(row -> row.get("name")).collect(Collectors.toList());
    }

    @Test
    void dataServiceInsertsSelectsUpdatesAndDeletes() {
        AppSvcService svc = factory("t-data").getAppSvcService();
        assertTrue(ok(svc.insert(write("demoapp_person_insert", Map.of("name", "Tom", "age", 30)))).getIsSuccess());
        assertTrue(ok(svc.insert(write("demoapp_person_insert", Map.of("name", "Ann", "age", 25)))).getIsSuccess());

        // The total counts all matching rows, 2 here, even though the page size of 1 returns a
        // single row.
        PageOutput firstPage = ok(svc.selectMore(selectMore("demoapp_person_selectMore", 1, 1, List.of())));
        assertEquals(2, firstPage.getTotal());
        assertEquals(List.of("Tom"), names(firstPage));
        assertEquals(List.of("Ann"), names(ok(svc.selectMore(selectMore("demoapp_person_selectMore", 2, 1, List.of())))));
        DataTableQueryBo onlyAnn = new DataTableQueryBo();
        onlyAnn.setColumnName("name");
        onlyAnn.setValue(List.of("Ann"));
        // A criterion with a column name and a list of values narrows the result to matching rows
        // only.
        assertEquals(List.of("Ann"), names(ok(svc.selectMore(selectMore("demoapp_person_selectMore", 1, 10, List.of(onlyAnn))))));

        // The inserts sent no uid, so the row key given by the service is read back here and
        // reused for the update and the delete.
        Object annUid = ok(svc.selectOne(selectOne("demoapp_person_selectOne", Map.of("name", "Ann")))).getValue().get("uid");
        assertTrue(ok(svc.update(write("demoapp_person_update", Map.of("uid", annUid, "age", 26)))).getIsSuccess());
        assertEquals(26, ok(svc.selectOne(selectOne("demoapp_person_selectOne", Map.of("uid", annUid)))).getValue().get("age"));
        // Updating a missing row still answers SUCCESS, but with isSuccess false, so callers must
        // check the payload as well as the code.
        assertEquals(false, ok(svc.update(write("demoapp_person_update", Map.of("uid", "no-such-row", "age", 1)))).getIsSuccess());

        // The batch rows supply their own uids, b1 and b2, which the batch update then targets.
        assertTrue(ok(svc.batchInsert(batch("demoapp_person_batch_save",
                List.of(Map.of("uid", "b1", "name", "Bob", "age", 40), Map.of("uid", "b2", "name", "Eve", "age", 20))))).getIsSuccess());
        assertTrue(ok(svc.batchUpdate(batch("demoapp_person_batch_modify",
                List.of(Map.of("uid", "b1", "age", 41), Map.of("uid", "b2", "age", 21))))).getIsSuccess());
        PageOutput all = ok(svc.selectMore(selectMore("demoapp_person_selectMore", 1, 10, List.of())));
        // Sorted by age descending after the updates: Bob 41, Tom 30, Ann 26, Eve 21.
        assertEquals(List.of("Bob", "Tom", "Ann", "Eve"), names(all));
        assertEquals(41, all.getValue().get(0).get("age"));

        assertTrue(ok(svc.delete(write("demoapp_person_delete", Map.of("uid", annUid)))).getIsSuccess());
        // A deleted row is answered with SUCCESS and a null value, not with NOT_FOUND.
        assertNull(ok(svc.selectOne(selectOne("demoapp_person_selectOne", Map.of("uid", annUid)))).getValue());

        SignVerifyDto other = signVerify("t-other", "otherapp", "othersecret");
        // The other tenant and app start with no rows, and their insert of Zoe leaves the demoapp
        // count alone. That count is 3 (Bob, Tom, Eve) once Ann is deleted.
        assertEquals(0, ok(svc.selectMore(selectMore("otherapp_person_selectMore", 1, 10, List.of()), other)).getTotal());
        assertTrue(ok(svc.insert(write("otherapp_person_insert", Map.of("name", "Zoe", "age", 9)), other)).getIsSuccess());
        assertEquals(List.of("Zoe"), names(ok(svc.selectMore(selectMore("otherapp_person_selectMore", 1, 10, List.of()), other))));
        assertEquals(3, ok(svc.selectMore(selectMore("demoapp_person_selectMore", 1, 10, List.of()))).getTotal());

        // Checks that a non-ASCII value round-trips through insert and lookup by that value.
        assertTrue(ok(svc.insert(write("demoapp_person_insert", Map.of("name", "张三", "age", 50)))).getIsSuccess());
        assertEquals(50, ok(svc.selectOne(selectOne("demoapp_person_selectOne", Map.of("name", "张三")))).getValue().get("age"));
    }

    @Test
    void signatureParametersFromATemporaryTokenSignADataCall() {
        AppServiceFactory factory = factory("t-sign");
        TempAccessTokenDto token = new TempAccessTokenDto();
        token.setTempAccessToken("demotoken");
        // The stub maps the temporary token to a tenant and app, here demotenant and demoapp,
        // which can then sign data calls.
        SignVerifyDto signVerifyDto = ok(factory.getAppSignatureService().getSignatureParam(token));
        assertEquals("demotenant", signVerifyDto.getTenantId());
        assertEquals("demoapp", signVerifyDto.getAccessAppId());

        AppSvcService svc = factory.getAppSvcService();
        ok(svc.insert(write("demoapp_note_insert", Map.of("uid", "n1", "text", "hi")), signVerifyDto));
        assertEquals("hi", ok(svc.selectOne(selectOne("demoapp_note_selectOne", Map.of("uid", "n1")), signVerifyDto)).getValue().get("text"));
        // The same lookup signed with the factory's own tenant, t-sign, cannot see the note
        // written under demotenant.
        assertNull(ok(svc.selectOne(selectOne("demoapp_note_selectOne", Map.of("uid", "n1")))).getValue());

        token.setTempAccessToken("no-such-token");
        // An unknown token gives a NOT_FOUND code and not an exception, so the response is
        // inspected directly instead of going through ok().
        assertEquals(ResponseCode.NOT_FOUND, factory.getAppSignatureService().getSignatureParam(token).getCode());
    }

    /**
     * Builds a submission of form "leave" on process "leave_flow" with a single "days" field. The
     * field value is what is later read back from the stored data row.
     */
    private static SubmitProcessDto submission(String userId, int days) {
        DataDto data = new DataDto();
        data.setFieldCode("days");
        data.setValue(days);
        FormDataDto formData = new FormDataDto();
        formData.setValues(List.of(data));
        SubmitProcessDto submitProcessDto = new SubmitProcessDto();
        submitProcessDto.setFormKey("leave");
        submitProcessDto.setProcessKey("leave_flow");
        submitProcessDto.setCurrentUserId(userId);
        submitProcessDto.setDataSet(formData);
        return submitProcessDto;
    }

    private static ApproveProcessDto approval(String taskInstanceId) {
        RunTaskDto runTask = new RunTaskDto();
        runTask.setTaskInstanceId(taskInstanceId);
        ApproveProcessDto approveProcessDto = new ApproveProcessDto();
        approveProcessDto.setRunTask(runTask);
        return approveProcessDto;
    }

    private static List<String> todo(AppProcessService process, String userId) {
        ListTodoTaskDto listTodoTaskDto = new ListTodoTaskDto();
        listTodoTaskDto.setCurrentUserId(userId);
        return ok(process.listTodoTaskList(listTodoTaskDto)).stream().map(TodoTaskDto::getTaskInstanceId).collect(Collectors.toList());
    }

    @Test
    void processSubmitTodoApproveAndServiceTask() {
        AppServiceFactory factory = factory("t-process");
        AppProcessService process = factory.getAppProcessService();
        // u1 submits twice and u2 once, so u1 has two open tasks and u2 has one.
        ProcessApiDto first = ok(process.processSubmit(submission("u1", 3)));
        ProcessApiDto second = ok(process.processSubmit(submission("u1", 5)));
        ok(process.processSubmit(submission("u2", 1)));
        assertEquals("running", first.getProcessStatus());
        assertNotEquals(first.getProcessInstanceId(), second.getProcessInstanceId());
        // The form data of the submission is stored as a data row whose uid is the returned
        // dataId.
        assertEquals(5, ok(factory.getAppSvcService().selectOne(selectOne("demoapp_leave_selectOne",
                Map.of("uid", second.getDataId())))).getValue().get("days"));

        List<String> tasks = todo(process, "u1");
        assertEquals(2, tasks.size());
        // The to-do list follows submission order. So approving the first task completes the first
        // process, whose businessKey equals that submission's dataId.
        RunProcessResultDto approved = ok(process.approveProcess(approval(tasks.get(0))));
        assertEquals("completed", approved.getProcessStatus());
        assertEquals(first.getDataId(), approved.getBusinessKey());
        assertEquals("leave_flow", approved.getProcessDefinitionKey());
        assertEquals(List.of(tasks.get(1)), todo(process, "u1"));

        // submitServiceTask also completes a process: it takes u1's remaining task, leaving u1
        // with nothing and u2's task untouched.
        assertEquals("completed", ok(process.submitServiceTask(approval(tasks.get(1)))).getProcessStatus());
        assertTrue(todo(process, "u1").isEmpty());
        assertEquals(1, todo(process, "u2").size());
        // A task that is already finished can no longer be approved, and the stub answers
        // NOT_FOUND.
        assertEquals(ResponseCode.NOT_FOUND, process.approveProcess(approval(tasks.get(0))).getCode());
    }

    @Test
    void uploadsFilesByUrl(@TempDir Path dir) throws Exception {
        RemoteUploadDto first = new RemoteUploadDto();
        first.setUrl(Files.write(dir.resolve("a.txt"), "12345".getBytes()).toUri().toString());
        RemoteUploadDto second = new RemoteUploadDto();
        second.setFileName("named.txt");
        // An explicit file name, named.txt, takes precedence over the URL's name, b.txt.
        second.setUrl(Files.write(dir.resolve("b.txt"), "123".getBytes()).toUri().toString());
        UrlUploadBo urlUploadBo = new UrlUploadBo();
        urlUploadBo.setRemoteFiles(List.of(first, second));

        List<AttachmentDto> files = ok(factory("t-upload").getAttachmentService().uploadFileByUrl(urlUploadBo));
        assertEquals(List.of("a.txt", "named.txt"), files.stream().map(AttachmentDto::getFileName).collect(Collectors.toList()));
        // The sizes are the byte counts of the contents: "12345" gives 5 and "123" gives 3.
        assertEquals(List.of(5L, 3L), files.stream().map(AttachmentDto::getFileSize).collect(Collectors.toList()));
        assertNotEquals(files.get(0).getFileId(), files.get(1).getFileId());
    }

    private static EmployeeSyncListDto employee(String id, String code, String departmentId, boolean sysAdmin) {
        EmployeeSyncListDto employee = new EmployeeSyncListDto();
        employee.setEmployeeId(id);
        employee.setCode(code);
        // The name is derived from the id so that later lookups can tell which sync wrote a
        // record.
        employee.setRealName("name of " + id);
        employee.setDepartmentId(departmentId);
        employee.setSysAdmin(sysAdmin);
        return employee;
    }

    private static void syncEmployees(EmployeeService employees, String tenantId, EmployeeSyncListDto... list) {
        EmployeeSyncDto sync = new EmployeeSyncDto();
        sync.setTenantId(tenantId);
        sync.setEmployeeList(List.of(list));
        assertTrue(ok(employees.syncEmployee(sync)));
    }

    @Test
    void employeesSyncCreateOrUpdateAndFindByIdAndCode() {
        EmployeeService employees = factory("t-emp").getEmployeeService();
        syncEmployees(employees, "t-emp", employee("e1", "c1", null, false), employee("e2", "c2", null, false));

        EmployeeCreateDto changed = new EmployeeCreateDto();
        changed.setTenantId("t-emp");
        changed.setEmployeeId("e1");
        changed.setRealName("Tom");
        assertTrue(ok(employees.createOrUpdateEmployee(changed)));
        // The same DTO is reused with a new id and code, and this time it creates e3.
        changed.setEmployeeId("e3");
        changed.setCode("c3");
        assertTrue(ok(employees.createOrUpdateEmployee(changed)));

        UserDto e1 = ok(employees.getUserById("e1", "t-emp"));
        assertEquals("Tom", e1.getRealName());
        assertEquals("c1", e1.getCode());
        assertEquals("e3", ok(employees.getUserByCode("c3", "t-emp")).getEmployeeId());
        // Lookups are scoped by tenant, so e1 is NOT_FOUND under another tenant id.
        assertEquals(ResponseCode.NOT_FOUND, employees.getUserById("e1", "another-tenant").getCode());

        EmployeeSyncDto cleanAll = new EmployeeSyncDto();
        cleanAll.setTenantId("t-emp");
        // With cleanAll, employees missing from the list are removed, so c2 disappears. Ids in
        // deleteEmployeeIds are removed even when listed, so e5 is gone while e4 remains.
        cleanAll.setCleanAll(true);
        cleanAll.setEmployeeList(List.of(employee("e4", "c4", null, false), employee("e5", "c5", null, false)));
        cleanAll.setDeleteEmployeeIds(List.of("e5"));
        assertTrue(ok(employees.syncEmployee(cleanAll)));
        assertEquals(ResponseCode.NOT_FOUND, employees.getUserByCode("c2", "t-emp").getCode());
        assertEquals(ResponseCode.NOT_FOUND, employees.getUserById("e5", "t-emp").getCode());
        assertEquals("name of e4", ok(employees.getUserById("e4", "t-emp")).getRealName());
    }

    private static DepartmentSyncListDto department(String id, String parentId) {
        DepartmentSyncListDto department = new DepartmentSyncListDto();
        department.setDepartmentId(id);
        department.setDepartmentName("dept " + id);
        department.setParentDepartmentId(parentId);
        return department;
    }

    private static List<String> children(DepartmentService departments, String parentId, int displayLevel) {
        DepartmentQueryDto query = new DepartmentQueryDto();
        query.setTenantId("t-dept");
        query.setParentDepartmentId(parentId);
        query.setDisplayLevel(displayLevel);
        // The unwrapped payload carries the department list in its own data field.
        return ok(departments.getAllDeptListByParentId(query, null)).getData().stream()
                .map(DepartmentDto::getDepartmentId).collect(Collectors.toList());
    }

    @Test
    void departmentsSyncCreateMainDepartmentChildrenAndDelete() {
        AppServiceFactory factory = factory("t-dept");
        DepartmentService departments = factory.getDepartmentService();
        DepartmentSyncDto sync = new DepartmentSyncDto();
        sync.setTenantId("t-dept");
        // Builds the tree d1 → d2 → d3. Later d4 is added as a second child of d1.
        sync.setDepartmentList(List.of(department("d1", null), department("d2", "d1"), department("d3", "d2")));
        assertTrue(ok(departments.syncDept(sync)));
        DepartmentCreateDto created = new DepartmentCreateDto();
        created.setTenantId("t-dept");
        created.setDepartmentId("d4");
        created.setDepartmentName("dept d4");
        created.setParentDepartmentId("d1");
        assertEquals("dept d4", ok(departments.createOrUpdateDept(created, null)).getData().getDepartmentName());

        syncEmployees(factory.getEmployeeService(), "t-dept", employee("e1", "c1", "d2", false));
        DepartmentQueryDto byEmployee = new DepartmentQueryDto();
        byEmployee.setTenantId("t-dept");
        byEmployee.setEmployeeId("e1");
        // The main department is the departmentId given to the employee in the sync, here d2.
        assertEquals("d2", ok(departments.getMainDepartmentByEmployeeId(byEmployee, null)).getData().getDepartmentId());

        assertEquals(List.of("d2", "d4"), children(departments, "d1", 1));
        // Level 1 returns the direct children d2 and d4. Level 2 adds the grandchild d3 after
        // them, so the list is ordered by depth.
        assertEquals(List.of("d2", "d4", "d3"), children(departments, "d1", 2));
        assertTrue(ok(departments.deleteDept(created, null)));
        // Deleting again answers false rather than an error code. The tree then shows d1 with only
        // d2 left.
        assertEquals(false, ok(departments.deleteDept(created, null)));
        assertEquals(List.of("d2"), children(departments, "d1", 1));
    }

    private static GroupSaveDto group(String code, String name, String parentCode) {
        GroupSaveDto group = new GroupSaveDto();
        group.setTenantId("t-group");
        group.setGroupCode(code);
        group.setGroupName(name);
        group.setParentCode(parentCode);
        return group;
    }

    private static PageResult<GroupListDto> selectGroups(GroupService groups, String groupName) {
        BaseGroupParamDto query = new BaseGroupParamDto();
        query.setTenantId("t-group");
        query.setGroupName(groupName);
        return ok(groups.selectGroup(query, null));
    }

    @Test
    void groupsSaveUpdateSelectDeleteAndSysAdmin() {
        AppServiceFactory factory = factory("t-group");
        GroupService groups = factory.getGroupService();
        groups.saveGroup(group("g1", "managers", "ignored"), null);
        groups.saveGroupAndRelation(group("g2", "team leads", "g1"), null);
        // The parent does not exist, so g3 is not stored, and the total below is 2 (g1, g2).
        groups.saveGroupAndRelation(group("g3", "orphans", "no-such-group"), null);
        groups.updateGroupAndRelation(group("g2", "leads", "g1"), null);

        PageResult<GroupListDto> all = selectGroups(groups, null);
        assertEquals(2, all.getTotal());
        assertNull(all.getRows().get(0).getParentCode());
        assertEquals("managers", all.getRows().get(1).getParentName());
        assertEquals("leads", all.getRows().get(1).getGroupName());
        // The create time is set by the service and must lie within a minute of now.
        assertTrue(Math.abs(all.getRows().get(1).getCreateTime().getTime() - System.currentTimeMillis()) < 60_000);
        // The name filter matches part of a name: "lead" finds "leads".
        assertEquals(List.of("g2"), selectGroups(groups, "lead").getRows().stream().map(GroupListDto::getGroupCode).collect(Collectors.toList()));

        // Deleting the parent g1 does not delete g2, so one group remains.
        groups.deleteGroup(new GroupCodeParamDto("t-group", "g1", null), null);
        assertEquals(1, selectGroups(groups, null).getTotal());

        syncEmployees(factory.getEmployeeService(), "t-group", employee("admin", "a", null, true), employee("user", "u", null, false));
        EmployeeIdParamDto param = new EmployeeIdParamDto();
        param.setTenantId("t-group");
        param.setEmployeeId("admin");
        // The admin answer follows the sysAdmin flag set through the employee sync.
        assertTrue(ok(groups.isSysadmin(param, null)));
        param.setEmployeeId("user");
        assertEquals(false, ok(groups.isSysadmin(param, null)));
    }

    @Test
    void draftsSaveUpdateDelete() {
        FormDraftService drafts = factory("t-draft").getFormDraftService();
        PageDraftRequestDto draft = new PageDraftRequestDto();
        draft.setPageCode("leave_form");
        draft.setDraftData(Map.of("days", 2));
        String first = ok(drafts.saveDraft(draft, null));
        String second = ok(drafts.saveDraft(draft, null));
        // Each save creates a new draft, even with identical content.
        assertNotEquals(first, second);

        draft.setDraftId(first);
        assertEquals(first, ok(drafts.updateDraft(draft, null)));
        draft.setDraftId("no-such-draft");
        // An unknown draft id gives NOT_FOUND instead of creating a draft.
        assertEquals(ResponseCode.NOT_FOUND, drafts.updateDraft(draft, null).getCode());

        FormDraftDeleteRequest delete = new FormDraftDeleteRequest();
        delete.setDraftId(first);
        assertTrue(ok(drafts.delete(delete, null)));
        // A second delete of the same draft answers false.
        assertEquals(false, ok(drafts.delete(delete, null)));
    }

    @Test
    void blankCredentialsThrowBeforeAnyRequestAndWrongSecretIsUnauthorized() {
        WriteDto insert = write("demoapp_person_insert", Map.of("name", "Tom"));
        // Nothing listens on port 1, so any request that is really sent fails with the HTTP error.
        // Getting the blank-parameter messages instead proves that validation runs before any
        // request.
        String unreachable = "http://localhost:1";
        // A whitespace-only tenant id counts as blank, as do an empty appId and a null secret.
        assertEquals("参数tenantId为空！", assertThrows(AppClientException.class,
                () -> factory(" ", "demoapp", "demosecret", unreachable).getAppSvcService().insert(insert)).getMessage());
        assertEquals("参数appId为空！", assertThrows(AppClientException.class,
                () -> factory("t-err", "", "demosecret", unreachable).getAppProcessService().processSubmit(submission("u1", 1))).getMessage());
        assertEquals("参数appSecret为空！", assertThrows(AppClientException.class,
                () -> factory("t-err", "demoapp", null, unreachable).getEmployeeService().getUserById("e1", "t-err")).getMessage());
        assertEquals("http请求异常！", assertThrows(AppClientException.class,
                () -> factory("t-err", "demoapp", "demosecret", unreachable).getAppSvcService().insert(insert)).getMessage());

        AppServiceFactory wrongSecret = factory("t-err", "demoapp", "wrong", urlPrefix);
        // A wrong secret reaches the stub and comes back as an UNAUTHORIZED code, not as an
        // exception.
        assertEquals(ResponseCode.UNAUTHORIZED, wrongSecret.getAppSvcService().insert(insert).getCode());
        assertEquals(ResponseCode.UNAUTHORIZED, wrongSecret.getAppProcessService().processSubmit(submission("u1", 1)).getCode());
    }
}
