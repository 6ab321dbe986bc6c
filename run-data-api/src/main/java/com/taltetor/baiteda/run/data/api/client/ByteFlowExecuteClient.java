/*
 * Feign client through which the byteFlow flow engine calls baiteda-run-data. From
 * ByteFlowExecuteApi it inherits a Groovy execution method, a flow execution method and a lookup
 * of app information for a list of app ids. Every fallback method here logs its name and returns
 * null, including the one that returns a list.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.ByteFlowExecuteApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.AppInfoDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.ByteFlowBaseDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.ByteFlowResponseDto;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * byteFlow 流程引擎调用接口
 */
@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/byteflow/execute",
        configuration = NotBreakerConfiguration.class,
        contextId = "ByteFlowExecuteClient",
        fallbackFactory = ByteFlowExecuteClient.HystrixClientFallback.class
)
public interface ByteFlowExecuteClient extends ByteFlowExecuteApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<ByteFlowExecuteApi> {
        /**
         * The throwable is not used, so the log shows which call failed but not the cause.
         */
        @Override
        public ByteFlowExecuteApi create(Throwable throwable) {
            return new ByteFlowExecuteApi() {
                @Override
                public Object superExecute(GroovyDto groovyParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.ByteFlowExecuteApi.superExecute！！！！！！");
                    // Returns Object, so the caller has to know what shape the script result
                    // takes, and on failure that result is null.
                    return null;
                }

                @Override
                public ByteFlowResponseDto execute(ByteFlowBaseDto byteFlowBaseDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.ByteFlowExecuteApi.execute！！！！！！");
                    return null;
                }

                @Override
                public List<AppInfoDto> getAppInfo(List<AppIdDto> appIdDtos) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.ByteFlowExecuteApi.getAppInfo！！！！！！");
                    // Unlike the list fallbacks in the other clients, this returns null instead of
                    // an empty list, so code that iterates the result needs a null check first.
                    return null;
                }
            };
        }
    }
}
