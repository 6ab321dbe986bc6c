/*
 * Publishes and uninstalls services on the baiteda-run-data service through a Feign client based
 * on RunDataApi. On a failed call, the nested fallback factory returns a substitute that logs the
 * operation and answers false.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.RunDataApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.PublishSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.UninstallParamDto;

import feign.hystrix.FallbackFactory;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * Uses the same service name, url property and configuration as the other clients here, with its
 * own path and contextId.
 */
@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/runData", configuration = NotBreakerConfiguration.class, contextId = "RunDataClient", fallbackFactory = RunDataClient.HystrixClientFallback.class)
public interface RunDataClient extends RunDataApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<RunDataApi> {

        @Override
        public RunDataApi create(Throwable throwable) {
            return new RunDataApi() {

                @Override
                public Boolean publishSvc(PublishSvcParamDto publishSvcParamDto) {
                    log.error("触发降级: " + RunDataApi.class.getName() + ".publishSvc！！！！！！");
                    // A false result therefore covers both a refusal by the service and a service
                    // that could not be reached.
                    return false;
                }

                @Override
                public Boolean uninstallRunData(UninstallParamDto uninstallParamDto) {
                    log.error("触发降级: " + RunDataApi.class.getName() + ".uninstallRunData！！！！！！");
                    return false;
                }

            };
        }
    }

}
