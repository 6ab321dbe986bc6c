/*
 * Runs custom SQL against dynamic data sources in the baiteda-run-data service through a Feign
 * client built from CustomSqlDynamicDbApi. Failed calls go to the nested fallback factory, whose
 * substitute logs the failed operation and returns a neutral result. List queries fall back to
 * empty lists, the single-field and count queries to null, and the update to false.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.CustomSqlDynamicDbApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.CustomSqlParamDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSqlSvcParamDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * path is put in front of every request mapping inherited from CustomSqlDynamicDbApi. The other
 * settings match the sibling clients of this service.
 */
@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/dynamic/datasource/sql", configuration = NotBreakerConfiguration.class, contextId = "CustomSqlDynamicDbClient", fallbackFactory = CustomSqlDynamicDbClient.HystrixClientFallback.class)
public interface CustomSqlDynamicDbClient extends CustomSqlDynamicDbApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<CustomSqlDynamicDbApi> {

        @Override
        public CustomSqlDynamicDbApi create(Throwable throwable) {
            return new CustomSqlDynamicDbApi() {
                @Override
                public List<Map<String, Object>> executeList(CustomSqlParamDto customSqlParamDto) {
                    log.error("触发降级: " + CustomSqlDynamicDbApi.class.getName() + ".executeList！！！！！！");
                    // Lists.newArrayList gives a new mutable list on each fallback, so a caller
                    // that appends to the result does not share it with other callers.
                    return Lists.newArrayList();
                }

                @Override
                public Map simulateSelectField(DataSqlSvcParamDto dataSqlSvcDto) {
                    log.error("触发降级: " + CustomSqlDynamicDbApi.class.getName() + ".simulateSelectField！！！！！！");
                    return null;
                }

                @Override
                public List<Map<String, String>> simulateSelectList(DataSqlSvcParamDto dataSqlSvcDto) {
                    log.error("触发降级: " + CustomSqlDynamicDbApi.class.getName() + ".simulateSelectList！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public Integer simulateSelectCount(DataSqlSvcParamDto dataSqlSvcDto) {
                    log.error("触发降级: " + CustomSqlDynamicDbApi.class.getName() + ".simulateSelectCount！！！！！！");
                    // A null count, unlike zero, shows that the call fell back and not that no
                    // rows matched.
                    return null;
                }

                @Override
                public Boolean updateBySql(CustomSqlParamDto customSqlParamDto) {
                    log.error("触发降级: " + CustomSqlDynamicDbApi.class.getName() + ".updateBySql！！！！！！");
                    return false;
                }
            };
        }
    }

}
