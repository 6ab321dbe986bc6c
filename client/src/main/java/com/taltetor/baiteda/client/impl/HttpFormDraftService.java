/*
 * Saves, updates and deletes page drafts on the apps public pageDraft endpoints. Each method posts
 * its request with an optional SignVerifyDto through HttpAppClient to the path for its action and
 * reads the JSON reply into a typed Response. None has an overload without the SignVerifyDto.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.FormDraftService;
import com.taltetor.baiteda.client.dto.FormDraftDeleteRequest;
import com.taltetor.baiteda.client.dto.PageDraftRequestDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Http页面草稿服务实现类
 *
 */
public class HttpFormDraftService implements FormDraftService {
    /**
     * Fixed at construction from the client's prefix and reused for every call.
     */
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpFormDraftService(HttpAppClient client) {
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<String> saveDraft(PageDraftRequestDto draftRequestDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/pageDraft/save";
        String body = this.client.sendPostRequest(url, draftRequestDto, signVerifyDto);
        // The reply payload is read as a plain String.
        TypeReference<Response<String>> typeReference = new TypeReference<Response<String>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<String> updateDraft(PageDraftRequestDto draftRequestDto, SignVerifyDto signVerifyDto) {
        // Posts the same PageDraftRequestDto type as saveDraft, but to the update path, and reads
        // the same String payload.
        String url = URL_PREFIX + "/apps/api/v1/public/pageDraft/update";
        String body = this.client.sendPostRequest(url, draftRequestDto, signVerifyDto);
        TypeReference<Response<String>> typeReference = new TypeReference<Response<String>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<Boolean> delete(FormDraftDeleteRequest draftDeleteRequest, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/pageDraft/delete";
        // Unlike save and update, deletion takes a FormDraftDeleteRequest and reports only a
        // Boolean.
        String body = this.client.sendPostRequest(url, draftDeleteRequest, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }
}
