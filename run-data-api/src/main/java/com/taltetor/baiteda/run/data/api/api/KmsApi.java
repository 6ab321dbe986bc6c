/*
 * Declares POST endpoints for encrypting and decrypting values; the single calls take a KmsRequest
 * and return one map.
 */
package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.kms.KmsListRequest;
import com.taltetor.baiteda.run.data.api.dto.kms.KmsRequest;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 加密规范
 *
 */
public interface KmsApi {


    @ApiOperation(value = "加密")
    @PostMapping("/encrypt")
    Map<String, Object> encrypt(@RequestBody KmsRequest kmsRequest);

    @ApiOperation(value = "解密")
    @PostMapping("/decrypt")
    Map<String, Object> decrypt(@RequestBody KmsRequest kmsRequest);

    /**
     * Batch form of decrypt, reached at /decryptList; each outer key maps to its own result map.
     */
    @ApiOperation(value = "解密")
    @PostMapping("/decryptList")
    Map<Object, Map<String, Object>> decryptList(@RequestBody KmsListRequest kmsListRequest);
}
