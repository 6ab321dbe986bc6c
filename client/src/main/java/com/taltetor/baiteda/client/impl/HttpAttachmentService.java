/*
 * Asks the apps attachment endpoint to upload files given by URL. The UrlUploadBo is posted
 * through HttpAppClient, and the JSON reply is read as a Response holding a list of AttachmentDto.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AttachmentService;
import com.taltetor.baiteda.client.dto.AttachmentDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.UrlUploadBo;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * Http附件服务实现类
 *
 */
public class HttpAttachmentService implements AttachmentService {
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpAttachmentService(HttpAppClient client) {
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<List<AttachmentDto>> uploadFileByUrl(UrlUploadBo urlUploadBo, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/attachment/uploadFileByUrl";
        String body = this.client.sendPostRequest(url, urlUploadBo, signVerifyDto);

        // The nested generic List<AttachmentDto> survives erasure only through this anonymous
        // TypeReference, so each list element is built as an AttachmentDto.
        TypeReference<Response<List<AttachmentDto>>> typeReference = new TypeReference<Response<List<AttachmentDto>>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<List<AttachmentDto>> uploadFileByUrl(UrlUploadBo urlUploadBo) {
        // Forwards with a null SignVerifyDto.
        return this.uploadFileByUrl(urlUploadBo, null);
    }
}
