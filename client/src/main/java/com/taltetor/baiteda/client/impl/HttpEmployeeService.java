/*
 * Looks up and saves employees through the base-info service. The lookup methods build a small map
 * of snake_case keys from their string arguments and post it as the body, while sync and
 * create-or-update post the caller's DTO. Every call goes through HttpAppClient, and the JSON
 * reply is parsed into a typed Response. Each overload without a SignVerifyDto forwards to its
 * counterpart with null.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.EmployeeService;
import com.taltetor.baiteda.client.dto.EmployeeCreateDto;
import com.taltetor.baiteda.client.dto.EmployeeSyncDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.UserDto;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * Http employee服务实现类
 *
 */
public class HttpEmployeeService implements EmployeeService {
    /**
     * Taken from the client in the constructor and reused for every request path.
     */
    private final String URL_PREFIX;
    private HttpAppClient client;

    public HttpEmployeeService(HttpAppClient client) {
        this.client = client;
        URL_PREFIX = client.getUrlPrefix();
    }

    @Override
    public Response<UserDto> getUserById(String employeeId, String tenantId) {
        return getUserById(employeeId, tenantId, null);
    }



    @Override
    public Response<UserDto> getUserById(String employeeId, String tenantId, SignVerifyDto signVerifyDto) {
        // The map is the request body, so these key strings are the names sent on the wire. A null
        // tenantId or employeeId is stored as a null value, not rejected.
        Map<String, String> query = new HashMap<String, String>(1);
        query.put("tenant_id", tenantId);
        query.put("employee_id", employeeId);
        String url = URL_PREFIX + "/ego_base_info/api/employee/getEmployeeByEmpId";
        String body = this.client.sendPostRequest(url, query, signVerifyDto);

        TypeReference<Response<UserDto>> typeReference = new TypeReference<Response<UserDto>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<UserDto> getUserByCode(String code, String tenantId) {
        return getUserByCode(code, tenantId, null);
    }

    @Override
    public Response<UserDto> getUserByCode(String code, String tenantId, SignVerifyDto signVerifyDto) {
        // Same map-as-body pattern as getUserById, with code in place of employee_id.
        Map<String, String> query = new HashMap<String, String>(1);
        query.put("tenant_id", tenantId);
        query.put("code", code);
        // This path sits under /v1/open/sso instead of /api/employee like the other calls here,
        // yet the reply is still read as a UserDto.
        String url = URL_PREFIX + "/ego_base_info/v1/open/sso/service";
        String body = this.client.sendPostRequest(url, query, signVerifyDto);

        TypeReference<Response<UserDto>> typeReference = new TypeReference<Response<UserDto>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<Boolean> syncEmployee(EmployeeSyncDto employeeSyncDto) {
        return syncEmployee(employeeSyncDto, null);
    }

    @Override
    public Response<Boolean> syncEmployee(EmployeeSyncDto employeeSyncDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/employee/syncEmployee";
        // Posts the EmployeeSyncDto as given; the reply carries only a Boolean, with no employee
        // data.
        String body = this.client.sendPostRequest(url, employeeSyncDto, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<Boolean> createOrUpdateEmployee(EmployeeCreateDto createRequest) {
        return createOrUpdateEmployee(createRequest, null);
    }

    @Override
    public Response<Boolean> createOrUpdateEmployee(EmployeeCreateDto createRequest, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/employee/createOrUpdateEmployee";
        // A single endpoint handles both creating and updating, and the reply is a Boolean rather
        // than the saved employee.
        String body = this.client.sendPostRequest(url, createRequest, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

}
