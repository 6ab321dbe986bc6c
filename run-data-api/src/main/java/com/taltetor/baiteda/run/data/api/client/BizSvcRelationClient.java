/*
 * Feign client for the service-relation endpoints of baiteda-run-data, with methods inherited from
 * BizSvcRelationApi that list relations for a query and resolve the field code of a relation. Its
 * fallback factory returns a replacement that logs which method failed and returns an empty list
 * or null.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.BizSvcRelationApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.BizRelationQueryDto;
import com.taltetor.baiteda.run.data.api.dto.RunSvcRelationDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.RelateCodeParamDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/svc/relation",
        configuration = NotBreakerConfiguration.class,
        contextId = "BizSvcRelationClient",
        fallbackFactory = BizSvcRelationClient.HystrixClientFallback.class
)
public interface BizSvcRelationClient extends BizSvcRelationApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<BizSvcRelationApi> {

        /**
         * The cause passed in is not read, and each replacement method writes a fixed error line.
         */
        @Override
        public BizSvcRelationApi create(Throwable throwable) {
            return new BizSvcRelationApi() {
                @Override
                public List<RunSvcRelationDto> listSvcRelation(BizRelationQueryDto bizRelationQueryDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcRelationApi.listSvcRelation！！！！！！");
                    // Empty list on failure, which cannot be told apart from a query that matched
                    // no relations.
                    return Lists.newArrayList();
                }

                @Override
                public String getRelationFieldCode(RelateCodeParamDto relateCodeParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcRelationApi.getRelationFieldCode！！！！！！");
                    // Null on failure, so callers that use the field code for further lookups must
                    // check it first.
                    return null;
                }
            };
        }
    }
}
