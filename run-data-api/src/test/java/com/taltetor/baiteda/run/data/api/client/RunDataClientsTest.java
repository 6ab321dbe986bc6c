/*
 * Drives the Feign clients of the client package end to end against a stub run-data server. start
 * launches the stub on a free port and then a non-web host context whose clients point at it. Both
 * contexts live for the whole class and are closed by stop. Each test uses its own tenant id, so
 * data one test leaves in the shared stub does not feed another. The helpers chain in order: model
 * and relation build DTOs, publishModels and createTables set up storage, services and
 * publishPersonModel add services, and handle runs them.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.BizModelDataFieldByColumnDto;
import com.taltetor.baiteda.run.data.api.dto.BizRelationQueryDto;
import com.taltetor.baiteda.run.data.api.dto.BizSvcDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorConfigDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorOperatorDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorQueryDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorResourceDto;
import com.taltetor.baiteda.run.data.api.dto.CustomSqlParamDto;
import com.taltetor.baiteda.run.data.api.dto.DeleteParamDto;
import com.taltetor.baiteda.run.data.api.dto.ExecuteColumnParamDto;
import com.taltetor.baiteda.run.data.api.dto.FormulaRequestDto;
import com.taltetor.baiteda.run.data.api.dto.GetSvcCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyFilterParamDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyParamDto;
import com.taltetor.baiteda.run.data.api.dto.PublishConnectorDto;
import com.taltetor.baiteda.run.data.api.dto.PublishSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.QueryListParamDto;
import com.taltetor.baiteda.run.data.api.dto.RunSvcRelationDto;
import com.taltetor.baiteda.run.data.api.dto.SvcCodeListDto;
import com.taltetor.baiteda.run.data.api.dto.SvcQueryDto;
import com.taltetor.baiteda.run.data.api.dto.TenantIdDto;
import com.taltetor.baiteda.run.data.api.dto.UninstallParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.AutoNumberDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.AutoNumberParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizFormulaDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataFieldDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataModelRelationTransferDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataModelTransferDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelResourceDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelTableDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.RelateCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableDataCountDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableInfoListDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.ByteFlowResponseDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.HttpByteFlowDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.HttpRequestMethodEnum;
import com.taltetor.baiteda.run.data.api.dto.byteflow.HttpRequestSuccessParam;
import com.taltetor.baiteda.run.data.api.dto.byteflow.OutParamItem;
import com.taltetor.baiteda.run.data.api.dto.byteflow.SqlByteFlowDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogParamDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogSaveDto;
import com.taltetor.baiteda.run.data.api.dto.filter.BaseFormElementBindFilter;
import com.taltetor.baiteda.run.data.api.dto.filter.ConditionFilter;
import com.taltetor.baiteda.run.data.api.dto.filter.ConditionsFilter;
import com.taltetor.baiteda.run.data.api.dto.filter.LeftVariableBo;
import com.taltetor.baiteda.run.data.api.dto.kms.KmsListRequest;
import com.taltetor.baiteda.run.data.api.dto.kms.KmsRequest;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSqlSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSuperHttpSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSvcDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSvcPageQueryDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSvcResultDto;
import com.taltetor.baiteda.run.data.api.dto.svc.HandleSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.svc.ListOutput;
import com.taltetor.baiteda.run.data.api.dto.svc.ParamRelationItem;
import com.taltetor.baiteda.run.data.api.dto.svc.PageOutput;
import com.taltetor.baiteda.run.data.api.dto.svc.SingleOutput;
import com.taltetor.baiteda.run.data.api.enums.AutoNumberTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.ContentTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.DatePrefixFormatEnum;
import com.taltetor.baiteda.run.data.api.enums.OperationTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.ParamRelationDataTypeEnum;
import com.taltetor.baiteda.run.data.api.enums.ResetModelEnum;
import com.taltetor.baiteda.run.data.api.exception.RunDataApiException;
import com.taltetor.baiteda.stubs.StubServerApplication;

import feign.FeignException;
import feign.Request;
import feign.Response;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RunDataClientsTest {

    /**
     * Field model JSON shared by the person models: name as varchar of length 50 and age as
     * bigint. The table test shows these two columns after four system columns: uid, creator,
     * create_time and update_time.
     */
    private static final String FIELDS = "[{\"fieldCode\":\"name\",\"fieldType\":\"varchar\",\"length\":50},"
            + "{\"fieldCode\":\"age\",\"fieldType\":\"bigint\"}]";

    /**
     * Stub and host contexts shared by all tests; they are set in start and closed in stop, so no
     * client call may come before start.
     */
    private static ConfigurableApplicationContext stub;
    private static ConfigurableApplicationContext host;
    /**
     * Base URL of the stub, also written into request bodies so that HTTP flows and super-HTTP
     * calls send their requests back to the stub itself.
     */
    private static String stubUrl;

    /**
     * 使用方的 Spring Boot 应用: 启用 client 包中的 Feign 客户端, 扫描其降级工厂
     */
    @SpringBootConfiguration
    @EnableAutoConfiguration
    @EnableFeignClients(basePackageClasses = BizModelDataClient.class)
    @ComponentScan(basePackageClasses = BizModelDataClient.class)
    static class UserApplication {
    }

    /**
     * Starts the host as a plain non-web context, so only the stub owns a port. The URL is passed
     * as baiteda.run.data.url. Hystrix is switched on so that a failed call answers from the
     * fallback, and the 30000 ms timeout keeps a slow stub reply from being turned into a
     * fallback. unreachableServiceAnswersTheFallback calls this with an address that cannot be
     * reached.
     */
    static ConfigurableApplicationContext startHost(String url) {
        return new SpringApplicationBuilder(UserApplication.class).web(WebApplicationType.NONE).run(
                "--baiteda.run.data.url=" + url, "--feign.hystrix.enabled=true",
                "--hystrix.command.default.execution.isolation.thread.timeoutInMilliseconds=30000");
    }

    @BeforeAll
    static void start() {
        // Port 0 lets the server pick a free port; the real port is read back from the running web
        // server on the next line.
        stub = SpringApplication.run(StubServerApplication.class, "--server.port=0");
        stubUrl = "http://localhost:" + ((WebServerApplicationContext) stub).getWebServer().getPort();
        // The host needs stubUrl, so it can start only after the stub is up.
        host = startHost(stubUrl);
    }

    @AfterAll
    static void stop() {
        // The contexts are closed in the reverse order of their start.
        host.close();
        stub.close();
    }

    /**
     * Fetches a client bean from the host context; Spring throws if there is no bean of that type.
     */
    private static <T> T client(Class<T> type) {
        return host.getBean(type);
    }

    /**
     * Builds a model of app1 whose code and data code are both dataCode and whose name is "model "
     * plus the code, e.g. "model person", which the first test checks.
     */
    private static DataModelTransferDto model(String tenantId, String dataCode, String fieldModel) {
        DataModelTransferDto model = new DataModelTransferDto();
        model.setTenantId(tenantId);
        model.setAppId("app1");
        model.setCode(dataCode);
        model.setDataCode(dataCode);
        model.setName("model " + dataCode);
        model.setFieldModel(fieldModel);
        return model;
    }

    /**
     * Builds a relation whose mapping field is the related code plus _id; order to customer gives
     * customer_id, which getRelationFieldCode reads back later.
     */
    private static DataModelRelationTransferDto relation(String tenantId, String primaryCode, String relatedCode) {
        DataModelRelationTransferDto relation = new DataModelRelationTransferDto();
        relation.setTenantId(tenantId);
        relation.setPrimaryCode(primaryCode);
        relation.setRelatedCode(relatedCode);
        relation.setRelateMapping(relatedCode + "_id");
        return relation;
    }

    /**
     * Publishes the models and relations in one request and returns the published data codes in
     * the order the models are given, as the first test asserts with person, order.
     */
    private static List<String> publishModels(String tenantId, List<DataModelRelationTransferDto> relations,
                                              DataModelTransferDto... models) {
        PublishModelResourceDto resource = new PublishModelResourceDto();
        resource.setBizModelTransferDtoList(List.of(models));
        resource.setRelationTransferDtoList(relations);
        return client(BizModelDataClient.class).publishDataModelResource(resource);
    }

    /**
     * Asks the stub to create or alter the tables for the given data codes; every caller publishes
     * those models first.
     */
    private static void createTables(String tenantId, String... dataCodes) {
        PublishModelTableDto tables = new PublishModelTableDto();
        tables.setTenantId(tenantId);
        tables.setDataCodeList(List.of(dataCodes));
        client(BizModelDynamicDbClient.class).batchCreateOrUpdateTable(tables);
    }

    /**
     * Runs one SQL statement on the tenant database and returns the client's flag;
     * customSqlRunsOnTheTenantDatabase shows CREATE TABLE answering false and INSERT answering
     * true.
     */
    private static boolean sql(String tenantId, String sql) {
        CustomSqlParamDto param = new CustomSqlParamDto();
        param.setTenantId(tenantId);
        param.setSql(sql);
        return client(CustomSqlDynamicDbClient.class).updateBySql(param);
    }

    /**
     * One service of app1 over a data code, with the given mode and a default op mode and
     * category.
     */
    private static BizSvcDto svc(String svcCode, String dataCode, String mode) {
        BizSvcDto svc = new BizSvcDto();
        svc.setAppId("app1");
        svc.setSvcCode(svcCode);
        svc.setName("service " + svcCode);
        svc.setDataCode(dataCode);
        svc.setSvcMode(mode);
        svc.setSvcOpMode("default");
        svc.setSvcCategory("default");
        return svc;
    }

    /**
     * Builds the service set for one model with codes of the form dataCode_mode, e.g.
     * person_insert. Set.of throws IllegalArgumentException on a repeated mode and has no fixed
     * iteration order, so the list order need not follow the arguments.
     */
    private static PublishSvcParamDto services(String tenantId, String dataCode, String... modes) {
        return PublishSvcParamDto.builder().tenantId(tenantId).appId("app1")
                .publishBizSvcDtoList(Set.of(modes).stream().map(mode -> svc(dataCode + "_" + mode, dataCode, mode)).collect(Collectors.toList()))
                .build();
    }

    /**
     * 发布模型、建表并发布其服务
     */
    private static void publishPersonModel(String tenantId, String... modes) {
        // Publishes the model first, then creates its table, then publishes the services that run
        // on that table.
        publishModels(tenantId, List.of(), model(tenantId, "person", FIELDS));
        createTables(tenantId, "person");
        client(BizSvcClient.class).publishSvc(services(tenantId, "person", modes));
    }

    /**
     * Runs a service with the row data as saveDatas, always as user u1, which the change log test
     * reads back as operator. transactionId is null when unused; a shared id groups changes for
     * saveChangeLogList.
     */
    private static Object handle(String tenantId, String svcCode, Map<String, Object> saveDatas, String transactionId) {
        DataSvcDto param = new DataSvcDto();
        param.setSaveDatas(saveDatas);
        return handle(HandleSvcParamDto.builder().tenantId(tenantId).userId("u1").svcCode(svcCode)
                .transactionId(transactionId).exeSvcParam(param).build());
    }

    private static Object handle(HandleSvcParamDto param) {
        // Returns only the built output, which callers cast to SingleOutput, ListOutput or
        // PageOutput according to the service mode they called.
        return client(BizSvcClient.class).handleSvc(param).getBuildResult();
    }

    /**
     * Numbering rule for field no_<type> of model order: prefix NO, a year prefix, at least 4
     * digits, a start value of 7 and no reset. Each type has its own field code and therefore its
     * own counter, so STRING_PREFIX yields NO0007 first.
     */
    private static AutoNumberParamDto autoNumber(String tenantId, AutoNumberTypeEnum type, boolean needIncr) {
        AutoNumberDto rule = new AutoNumberDto();
        rule.setAutoNumberType(type);
        rule.setPrefix("NO");
        rule.setDatePrefixFormat(DatePrefixFormatEnum.YYYY);
        rule.setMinDigit(4);
        rule.setInitialValue(7);
        rule.setResetMode(ResetModelEnum.NOT_RESET);
        AutoNumberParamDto param = new AutoNumberParamDto();
        param.setTenantId(tenantId);
        param.setDataCode("order");
        param.setFieldCode("no_" + type);
        param.setAutoNumberDto(rule);
        param.setNeedIncr(needIncr);
        return param;
    }

    @Test
    void modelsArePublishedListedCountedAndNumbered() {
        BizModelDataClient models = client(BizModelDataClient.class);
        // publishModels returns the codes in argument order; order has an empty field list.
        assertEquals(List.of("person", "order"), publishModels("t-model", List.of(),
                model("t-model", "person", FIELDS), model("t-model", "order", "[]")));
        // With a data code, listBizModel returns only that model.
        assertEquals(List.of("order"), models.listBizModel(new DataCodeParamDto("t-model", "order", null))
                .stream().map(BizModelDto::getDataCode).collect(Collectors.toList()));
        assertEquals(2, models.listTenantBizModel(new TenantIdDto("t-model", null)).size());
        assertEquals(List.of("model person", "model order"), models.listTenantSimpleBizModel(new AppIdDto("t-model", "app1"))
                .stream().map(BizModelDto::getName).collect(Collectors.toList()));
        // An app with no models yields an empty list, not null.
        assertTrue(models.listTenantSimpleBizModel(new AppIdDto("t-model", "app2")).isEmpty());

        createTables("t-model", "person");
        sql("t-model", "INSERT INTO person (uid, name) VALUES ('1', 'Tom'), ('2', 'Ann')");
        // Counts come back as doubles: 2 for the two inserted persons, and 0 for order, which has
        // no rows.
        assertEquals(Map.of("person", 2.0, "order", 0.0), models.getTenantModelAndDataCount(new TenantIdDto("t-model", null))
                .stream().collect(Collectors.toMap(TableDataCountDto::getTbName, TableDataCountDto::getCnt)));

        // The first consuming call takes the start value 7, padded to 4 digits.
        assertEquals("NO0007", models.allocAutoNumber(autoNumber("t-model", AutoNumberTypeEnum.STRING_PREFIX, true)));
        // needIncr false previews the next number, 8, without using it up, so the following
        // consuming call returns 8 again.
        assertEquals("NO0008", models.allocAutoNumber(autoNumber("t-model", AutoNumberTypeEnum.STRING_PREFIX, false)));
        assertEquals("NO0008", models.allocAutoNumber(autoNumber("t-model", AutoNumberTypeEnum.STRING_PREFIX, true)));
        // The year is taken at run time so the date-prefixed numbers match.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // DATE_PREFIX drops NO and starts again at 7 on its own counter; STRING_DATE_PREFIX puts
        // NO before the year.
        assertEquals(year + "0007", models.allocAutoNumber(autoNumber("t-model", AutoNumberTypeEnum.DATE_PREFIX, true)));
        assertEquals("NO" + year + "0007", models.allocAutoNumber(autoNumber("t-model", AutoNumberTypeEnum.STRING_DATE_PREFIX, true)));
        // Counters are kept per tenant, so t-other starts again at 7.
        assertEquals("NO0007", models.allocAutoNumber(autoNumber("t-other", AutoNumberTypeEnum.STRING_PREFIX, true)));
    }

    @Test
    void modelRelationsAreListedByCode() {
        // Three relations, two of which have order as primary code.
        publishModels("t-relation", List.of(relation("t-relation", "order", "customer"), relation("t-relation", "order", "item"),
                relation("t-relation", "shop", "item")), model("t-relation", "order", "[]"));
        BizModelDataRelationClient relations = client(BizModelDataRelationClient.class);
        // By primary code order: customer and item, in publish order.
        assertEquals(List.of("customer", "item"), relations.listBizModelRelationByCode(new DataCodeParamDto("t-relation", "order", null))
                .stream().map(DataModelRelationTransferDto::getRelatedCode).collect(Collectors.toList()));
        // item is never a primary code, yet two relations come back, those from order and from
        // shop where item is the related side.
        assertEquals(2, relations.listBizModelRelationByCode(new DataCodeParamDto("t-relation", "item", null)).size());
    }

    @Test
    void modelTablesAreCreatedAlteredQueriedAndDescribed() {
        BizModelDynamicDbClient tables = client(BizModelDynamicDbClient.class);
        publishModels("t-table", List.of(), model("t-table", "person", FIELDS));
        PublishModelTableDto publish = new PublishModelTableDto();
        publish.setTenantId("t-table");
        publish.setDataCodeList(List.of("person"));
        // The first call builds the table from the published model, so its DDL is a CREATE TABLE.
        assertTrue(tables.batchCreateOrUpdateTable(publish).get(0).getDdl().startsWith("CREATE TABLE \"person\""));
        // The second call passes the model itself, with an extra text field city, instead of data
        // codes.
        publish.setDataCodeList(null);
        publish.setDataModelTransferDtoList(List.of(model("t-table", "person",
                FIELDS.replace("]", ",{\"fieldCode\":\"city\",\"fieldType\":\"text\"}]"))));
        // The table already exists, so only the new column is added, and text maps to VARCHAR.
        assertEquals("ALTER TABLE \"person\" ADD COLUMN \"city\" VARCHAR", tables.batchCreateOrUpdateTable(publish).get(0).getDdl());

        BizModelDataFieldByColumnDto columns = new BizModelDataFieldByColumnDto();
        columns.setTenantId("t-table");
        columns.setDataCode("person");
        // The system columns come first, then the model fields in declared order.
        assertEquals(List.of("uid", "creator", "create_time", "update_time", "name", "age", "city"), tables.getBizModelColumns(columns)
                .stream().map(column -> column.getColumnName()).collect(Collectors.toList()));
        List<DataFieldDto> fields = tables.getBizModelDataFieldByColumn(columns);
        // The fields checked are index 0 uid, 2 create_time, 4 name and 5 age.
        assertEquals(List.of("varchar", "timestamp", "varchar", "bigint"), List.of(fields.get(0).getFieldType(),
                fields.get(2).getFieldType(), fields.get(4).getFieldType(), fields.get(5).getFieldType()));
        // Length 50 comes from FIELDS; uid carries the primary flag 1.
        assertEquals(50, fields.get(4).getLength());
        assertEquals(1, fields.get(0).getIsPrimary());

        sql("t-table", "INSERT INTO person (uid, name, city) VALUES ('1', 'Tom', 'Xian'), ('2', 'Ann', 'Rome'), ('3', 'Bob', 'Xian')");
        TableInfoListDto info = new TableInfoListDto();
        info.setTenantId("t-table");
        // Row count of the first listed table: 3 after the inserts.
        assertEquals(3L, tables.getTableInfoList(info).getRows().get(0).getTableRows());

        // Rows match on name and city joined together. Tom plus Xian gives TomXian and so uid 1.
        // Ann lives in Rome, and BobXian, given only as value, is not returned, so one row.
        QueryListParamDto lookup = QueryListParamDto.builder().lookUpKeys(List.of("name", "city")).values(Set.of("TomXian", "AnnXian"))
                .value("BobXian").build();
        lookup.setTenantId("t-table");
        lookup.setDataCode("person");
        assertEquals(List.of("1"), tables.queryListByLookupKeys(lookup).stream().map(row -> row.get("uid")).collect(Collectors.toList()));
        // The count agrees with the list: 1.
        assertEquals(1, tables.queryCountByLookupKeys(lookup));

        DeleteParamDto delete = new DeleteParamDto();
        delete.setTenantId("t-table");
        delete.setDataCode("person");
        delete.setKey("city");
        delete.setValue("Xian");
        // Removes Tom and Bob, both in Xian, and answers true.
        assertTrue(tables.deleteByKeyValue(delete));
        // Nothing is left to match, so the call answers false.
        assertFalse(tables.deleteByKeyValue(delete));
        // Only Ann remains.
        assertEquals(1L, tables.getTableInfoList(info).getRows().get(0).getTableRows());
    }

    @Test
    void servicesArePublishedFoundAndHandledOnTheModelTable() {
        // Six modes give six services named person_<mode>.
        publishPersonModel("t-svc", "insert", "update", "delete", "selectOne", "selectMore", "batch_save");
        BizSvcClient svc = client(BizSvcClient.class);
        assertEquals(6, svc.listSvcByAppId(new AppIdDto("t-svc", "app1")).size());
        // Unknown codes are skipped, so only person_update is found.
        assertEquals(List.of("person_update"), svc.listSvcBySvcCodeList(new SvcCodeListDto("t-svc", List.of("person_update", "other")))
                .stream().map(BizSvcDto::getSvcCode).collect(Collectors.toList()));
        // Looks the service code up from the data code and the mode.
        assertEquals("person_selectOne", svc.getSvcCode(new GetSvcCodeParamDto("t-svc", "person", "selectOne")));
        DataSvcResultDto described = svc.getSvcDto(new SvcQueryDto("t-svc", "person_delete"));
        assertEquals("delete", described.getDataSvcMode().getValue());
        assertEquals("person", described.getDataCode());

        // No uid is given, so the stub assigns one and returns it in the row, where it is read
        // back for the update below.
        SingleOutput tom = (SingleOutput) handle("t-svc", "person_insert", Map.of("name", "Tom", "age", 30, "unknown", 1), null);
        String tomUid = (String) tom.getValue().get("uid");
        // An explicit uid is kept, so Ann can be read back by ann.
        handle("t-svc", "person_insert", Map.of("uid", "ann", "name", "Ann", "age", 25), null);
        // Batch save takes its rows from the sixth constructor argument and returns both saved
        // rows.
        ListOutput batch = (ListOutput) handle(HandleSvcParamDto.builder().tenantId("t-svc").svcCode("person_batch_save")
                .exeSvcParam(new DataSvcDto(null, null, null, null, null, List.of(Map.of("name", "Bob", "age", 40),
                        Map.of("name", "Eve", "age", 20)), null)).build());
        assertEquals(2, batch.getValue().size());

        assertEquals("Ann", ((SingleOutput) handle("t-svc", "person_selectOne", Map.of("uid", "ann"), null)).getValue().get("name"));
        // Update returns the updated row with age 31.
        SingleOutput updated = (SingleOutput) handle("t-svc", "person_update", Map.of("uid", tomUid, "age", 31), null);
        assertEquals(31, updated.getValue().get("age"));
        // Updating a uid that does not exist returns output flagged unsuccessful instead of
        // throwing.
        assertFalse(((SingleOutput) handle("t-svc", "person_update", Map.of("uid", "nobody", "age", 1), null)).getIsSuccess());

        // Page 1 of size 2, sorted by age descending, filtered by age > 21. The ages are now Tom
        // 31, Ann 25, Bob 40 and Eve 20, so the total is 3 and the page holds Bob and Tom.
        DataSvcPageQueryDto query = new DataSvcPageQueryDto(1, 2, Map.of("age", "desc"), List.of(), "age > 21");
        DataSvcDto param = new DataSvcDto();
        param.setQuery(query);
        PageOutput page = (PageOutput) handle(HandleSvcParamDto.builder().tenantId("t-svc").svcCode("person_selectMore").exeSvcParam(param).build());
        assertEquals(3L, page.getTotal());
        assertEquals(List.of("Bob", "Tom"), page.getValue().stream().map(row -> row.get("name")).collect(Collectors.toList()));

        HandleSvcParamDto withVariable = HandleSvcParamDto.builder().tenantId("t-svc").svcCode("person_insert")
                .variableMap(Map.of("who", "Ivy")).build();
        ParamRelationItem name = new ParamRelationItem();
        name.setParamCode("name");
        name.setDataType(ParamRelationDataTypeEnum.RELATION);
        name.setValue("who");
        // The builder provides a mutable item list, so a relation item can be added after build.
        withVariable.getParamRelationItems().add(name);
        // name is not in saveDatas; RELATION reads the variable who and gives Ivy.
        assertEquals("Ivy", ((SingleOutput) handle(withVariable)).getValue().get("name"));

        assertTrue(((SingleOutput) handle("t-svc", "person_delete", Map.of("uid", "ann"), null)).getIsSuccess());
        // After the delete, selectOne answers with a null row, not an error.
        assertNull(((SingleOutput) handle("t-svc", "person_selectOne", Map.of("uid", "ann"), null)).getValue());
    }

    @Test
    void serviceRelationsAndRelationFieldCodes() {
        // Two references to services, form1 to person_insert and page1 to person_selectMore,
        // published together with the insert service.
        RunSvcRelationDto formRelation = new RunSvcRelationDto();
        formRelation.setReferCode("form1");
        formRelation.setReferType("form");
        formRelation.setSvcCode("person_insert");
        RunSvcRelationDto pageRelation = new RunSvcRelationDto();
        pageRelation.setReferCode("page1");
        pageRelation.setReferType("page");
        pageRelation.setSvcCode("person_selectMore");
        PublishSvcParamDto publish = services("t-svcrel", "person", "insert");
        publish.setPublishBizSvcRelationDtoList(List.of(formRelation, pageRelation));
        client(BizSvcClient.class).publishSvc(publish);
        // Model relation from order to customer, which gives the mapping field customer_id.
        publishModels("t-svcrel", List.of(relation("t-svcrel", "order", "customer")), model("t-svcrel", "order", "[]"));

        BizSvcRelationClient relations = client(BizSvcRelationClient.class);
        // Filters by refer code page1 only.
        assertEquals(List.of("person_selectMore"), relations.listSvcRelation(new BizRelationQueryDto("t-svcrel", null, "page1", null))
                .stream().map(RunSvcRelationDto::getSvcCode).collect(Collectors.toList()));
        // With all filters null, both relations of the tenant come back.
        assertEquals(2, relations.listSvcRelation(new BizRelationQueryDto("t-svcrel", null, null, null)).size());
        assertEquals("customer_id", relations.getRelationFieldCode(new RelateCodeParamDto("t-svcrel", "order", "customer")));
    }

    /**
     * HTTP flow that posts to the stub's own groovy endpoint, whose script answers sum 3 and state
     * ok. Success needs state to equal expected, and out param total takes sum, so expected ok
     * gives success with total 3, while failed gives no success.
     */
    private static HttpByteFlowDto httpFlow(String expected) {
        HttpByteFlowDto flow = new HttpByteFlowDto();
        flow.setTenantId("t-flow");
        flow.setUrl(stubUrl + "/run_data/api/v1/sp/groovy/execute");
        flow.setMethodType(HttpRequestMethodEnum.POST);
        flow.setBodyType(ContentTypeEnum.JSON);
        // Body of the groovy request: the tenant, the script, and its variables a=1 and b=2.
        flow.setParamMap(Map.of("tenantId", "t-flow", "script", "[sum: a + b, state: 'ok']", "dataMap", Map.of("a", 1, "b", 2)));
        HttpRequestSuccessParam success = new HttpRequestSuccessParam();
        success.setKey("state");
        success.setValue(expected);
        flow.setSuccessParam(List.of(success));
        OutParamItem out = new OutParamItem();
        out.setParamCode("total");
        out.setPath("sum");
        flow.setOutParams(List.of(out));
        return flow;
    }

    @Test
    void byteFlowsRunGroovySqlAndHttp() {
        ByteFlowExecuteClient flows = client(ByteFlowExecuteClient.class);
        // The script a * b with 3 and 4 gives 12.
        assertEquals(12, flows.superExecute(GroovyDto.builder().tenantId("t-flow").script("a * b").dataMap(Map.of("a", 3, "b", 4)).build()));

        publishPersonModel("t-flow", "insert");
        SqlByteFlowDto insert = new SqlByteFlowDto();
        insert.setTenantId("t-flow");
        // The :uid and :name placeholders are filled from paramMap.
        insert.setSql("INSERT INTO person (uid, name) VALUES (:uid, :name)");
        insert.setParamMap(Map.of("uid", "1", "name", "Tom"));
        // A statement that changes rows reports the count under result, here 1.
        assertEquals(1, flows.execute(insert).getResultMap().get("result"));
        SqlByteFlowDto select = new SqlByteFlowDto();
        select.setTenantId("t-flow");
        select.setSql("SELECT name FROM person WHERE uid = :uid");
        select.setParamMap(Map.of("uid", "1"));
        // A query reports its rows under the same key.
        assertEquals(List.of(Map.of("name", "Tom")), flows.execute(select).getResultMap().get("result"));

        ByteFlowResponseDto http = flows.execute(httpFlow("ok"));
        assertTrue(http.getSuccess());
        // Only the mapped out params appear: total, taken from sum.
        assertEquals(Map.of("total", 3), http.getResultMap());
        // The script still answers ok, so the condition state = failed is not met.
        assertFalse(flows.execute(httpFlow("failed")).getSuccess());

        // app2 has no published models, so after flattening only person from app1 remains.
        assertEquals(List.of("person"), flows.getAppInfo(List.of(new AppIdDto("t-flow", "app1"), new AppIdDto("t-flow", "app2")))
                .stream().flatMap(app -> app.getDataCodeList().stream()).collect(Collectors.toList()));
    }

    @Test
    void recalculateAnswersWhetherTheModelHoldsTheFormula() {
        DataModelTransferDto order = model("t-formula", "order", "[]");
        // Only field total carries a formula.
        order.setFormulaDtoList(List.of(new BizFormulaDto().setFieldCode("total").setFormula("price * count")));
        publishModels("t-formula", List.of(), order);
        CalculationFormulaClient formulas = client(CalculationFormulaClient.class);
        FormulaRequestDto request = new FormulaRequestDto("order", "total", null, "u1");
        request.setTenantId("t-formula");
        // recalculate gives true for total, which holds a formula, and false for price, which does
        // not.
        assertTrue(formulas.recalculate(request));
        request.setFieldCode("price");
        assertFalse(formulas.recalculate(request));
    }

    @Test
    void changeLogsRecordTheChangesOfATransaction() {
        publishPersonModel("t-log", "insert", "update");
        // Two changes to p1 under tx1 and one to p2 under tx2.
        handle("t-log", "person_insert", Map.of("uid", "p1", "name", "Tom", "age", 30), "tx1");
        handle("t-log", "person_update", Map.of("uid", "p1", "age", 31), "tx1");
        handle("t-log", "person_insert", Map.of("uid", "p2", "name", "Ann"), "tx2");

        ChangeLogClient logs = client(ChangeLogClient.class);
        // Saving tx1 logs its changes once; the repeat call finds nothing to save and answers
        // false.
        assertTrue(logs.saveChangeLogList(new ChangeLogSaveDto("t-log", "tx1")));
        assertFalse(logs.saveChangeLogList(new ChangeLogSaveDto("t-log", "tx1")));
        // One log for p1, holding three events: two INSERT and then UPDATE, the last with result
        // 31.
        List<ChangeLogDto> p1 = logs.listChangeLog(new ChangeLogParamDto("t-log", "app1", "person", "p1", null));
        assertEquals(1, p1.size());
        assertEquals("u1", p1.get(0).getOperator().getUserId());
        // The operation time lies within a minute of now.
        assertTrue(Math.abs(p1.get(0).getOperationTime().getTime() - System.currentTimeMillis()) < 60_000);
        assertEquals(List.of(OperationTypeEnum.INSERT, OperationTypeEnum.INSERT, OperationTypeEnum.UPDATE),
                p1.get(0).getEvent().stream().map(event -> event.getOperationType()).collect(Collectors.toList()));
        assertEquals(31, p1.get(0).getEvent().get(2).getResultValue());
        // tx2 was never saved, so p2 has no log.
        assertTrue(logs.listChangeLog(new ChangeLogParamDto("t-log", "app1", "person", "p2", null)).isEmpty());

        // Refresh succeeds for model person and fails for the unknown model nothing.
        assertTrue(logs.refreshChangeLog(new ChangeLogParamDto("t-log", "app1", "person", null, null)));
        assertFalse(logs.refreshChangeLog(new ChangeLogParamDto("t-log", "app1", "nothing", null, null)));
    }

    /**
     * Connector with one config and one operator keyed by code, so sms gives config sms-config and
     * operator sms_send.
     */
    private static PublishConnectorDto connector(String code) {
        ConnectorDto connector = new ConnectorDto();
        connector.setConnectorCode(code);
        connector.setConnectorName("connector " + code);
        ConnectorConfigDto config = new ConnectorConfigDto();
        config.setConfigUid(code + "-config");
        config.setConnectorCode(code);
        ConnectorOperatorDto operator = new ConnectorOperatorDto();
        operator.setSvcCode(code + "_send");
        operator.setSvcGroup(code);
        return new PublishConnectorDto("t-connector", List.of(connector), List.of(config), List.of(operator));
    }

    @Test
    void connectorsArePublishedListedAndUninstalled() {
        ConnectorClient connectors = client(ConnectorClient.class);
        assertTrue(connectors.publishConnector(connector("mail")));
        assertTrue(connectors.publishConnector(connector("sms")));
        ConnectorQueryDto query = new ConnectorQueryDto();
        query.setTenantId("t-connector");
        // Narrows the query to sms only.
        query.setConnectorCodeList(List.of("sms"));
        ConnectorResourceDto sms = connectors.listConnectorResource(query);
        assertEquals("connector sms", sms.getConnectorDtoList().get(0).getConnectorName());
        assertEquals("sms-config", sms.getConnectorConfigDtoList().get(0).getConfigUid());
        assertEquals("sms_send", sms.getConnectorOperatorDtoList().get(0).getSvcCode());

        // Uninstall works once; the second call finds nothing and answers false.
        assertTrue(connectors.uninstallConnctor(new UninstallParamDto("t-connector", "sms")));
        assertFalse(connectors.uninstallConnctor(new UninstallParamDto("t-connector", "sms")));
        // A null code list lists all connectors, and only mail's operator remains.
        query.setConnectorCodeList(null);
        assertEquals(1, connectors.listConnectorResource(query).getConnectorOperatorDtoList().size());
    }

    /**
     * SQL simulation request for tenant t-sql whose :minAge placeholder takes 20 from saveDatas.
     */
    private static DataSqlSvcParamDto simulation(String expression) {
        DataSqlSvcParamDto param = new DataSqlSvcParamDto();
        param.setTenantId("t-sql");
        param.setExpression(expression);
        param.setSaveDatas(Map.of("minAge", 20));
        return param;
    }

    @Test
    void customSqlRunsOnTheTenantDatabase() {
        CustomSqlDynamicDbClient sqlClient = client(CustomSqlDynamicDbClient.class);
        // CREATE TABLE changes no rows and answers false, while the insert answers true.
        assertFalse(sql("t-sql", "CREATE TABLE pet (id INT PRIMARY KEY, name VARCHAR(20), age INT)"));
        assertTrue(sql("t-sql", "INSERT INTO pet VALUES (1, 'Rex', 25), (2, 'Tom', 19), (3, 'Kit', 30)"));
        CustomSqlParamDto list = new CustomSqlParamDto();
        list.setTenantId("t-sql");
        list.setSql("SELECT name FROM pet ORDER BY id");
        assertEquals(List.of("Rex", "Tom", "Kit"), sqlClient.executeList(list).stream().map(row -> row.get("name")).collect(Collectors.toList()));

        // Ages above 20, oldest first, give Kit 30 and then Rex 25; Tom, at 19, is left out.
        DataSqlSvcParamDto field = simulation("SELECT name, age FROM pet WHERE age > :minAge ORDER BY age DESC");
        ExecuteColumnParamDto out = new ExecuteColumnParamDto();
        out.setColumnName("name");
        out.setFieldCode("petName");
        field.setOutColumns(List.of(out));
        // The field simulation keeps the first row and renames name to petName, which gives Kit.
        assertEquals(Map.of("petName", "Kit"), sqlClient.simulateSelectField(field));
        // The list simulation returns every column as a string, so age comes back as "30".
        assertEquals(List.of(Map.of("name", "Kit", "age", "30"), Map.of("name", "Rex", "age", "25")),
                sqlClient.simulateSelectList(simulation("SELECT name, age FROM pet WHERE age > :minAge ORDER BY age DESC")));
        assertEquals(2, sqlClient.simulateSelectCount(simulation("SELECT id FROM pet WHERE age > :minAge")));
        // Adding 100 raises the limit to 120, so no row matches.
        assertEquals(0, sqlClient.simulateSelectCount(simulation("SELECT id FROM pet WHERE age > :minAge + 100")));
    }

    /**
     * Leaf condition with a one-value list; the left variable holds only its field code.
     */
    private static ConditionFilter condition(String field, String symbol, Object value) {
        LeftVariableBo left = new LeftVariableBo();
        left.setValue(field);
        ConditionFilter condition = new ConditionFilter();
        condition.setLeftVariableBo(left);
        condition.setSymbol(symbol);
        condition.setValue(List.of(value));
        return condition;
    }

    /**
     * Evaluates the filter list against one data map; the cases below show that the top-level
     * filters combine as AND.
     */
    private static Object filter(Map<Object, Object> data, BaseFormElementBindFilter... filters) {
        return client(GroovyClient.class).executeFilterScript(new GroovyFilterParamDto("t-groovy", "u1", List.of(filters), data));
    }

    @Test
    void groovyEvaluatesScriptsAndFilterTrees() {
        GroovyClient groovy = client(GroovyClient.class);
        // The map entries become script variables, so name is Tom.
        assertEquals("Hello Tom", groovy.execute(new GroovyParamDto("t-groovy", "'Hello ' + name", Map.of("name", "Tom"))));
        // Each item is doubled, so [1, 2] gives [2, 4].
        assertEquals(List.of(2, 4), groovy.superExecute(GroovyDto.builder().tenantId("t-groovy").script("items.collect { it * 2 }")
                .dataMap(Map.of("items", List.of(1, 2))).build()));

        ConditionsFilter adultOrVip = new ConditionsFilter();
        adultOrVip.setValue("OR");
        // OR node: age of at least 18, or vip true.
        adultOrVip.setChildren(List.of(condition("age", "op_greater_equal", 18), condition("vip", "op_equal", true)));
        // matching with "o" accepts Tom and rejects Ann.
        BaseFormElementBindFilter named = condition("name", "matching", "o");
        // Tom at 20 passes on name and age, and Tom at 12 who is vip passes on vip. Tom at 12 who
        // is not vip fails the OR, and Ann fails the name.
        assertEquals(true, filter(Map.of("name", "Tom", "age", 20, "vip", false), named, adultOrVip));
        assertEquals(true, filter(Map.of("name", "Tom", "age", 12, "vip", true), named, adultOrVip));
        assertEquals(false, filter(Map.of("name", "Tom", "age", 12, "vip", false), named, adultOrVip));
        assertEquals(false, filter(Map.of("name", "Ann", "age", 20, "vip", true), named, adultOrVip));
    }

    @Test
    void kmsEncryptsAndDecryptsPerTenant() {
        KmsClient kms = client(KmsClient.class);
        KmsRequest request = new KmsRequest();
        request.setTenantId("t-kms");
        // A string and a number; after decrypt both come back as strings.
        request.setDataMap(Map.of("phone", "13800000000", "card", 6222));
        Map<String, Object> encrypted = kms.encrypt(request);
        // The encrypted value differs from the plain text.
        assertNotEquals("13800000000", encrypted.get("phone"));
        request.setDataMap(encrypted);
        // Round trip back to the plain values, with card now "6222".
        assertEquals(Map.of("phone", "13800000000", "card", "6222"), kms.decrypt(request));

        KmsListRequest list = new KmsListRequest();
        list.setTenantId("t-kms");
        // row2 puts card's ciphertext under the key phone, and it still decrypts to 6222, so
        // decryption does not depend on the key name.
        list.setDataMap(Map.of("row1", encrypted, "row2", Map.of("phone", encrypted.get("card"))));
        assertEquals(Map.of("row1", Map.of("phone", "13800000000", "card", "6222"), "row2", Map.of("phone", "6222")), kms.decryptList(list));

        request.setTenantId("t-kms-other");
        // Another tenant cannot decrypt the data, and the call answers with an error.
        assertThrows(RunDataApiException.class, () -> kms.decrypt(request));
    }

    @Test
    void runDataIsPublishedAndUninstalledByApp() {
        publishModels("t-run", List.of(), model("t-run", "person", FIELDS));
        createTables("t-run", "person");
        RunDataClient runData = client(RunDataClient.class);
        // Publishing through RunDataClient stores both services.
        assertTrue(runData.publishSvc(services("t-run", "person", "insert", "selectOne")));
        BizSvcClient svc = client(BizSvcClient.class);
        assertEquals(2, svc.listSvcByAppId(new AppIdDto("t-run", "app1")).size());
        handle("t-run", "person_insert", Map.of("uid", "1", "name", "Tom"), null);

        // Uninstall removes the app's services and its models.
        assertTrue(runData.uninstallRunData(new UninstallParamDto("t-run", "app1")));
        assertTrue(svc.listSvcByAppId(new AppIdDto("t-run", "app1")).isEmpty());
        assertTrue(client(BizModelDataClient.class).listTenantBizModel(new TenantIdDto("t-run", null)).isEmpty());
        // A second uninstall has nothing left to remove and answers false.
        assertFalse(runData.uninstallRunData(new UninstallParamDto("t-run", "app1")));
    }

    @Test
    void superHttpPerformsTheDescribedRequest() {
        DataSuperHttpSvcParamDto param = new DataSuperHttpSvcParamDto();
        param.setTenantId("t-http");
        // The URL and method come as JSON text, and saveDatas is sent as the request body.
        param.setSuperHttpParam("{\"url\":\"" + stubUrl + "/run_data/api/v1/sp/kms/encrypt\",\"method\":\"POST\"}");
        param.setSaveDatas(Map.of("tenantId", "t-http", "dataMap", Map.of("a", "secret")));
        String body = client(SupperHttpDynamicDbClient.class).simulateHttpRequest(param);
        // Raw response body of encrypt: a JSON object keyed a.
        assertTrue(body.startsWith("{\"a\":\""));

        param.setSuperHttpParam("{\"url\":\"" + stubUrl + "/run_data/api/v1/sp/groovy/execute\",\"method\":\"POST\"}");
        param.setSaveDatas(Map.of("tenantId", "t-http", "script", "'x' * 3"));
        // The body is returned unparsed, so the JSON string xxx keeps its quotes.
        assertEquals("\"xxx\"", client(SupperHttpDynamicDbClient.class).simulateHttpRequest(param));
    }

    @Test
    void errorAnswersArriveAsRunDataApiException() {
        // Error answers become RunDataApiException carrying the server's code and message; a
        // request without a tenant gives 400.
        RunDataApiException noTenant = assertThrows(RunDataApiException.class,
                () -> client(BizModelDataClient.class).listTenantBizModel(new TenantIdDto(null, null)));
        assertEquals("400", noTenant.getCode());
        assertEquals("租户ID不能为空", noTenant.getMsg());
        // An unknown service gives 404, with a message naming the code.
        RunDataApiException unknownSvc = assertThrows(RunDataApiException.class,
                () -> handle("t-error", "no_such_svc", Map.of(), null));
        assertEquals("404", unknownSvc.getCode());
        assertEquals("服务不存在: no_such_svc", unknownSvc.getMsg());
    }

    @Test
    void errorsWithoutAJsonResultBodyDecodeToAnException() {
        // A bare 502 response with no body, built by hand and passed straight to the decoder.
        Request request = Request.create(Request.HttpMethod.POST, stubUrl, Map.of(), null, StandardCharsets.UTF_8, null);
        Response.Builder response = Response.builder().status(502).reason("Bad Gateway").headers(Map.of()).request(request);
        NotBreakerConfiguration decoder = new NotBreakerConfiguration();
        Exception noBody = decoder.decode("KmsClient#encrypt(KmsRequest)", response.build());
        // With no body the result is a FeignException that keeps status 502.
        assertEquals(502, ((FeignException) noBody).status());
        // A body that is not a JsonResult becomes the exception message.
        Exception textBody = decoder.decode("KmsClient#encrypt(KmsRequest)", response.body("Bad Gateway", StandardCharsets.UTF_8).build());
        assertEquals("Bad Gateway", textBody.getMessage());
    }

    @Test
    void unreachableServiceAnswersTheFallback() {
        // No stub listens on port 1, so calls fail and the fallback answers; try-with-resources
        // closes this extra host.
        try (ConfigurableApplicationContext offline = startHost("http://localhost:1")) {
            // The fallbacks answer an empty list, a null number and a false flag.
            assertTrue(offline.getBean(BizModelDataClient.class).listTenantBizModel(new TenantIdDto("t-offline", null)).isEmpty());
            assertNull(offline.getBean(BizModelDataClient.class).allocAutoNumber(autoNumber("t-offline", AutoNumberTypeEnum.STRING_PREFIX, true)));
            assertFalse(offline.getBean(RunDataClient.class).publishSvc(services("t-offline", "person", "insert")));
        }
    }
}
