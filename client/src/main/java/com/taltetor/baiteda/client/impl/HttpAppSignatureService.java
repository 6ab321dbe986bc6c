/*
 * Requests signature parameters from the apps public signature endpoint. Each call posts the
 * caller's temporary access token DTO through the shared HttpAppClient and reads the JSON reply as
 * a Response wrapping a SignVerifyDto.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppSignatureService;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.TempAccessTokenDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Http appSignature服务实现类
 *
 */
public class HttpAppSignatureService implements AppSignatureService {
    /**
     * Copied from the client once in the constructor, so every request uses the prefix the client
     * reported at that moment.
     */
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpAppSignatureService(HttpAppClient client) {
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<SignVerifyDto> getSignatureParam(TempAccessTokenDto tempAccessTokenDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/signature/getSignatureParam";
        String body = this.client.sendPostRequest(url, tempAccessTokenDto, signVerifyDto);

        TypeReference<Response<SignVerifyDto>> typeReference = new TypeReference<Response<SignVerifyDto>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<SignVerifyDto> getSignatureParam(TempAccessTokenDto tempAccessTokenDto) {
        // Delegates with a null SignVerifyDto; how that null is sent is left to sendPostRequest.
        return this.getSignatureParam(tempAccessTokenDto, null);
    }
}
