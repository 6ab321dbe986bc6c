/*
 * Manages departments on the base-info service over HTTP. Each two-argument method appends its own
 * /ego_base_info/api/department path to the prefix captured at construction, posts the given DTO
 * with an optional SignVerifyDto through HttpAppClient, and parses the reply into a Response. The
 * payload type depends on the call: Boolean for sync and delete, a JSONResult of one DepartmentDto
 * for the lookup and save, or a JSONResult of a list for child listings. Only syncDept has a
 * one-argument overload, which passes a null SignVerifyDto.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.DepartmentService;
import com.taltetor.baiteda.client.dto.DepartmentCreateDto;
import com.taltetor.baiteda.client.dto.DepartmentDto;
import com.taltetor.baiteda.client.dto.DepartmentQueryDto;
import com.taltetor.baiteda.client.dto.DepartmentSyncDto;
import com.taltetor.baiteda.client.dto.JSONResult;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * Http部门服务实现类
 *
 */
public class HttpDepartmentService implements DepartmentService {
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpDepartmentService(HttpAppClient client) {
        this.client = client;
        // Captured once, so a change to the client's prefix afterwards does not reach this
        // service.
        URL_PREFIX = client.getUrlPrefix();
    }


    @Override
    public Response<Boolean> syncDept(DepartmentSyncDto departmentSyncDto) {
        return syncDept(departmentSyncDto, null);
    }

    @Override
    public Response<Boolean> syncDept(DepartmentSyncDto departmentSyncDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/department/syncDept";
        String body = this.client.sendPostRequest(url, departmentSyncDto, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<JSONResult<DepartmentDto>> getMainDepartmentByEmployeeId(DepartmentQueryDto departmentQueryDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/department/getMainDeptByEid";
        // Looks up by the posted DepartmentQueryDto; the reply wraps a single DepartmentDto in a
        // JSONResult inside the Response.
        String body = this.client.sendPostRequest(url, departmentQueryDto, signVerifyDto);
        TypeReference<Response<JSONResult<DepartmentDto>>> typeReference = new TypeReference<Response<JSONResult<DepartmentDto>>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<JSONResult<DepartmentDto>> createOrUpdateDept(DepartmentCreateDto departmentCreateDto, SignVerifyDto signVerifyDto) {
        // Create and update share this endpoint, and this method has no separate branch for
        // either.
        String url = URL_PREFIX + "/ego_base_info/api/department/createOrUpdateDept";
        String body = this.client.sendPostRequest(url, departmentCreateDto, signVerifyDto);
        TypeReference<Response<JSONResult<DepartmentDto>>> typeReference = new TypeReference<Response<JSONResult<DepartmentDto>>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<Boolean> deleteDept(DepartmentCreateDto createRequest, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/department/deleteDept";
        // Deletion posts the same DepartmentCreateDto type used for saving and gets back only a
        // Boolean result.
        String body = this.client.sendPostRequest(url, createRequest, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<JSONResult<List<DepartmentDto>>> getAllDeptListByParentId(DepartmentQueryDto departmentQueryDto, SignVerifyDto signVerifyDto) {
        // Posts the same DepartmentQueryDto type as the main-department lookup, but reads the
        // reply as a list of departments.
        String url = URL_PREFIX + "/ego_base_info/api/department/getAllDeptListByParentId";
        String body = this.client.sendPostRequest(url, departmentQueryDto, signVerifyDto);
        TypeReference<Response<JSONResult<List<DepartmentDto>>>> typeReference = new TypeReference<Response<JSONResult<List<DepartmentDto>>>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

}
