/*
 * Calls the connector endpoints of the baiteda-run-data service through Feign and takes its
 * operations from ConnectorApi. On a failed call, Feign gets a substitute from the nested factory.
 * The substitute's methods log an error with a fixed operation name and return null or false
 * rather than throwing.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.ConnectorApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.ConnectorQueryDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorResourceDto;
import com.taltetor.baiteda.run.data.api.dto.PublishConnectorDto;
import com.taltetor.baiteda.run.data.api.dto.UninstallParamDto;

import feign.hystrix.FallbackFactory;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/connector", configuration = NotBreakerConfiguration.class, contextId = "ConnectorClient", fallbackFactory = ConnectorClient.HystrixClientFallback.class)
public interface ConnectorClient extends ConnectorApi {

    /**
     * Registered as a Spring component so Feign can look the factory up as a bean when it builds
     * the client.
     */
    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<ConnectorApi> {

        @Override
        public ConnectorApi create(Throwable throwable) {
            return new ConnectorApi() {

                @Override
                public ConnectorResourceDto listConnectorResource(ConnectorQueryDto connectorQueryDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.ConnectorApi.listConnectorResource！！！！！！");
                    // Callers must null-check the resource result, because this fallback returns
                    // no object at all.
                    return null;
                }

                @Override
                public Boolean uninstallConnctor(UninstallParamDto uninstallParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.ConnectorApi.uninstallConnctor！！！！！！");
                    return false;
                }

                @Override
                public Boolean publishConnector(PublishConnectorDto publishConnectorDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.ConnectorApi.publishConnector！！！！！！");
                    return false;
                }

            };
        }
    }

}
