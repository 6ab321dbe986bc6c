/*
 * Feign client for the business-model relation endpoints of baiteda-run-data, with its method and
 * mapping inherited from BizModelDataRelationApi. Its fallback factory supplies a replacement
 * whose single method logs the failure and returns an empty list.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.BizModelDataRelationApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelRelateDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataCodeParamDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * Uses the relation path under the shared service name, and the contextId keeps this client's
 * Feign context apart from the other clients of that service.
 */
@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/biz/model/relation",
        configuration = NotBreakerConfiguration.class,
        contextId = "BizModelDataRelationClient",
        fallbackFactory = BizModelDataRelationClient.HystrixClientFallback.class
)
public interface BizModelDataRelationClient extends BizModelDataRelationApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<BizModelDataRelationApi> {
        @Override
        public BizModelDataRelationApi create(Throwable throwable) {
            return new BizModelDataRelationApi() {
                @Override
                public List<BizModelRelateDto> listBizModelRelationByCode(DataCodeParamDto dataCodeParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataRelationApi.listBizModelRelationByCode！！！！！！");
                    // An empty list here means either that the code has no relations or that the
                    // call failed, and callers cannot tell the two apart.
                    return Lists.newArrayList();
                }
            };
        }
    }
}
