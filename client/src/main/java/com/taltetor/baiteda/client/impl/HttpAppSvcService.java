/*
 * Sends data-service reads and writes to the apps platform over HTTP. Every two-argument method
 * builds the same handleDataBySvcCode URL from the prefix captured at construction, posts its
 * request DTO with an optional SignVerifyDto through HttpAppClient, and parses the JSON reply into
 * a typed Response. The one-argument overloads forward with a null SignVerifyDto. All seven
 * operations share one path, so the request DTO the caller passes is the only thing that differs
 * between, say, an insert and a delete.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppSvcService;
import com.taltetor.baiteda.client.dto.BaseOutput;
import com.taltetor.baiteda.client.dto.BatchWriteDto;
import com.taltetor.baiteda.client.dto.PageOutput;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SelectMoreDto;
import com.taltetor.baiteda.client.dto.SelectOneDto;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.SingleOutput;
import com.taltetor.baiteda.client.dto.WriteDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Http appSvc服务实现类
 *
 */
public class HttpAppSvcService implements AppSvcService {
    /**
     * Read from the client once when the service is built; later calls never re-read it.
     */
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpAppSvcService(HttpAppClient client) {
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<SingleOutput> selectOne(SelectOneDto selectOneDto, SignVerifyDto signVerifyDto) {
        // Every method here uses this endpoint. selectOne, selectMore and the writes differ only
        // in the DTO they post and the type they read the reply as.
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        String body = this.client.sendPostRequest(url, selectOneDto, signVerifyDto);

        // The anonymous subclass keeps the full generic type Response<SingleOutput> at runtime.
        // Jackson needs it because erasure would otherwise leave only the raw Response, and the
        // inner data would not be bound to SingleOutput.
        TypeReference<Response<SingleOutput>> typeReference = new TypeReference<Response<SingleOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<PageOutput> selectMore(SelectMoreDto selectMoreDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        String body = this.client.sendPostRequest(url, selectMoreDto, signVerifyDto);

        // Multi-row reads are bound to PageOutput instead of SingleOutput; the reference chosen
        // here decides which type the data is built as.
        TypeReference<Response<PageOutput>> typeReference = new TypeReference<Response<PageOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<BaseOutput> insert(WriteDto writeDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        // Nothing in this method marks the call as an insert. The posted WriteDto has the same
        // type as the one delete and update send to the same URL.
        String body = this.client.sendPostRequest(url, writeDto, signVerifyDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<BaseOutput> batchInsert(BatchWriteDto batchWriteDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        // batchInsert and batchUpdate both post a BatchWriteDto here and both read a BaseOutput
        // reply.
        String body = this.client.sendPostRequest(url, batchWriteDto, signVerifyDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<BaseOutput> delete(WriteDto writeDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        String body = this.client.sendPostRequest(url, writeDto, signVerifyDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<BaseOutput> update(WriteDto writeDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        String body = this.client.sendPostRequest(url, writeDto, signVerifyDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<BaseOutput> batchUpdate(BatchWriteDto batchWriteDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/apps/api/v1/public/dataSvc/handleDataBySvcCode";
        String body = this.client.sendPostRequest(url, batchWriteDto, signVerifyDto);

        TypeReference<Response<BaseOutput>> typeReference = new TypeReference<Response<BaseOutput>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<SingleOutput> selectOne(SelectOneDto selectOneDto) {
        // Convenience overload that passes null for the SignVerifyDto, as every one-argument
        // method in this class does.
        return this.selectOne(selectOneDto, null);
    }

    @Override
    public Response<PageOutput> selectMore(SelectMoreDto selectMoreDto) {
        return this.selectMore(selectMoreDto, null);
    }

    @Override
    public Response<BaseOutput> insert(WriteDto writeDto) {
        return this.insert(writeDto, null);
    }

    @Override
    public Response<BaseOutput> batchInsert(BatchWriteDto batchWriteDto) {
        return this.batchInsert(batchWriteDto, null);
    }

    @Override
    public Response<BaseOutput> batchUpdate(BatchWriteDto batchWriteDto) {
        return this.batchUpdate(batchWriteDto, null);
    }

    @Override
    public Response<BaseOutput> delete(WriteDto writeDto) {
        return this.delete(writeDto, null);
    }

    @Override
    public Response<BaseOutput> update(WriteDto writeDto) {
        return this.update(writeDto, null);
    }

}
