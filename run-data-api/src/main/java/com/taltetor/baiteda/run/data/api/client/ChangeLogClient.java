/*
 * Calls the change-log endpoints of the baiteda-run-data service over HTTP through Feign and takes
 * its operations from ChangeLogApi. When a call fails, Feign asks the nested factory for a
 * substitute. The substitute's methods log an error and return a neutral value, so callers get
 * false or an empty list instead of an exception.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.ChangeLogApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogParamDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogSaveDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * An empty url property lets the client resolve the service by name. contextId keeps this bean
 * apart from the other clients of the same service.
 */
@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/change/log", configuration = NotBreakerConfiguration.class, contextId = "ChangeLogClient", fallbackFactory = ChangeLogClient.HystrixClientFallback.class)
public interface ChangeLogClient extends ChangeLogApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<ChangeLogApi> {

        @Override
        public ChangeLogApi create(Throwable throwable) {
            return new ChangeLogApi() {

                @Override
                public Boolean saveChangeLogList(ChangeLogSaveDto changeLogSaveDto) {
                    log.error("触发降级: " + ChangeLogApi.class.getName() + ".saveChangeLogList！！！！！！");
                    // A false returned by this fallback looks the same to the caller as a false
                    // sent by the service.
                    return false;
                }

                @Override
                public List<ChangeLogDto> listChangeLog(ChangeLogParamDto changeLogParamDto) {
                    log.error("触发降级: " + ChangeLogApi.class.getName() + ".listChangeLog！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public Boolean refreshChangeLog(ChangeLogParamDto changeLogParamDto) {
                    log.error("触发降级: " + ChangeLogApi.class.getName() + ".refreshChangeLog！！！！！！");
                    return false;
                }
            };
        }
    }

}
