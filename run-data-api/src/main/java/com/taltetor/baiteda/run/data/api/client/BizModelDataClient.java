/*
 * Declares a Feign HTTP client for the business-model endpoints of the baiteda-run-data service,
 * taking its method signatures and request mappings from BizModelDataApi. When a remote call
 * fails, Feign asks the nested factory for a replacement implementation. Each of its methods logs
 * an error naming the method, then returns an empty list, or null for the auto-number allocation,
 * so the caller gets a value instead of the failure.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.BizModelDataApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.TenantIdDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.AutoNumberParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelResourceDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableDataCountDto;
import com.google.common.collect.Lists;

import feign.hystrix.FallbackFactory;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

/**
 * Every client in this package targets the same service name, so the distinct contextId gives each
 * one its own Feign bean and configuration context. The path is prefixed to each inherited method
 * mapping. The url comes from the baiteda.run.data.url property and falls back to name-based
 * lookup when that property is not set.
 */
@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/bizModel",
        configuration = NotBreakerConfiguration.class,
        contextId = "BizModelDataClient",
        fallbackFactory = BizModelDataClient.HystrixClientFallback.class
)
public interface BizModelDataClient extends BizModelDataApi {

    /**
     * hystrix 降级
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<BizModelDataApi> {
        /**
         * Called with the cause of the failed call, but the throwable is never read, so the log
         * shows only which method was replaced, not why.
         */
        @Override
        public BizModelDataApi create(Throwable throwable) {
            return new BizModelDataApi() {

                @Override
                public List<BizModelDto> listBizModel(DataCodeParamDto dataCodeParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.listBizModel！！！！！！");
                    // A new mutable empty list on each call, so a caller cannot tell a failed call
                    // from a remote answer with no models.
                    return Lists.newArrayList();
                }

                @Override
                public List<BizModelDto> listTenantBizModel(TenantIdDto tenantIdDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.listTenantBizModel！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public List<String> publishDataModelResource(PublishModelResourceDto publishModelResourceDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.publishDataModelResource！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public List<TableDataCountDto> getTenantModelAndDataCount(TenantIdDto tenantIdDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.getTenantModelAndDataCount！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public List<BizModelDto> listTenantSimpleBizModel(AppIdDto appIdDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.listTenantSimpleBizModel！！！！！！");
                    return Lists.newArrayList();
                }

                @Override
                public String allocAutoNumber(AutoNumberParamDto autoNumberParamDto) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.BizModelDataApi.allocAutoNumber！！！！！！");
                    // Unlike the list methods, this returns null, so any caller that uses the
                    // allocated number must check for null first.
                    return null;
                }
            };
        }
    }
}
