/*
 * Declares the workflow operations of the client: submitting a process, approving a step, listing
 * to-do tasks and submitting a service task. Each operation appears twice, once with a
 * SignVerifyDto beside the request and once without it. Approval and service-task submission share
 * the ApproveProcessDto request and the RunProcessResultDto result. Listing returns a ListResponse
 * rather than a Response.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.ApproveProcessDto;
import com.taltetor.baiteda.client.dto.ListResponse;
import com.taltetor.baiteda.client.dto.ListTodoTaskDto;
import com.taltetor.baiteda.client.dto.ProcessApiDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.RunProcessResultDto;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.SubmitProcessDto;
import com.taltetor.baiteda.client.dto.TodoTaskDto;

public interface AppProcessService {

    Response<ProcessApiDto> processSubmit(SubmitProcessDto dto, SignVerifyDto signVerifyDto);

    Response<RunProcessResultDto> approveProcess(ApproveProcessDto approveDto, SignVerifyDto signVerifyDto);

    ListResponse<TodoTaskDto> listTodoTaskList(ListTodoTaskDto listTodoTaskDto, SignVerifyDto signVerifyDto);

    Response<RunProcessResultDto> submitServiceTask(ApproveProcessDto approveDto, SignVerifyDto signVerifyDto);

    Response<ProcessApiDto> processSubmit(SubmitProcessDto dto);

    Response<RunProcessResultDto> approveProcess(ApproveProcessDto approveDto);

    ListResponse<TodoTaskDto> listTodoTaskList(ListTodoTaskDto listTodoTaskDto);

    Response<RunProcessResultDto> submitServiceTask(ApproveProcessDto approveDto);

}
