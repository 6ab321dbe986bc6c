/*
 * Calls the process endpoints for submitting, approving, listing to-do tasks and submitting
 * service tasks, all through header-signed POSTs on the shared HttpAppClient. Each two-argument
 * method appends a fixed path to the URL prefix, posts the DTO and parses the JSON reply into a
 * typed response. The one-argument overloads pass a null SignVerifyDto, so the client's own
 * credentials are used.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.AppProcessService;
import com.taltetor.baiteda.client.dto.ApproveProcessDto;
import com.taltetor.baiteda.client.dto.ListResponse;
import com.taltetor.baiteda.client.dto.ListTodoTaskDto;
import com.taltetor.baiteda.client.dto.ProcessApiDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.RunProcessResultDto;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.SubmitProcessDto;
import com.taltetor.baiteda.client.dto.TodoTaskDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

public class HttpAppProcessService implements AppProcessService {

    /**
     * Copied from the client once at construction, so a later setUrlPrefix on the client does not
     * reach this service. With a null prefix the URL starts "null/apps/...", new URL rejects it,
     * and the call fails with AppClientException.
     */
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpAppProcessService(HttpAppClient client){
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<ProcessApiDto> processSubmit(SubmitProcessDto submitProcessDto, SignVerifyDto signVerifyDto) {
        String response = client.sendPostRequestHeader(URL_PREFIX+ "/apps/api/v1/openapi/process/submitProcess", submitProcessDto,signVerifyDto);
        // The anonymous subclass keeps the full generic type Response<ProcessApiDto> available at
        // runtime, which a plain class literal cannot express.
        TypeReference<Response<ProcessApiDto>> typeReference = new TypeReference<Response<ProcessApiDto>>() {
        };
        return JsonUtils.parseObject(response,typeReference);
    }

    @Override
    public Response<RunProcessResultDto> approveProcess(ApproveProcessDto approveProcessDto, SignVerifyDto signVerifyDto) {
        String response = client.sendPostRequestHeader(URL_PREFIX+ "/apps/api/v1/openapi/process/approveProcess", approveProcessDto,signVerifyDto);
        TypeReference<Response<RunProcessResultDto>> typeReference = new TypeReference<Response<RunProcessResultDto>>() {
        };
        return JsonUtils.parseObject(response,typeReference);
    }

    @Override
    public ListResponse<TodoTaskDto> listTodoTaskList(ListTodoTaskDto listTodoTaskDto, SignVerifyDto signVerifyDto) {
        String response = client.sendPostRequestHeader(URL_PREFIX+ "/apps/api/v1/openapi/process/listTodoTaskList", listTodoTaskDto,signVerifyDto);
        TypeReference<ListResponse<TodoTaskDto>> typeReference = new TypeReference<ListResponse<TodoTaskDto>>() {
        };
        return JsonUtils.parseObject(response,typeReference);
    }

    @Override
    public Response<RunProcessResultDto> submitServiceTask(ApproveProcessDto approveProcessDto, SignVerifyDto signVerifyDto) {
        // Takes the same ApproveProcessDto and returns the same result type as approveProcess;
        // only the endpoint path differs.
        String response = client.sendPostRequestHeader(URL_PREFIX+ "/apps/api/v1/openapi/process/submitServiceTask", approveProcessDto,signVerifyDto);
        TypeReference<Response<RunProcessResultDto>> typeReference = new TypeReference<Response<RunProcessResultDto>>() {
        };
        return JsonUtils.parseObject(response,typeReference);
    }

    /**
     * The null DTO makes HttpAppClient fall back to its configured tenant id, app id and secret.
     */
    @Override
    public Response<ProcessApiDto> processSubmit(SubmitProcessDto submitProcessDto) {
        return processSubmit(submitProcessDto,null);
    }

    @Override
    public Response<RunProcessResultDto> approveProcess(ApproveProcessDto approveProcessDto) {
        return approveProcess(approveProcessDto,null);
    }

    @Override
    public ListResponse<TodoTaskDto> listTodoTaskList(ListTodoTaskDto listTodoTaskDto) {
        return listTodoTaskList(listTodoTaskDto,null);
    }

    @Override
    public Response<RunProcessResultDto> submitServiceTask(ApproveProcessDto approveProcessDto) {
        return submitServiceTask(approveProcessDto,null);
    }
}
