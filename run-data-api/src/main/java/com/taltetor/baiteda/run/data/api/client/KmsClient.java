/*
 * Requests encryption and decryption from the KMS endpoints of the baiteda-run-data service
 * through a Feign client based on KmsApi. When a call fails, the nested factory's substitute logs
 * which operation failed and returns an empty mutable HashMap. Callers then see no entries instead
 * of an exception.
 */
package com.taltetor.baiteda.run.data.api.client;

import com.taltetor.baiteda.run.data.api.api.KmsApi;
import com.taltetor.baiteda.run.data.api.config.NotBreakerConfiguration;
import com.taltetor.baiteda.run.data.api.dto.kms.KmsListRequest;
import com.taltetor.baiteda.run.data.api.dto.kms.KmsRequest;
import com.google.common.collect.Maps;

import feign.hystrix.FallbackFactory;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;

@FeignClient(name = "baiteda-run-data", url = "${baiteda.run.data.url:}", path = "/run_data/api/v1/sp/kms", configuration = NotBreakerConfiguration.class, contextId = "KmsClient", fallbackFactory = KmsClient.HystrixClientFallback.class)
public interface KmsClient extends KmsApi {

    @Component
    @Slf4j
    class HystrixClientFallback implements FallbackFactory<KmsApi> {

        @Override
        public KmsApi create(Throwable throwable) {
            return new KmsApi() {
                @Override
                public Map<String, Object> encrypt(KmsRequest kmsRequest) {
                    log.error("触发降级: " + KmsApi.class.getName() + ".encrypt！！！！！！");
                    // An empty map from encrypt or decrypt means the call fell back, and a caller
                    // reading any key from it gets null.
                    return Maps.newHashMap();
                }

                @Override
                public Map<String, Object> decrypt(KmsRequest kmsRequest) {
                    log.error("触发降级: " + KmsApi.class.getName() + ".decrypt！！！！！！");
                    return Maps.newHashMap();
                }

                @Override
                public Map<Object, Map<String, Object>> decryptList(KmsListRequest kmsRequest) {
                    log.error("触发降级: " + KmsApi.class.getName() + ".decryptList！！！！！！");
                    // decryptList also falls back to an empty map, so no request key gets an
                    // entry.
                    return Maps.newHashMap();
                }
            };
        }
    }

}
