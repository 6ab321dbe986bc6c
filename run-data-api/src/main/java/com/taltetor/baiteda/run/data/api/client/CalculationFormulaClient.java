/*
 * Feign client for the recalculation endpoint of baiteda-run-data, taking its single method from
 * CalculationFormulaApi. Its fallback factory returns a replacement that logs the failure and
 * returns null.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.CalculationFormulaApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.FormulaRequestDto;

import feign.hystrix.FallbackFactory;

import lombok.extern.slf4j.Slf4j;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(
        name = "baiteda-run-data",
        url = "${baiteda.run.data.url:}",
        path = "/run_data/api/v1/sp/calculation",
        configuration = NotBreakerConfiguration.class,
        contextId = "CalculationFormulaClient",
        fallbackFactory = CalculationFormulaClient.HystrixClientFallback.class
)
public interface CalculationFormulaClient extends CalculationFormulaApi {

    /**
     * Registered as a Spring bean so Feign can obtain it by class from the client's context when
     * it builds the fallback.
     */
    @Slf4j
    @Component
    class HystrixClientFallback implements FallbackFactory<CalculationFormulaApi> {

        @Override
        public CalculationFormulaApi create(Throwable throwable) {
            return new CalculationFormulaApi() {
                @Override
                public Boolean recalculate(FormulaRequestDto formula) {
                    log.error("触发降级: com.taltetor.baiteda.run.data.api.api.CalculationFormulaApi.recalculate！！！！！！");
                    // Null rather than FALSE, so a caller that tests the Boolean with if or
                    // unboxes it gets a NullPointerException unless it checks for null.
                    return null;
                }
            };
        }
    }
}
