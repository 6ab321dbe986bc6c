/*
 * Sends Groovy script execution requests to the baiteda-run-data service through a Feign client
 * defined by GroovyApi. If a call fails, the nested factory supplies a substitute whose methods
 * log the operation and return null.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.GroovyApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.GroovyDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyFilterParamDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyParamDto;

import feign.hystrix.FallbackFactory;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/groovy", configuration = NotBreakerConfiguration.class, contextId = "GroovyClient", fallbackFactory = GroovyClient.HystrixClientFallback.class)
public interface GroovyClient extends GroovyApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<GroovyApi> {

        @Override
        public GroovyApi create(Throwable throwable) {
            return new GroovyApi() {
                @Override
                public Object execute(GroovyParamDto groovyParamDto) {
                    log.error("触发降级: " + GroovyApi.class.getName() + ".execute！！！！！！");
                    // Script results are typed Object, so this null looks the same as a script
                    // that itself returned null.
                    return null;
                }

                @Override
                public Object superExecute(GroovyDto groovyParamDto) {
                    log.error("触发降级: " + GroovyApi.class.getName() + ".superExecute！！！！！！");
                    return null;
                }

                @Override
                public Object executeFilterScript(GroovyFilterParamDto groovyFilterParamDto) {
                    log.error("触发降级: " + GroovyApi.class.getName() + ".executeFilterScript！！！！！！");
                    // Filter scripts also fall back to null, and callers that read the result as a
                    // filter decision must handle that case.
                    return null;
                }
            };
        }
    }

}
