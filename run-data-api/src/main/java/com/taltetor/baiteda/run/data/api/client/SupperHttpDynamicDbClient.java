/*
 * Asks the baiteda-run-data service to simulate an HTTP request for a data service through a Feign
 * client based on SupperHttpDynamicDbApi. A failed call is handled by the nested factory, whose
 * substitute logs the operation and returns null instead of the response text.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.SupperHttpDynamicDbApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSuperHttpSvcParamDto;

import feign.hystrix.FallbackFactory;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/dynamic/datasource/supper/http", configuration = NotBreakerConfiguration.class, contextId = "SupperHttpDynamicDbClient", fallbackFactory = SupperHttpDynamicDbClient.HystrixClientFallback.class)
public interface SupperHttpDynamicDbClient extends SupperHttpDynamicDbApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<SupperHttpDynamicDbApi> {

        @Override
        public SupperHttpDynamicDbApi create(Throwable throwable) {
            return new SupperHttpDynamicDbApi() {

                @Override
                public String simulateHttpRequest(DataSuperHttpSvcParamDto dataSuperHttpSvcParamDto) {
                    log.error("触发降级: " + SupperHttpDynamicDbApi.class.getName() + ".simulateHttpRequest！！！！！！");
                    // Callers must treat a null response as a failed call, since no error reaches
                    // them.
                    return null;
                }
            };
        }
    }

}
