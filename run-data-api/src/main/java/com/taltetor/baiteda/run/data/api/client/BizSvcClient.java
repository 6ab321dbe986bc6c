/*
 * Feign client for the business-service endpoints of baiteda-run-data, with signatures inherited
 * from BizSvcApi. It covers running a service, publishing it, listing services by app or by code
 * list, and looking up a service code or its details. When a call fails, the fallback replacement
 * logs the method name. It then returns null for single results, FALSE for publishing, and an
 * empty list for lists.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.BizSvcApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.BizSvcDto;
import com.taltetor.baiteda.run.data.api.dto.GetSvcCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.PublishSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.SvcCodeListDto;
import com.taltetor.baiteda.run.data.api.dto.SvcQueryDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSvcResultDto;
import com.taltetor.baiteda.run.data.api.dto.svc.HandleSvcParamDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/bizSvc",
        configuration = NotBreakerConfiguration.class,
        contextId = "BizSvcClient",
        fallbackFactory = BizSvcClient.HystrixClientFallback.class
)
public interface BizSvcClient extends BizSvcApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<BizSvcApi> {

        /**
         * Ignores the throwable, so the log line names only the replaced method.
         */
        @Override
        public BizSvcApi create(Throwable throwable) {
            return new BizSvcApi() {
                @Override
                public DataSvcResultDto handleSvc(HandleSvcParamDto handleSvcParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.handleSvc！！！！！！");
                    // A null result from running the service is the only sign of failure here, so
                    // callers must check for it before reading the result.
                    return null;
                }

                @Override
                public Boolean publishSvc(PublishSvcParamDto publishSvcParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.publishSvc！！！！！！");
                    // FALSE lets a caller treat the failed publish as unsuccessful without a null
                    // check.
                    return Boolean.FALSE;
                }

                @Override
                public List<BizSvcDto> listSvcByAppId(AppIdDto appIdDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.listSvcByAppId！！！！！！");
                    // Both listing methods return a new empty list, which looks the same as an app
                    // or code list that has no services.
                    return Lists.newArrayList();
                }

                @Override
                public List<BizSvcDto> listSvcBySvcCodeList(SvcCodeListDto svcCodeListDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.listSvcBySvcCodeList！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public String getSvcCode(GetSvcCodeParamDto svcCodeParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.getSvcCode！！！！！！");
                    // Like getSvcDto below, this returns null on failure, so an absent code and a
                    // failed call look the same.
                    return null;
                }

                @Override
                public DataSvcResultDto getSvcDto(SvcQueryDto svcQueryDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizSvcApi.getSvcDto！！！！！！");
                    return null;
                }
            };
        }
    }
}
