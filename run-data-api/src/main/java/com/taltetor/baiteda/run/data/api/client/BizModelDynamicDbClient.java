/*
 * Feign client for the dynamic-datasource table endpoints of baiteda-run-data, with signatures
 * inherited from BizModelDynamicDbApi. It covers creating or updating tables from a published
 * model, deleting and querying rows by lookup keys, and reading table and column metadata. When a
 * call fails, the fallback replacement logs an error naming the method. It then returns an empty
 * list for list results, FALSE for the delete, and null for the row count and the table-info page.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.BizModelDataFieldByColumnDto;
import com.taltetor.baiteda.run.data.api.dto.DeleteParamDto;
import com.taltetor.baiteda.run.data.api.dto.QueryListParamDto;
import com.taltetor.baiteda.run.data.api.dto.RowsResp;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDdlDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.ColumnsSchemaDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataFieldDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelTableDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableInfoDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableInfoListDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * 数据模型动态数据库表接口实现
 */
@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/dynamic/datasource/bizModel",
        configuration = NotBreakerConfiguration.class,
        contextId = "BizModelDynamicDbClient",
        fallbackFactory = BizModelDynamicDbClient.HystrixClientFallback.class
)
public interface BizModelDynamicDbClient extends BizModelDynamicDbApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<BizModelDynamicDbApi> {
        /**
         * The throwable is ignored, so each method reports only its own name in the log.
         */
        @Override
        public BizModelDynamicDbApi create(Throwable throwable) {
            return new BizModelDynamicDbApi() {

                @Override
                public List<BizModelDdlDto> batchCreateOrUpdateTable(PublishModelTableDto publishModelTableDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.batchCreateOrUpdateTable！！！！！！");
                    // An empty list means no DDL results came back, so a caller checking the table
                    // changes sees nothing changed rather than an error.
                    return Lists.newArrayList();
                }

                @Override
                public Boolean deleteByKeyValue(DeleteParamDto deleteParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.deleteByKeyValue！！！！！！");
                    // Returns FALSE rather than null, so a Boolean check on the result reads the
                    // failed call as an unsuccessful delete without a null pointer.
                    return Boolean.FALSE;
                }

                @Override
                public List<Map<String, Object>> queryListByLookupKeys(QueryListParamDto queryListParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.queryListByLookupKeys！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public Integer queryCountByLookupKeys(QueryListParamDto queryListParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.queryCountByLookupKeys！！！！！！");
                    // The count is null, not zero, so unboxing it into an int throws a
                    // NullPointerException; callers must compare it against null first.
                    return null;
                }

                @Override
                public RowsResp<TableInfoDto> getTableInfoList(TableInfoListDto tableInfoListDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.getTableInfoList！！！！！！");
                    // A null page object rather than an empty one, so reading its rows needs a
                    // null check.
                    return null;
                }

                @Override
                public List<DataFieldDto> getBizModelDataFieldByColumn(BizModelDataFieldByColumnDto bizModelDataFieldByColumnDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.getBizModelDataFieldByColumn！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public List<ColumnsSchemaDto> getBizModelColumns(BizModelDataFieldByColumnDto bizModelDataFieldByColumnDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDynamicDbApi.getBizModelColumns！！！！！！");
                    // Both column-lookup methods take the same parameter type, and both fall back
                    // to an empty list.
                    return Lists.newArrayList();
                }
            };
        }
    }
}
