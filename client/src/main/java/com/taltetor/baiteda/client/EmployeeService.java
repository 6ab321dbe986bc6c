/*
 * Declares employee lookups by id or by code within a tenant, plus syncing one employee and
 * creating or updating one. Every method comes in a form without a signature and a form that takes
 * a SignVerifyDto. Lookups return a UserDto, and the write methods return a Boolean.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.EmployeeCreateDto;
import com.taltetor.baiteda.client.dto.EmployeeSyncDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.dto.UserDto;

public interface EmployeeService {

    Response<UserDto> getUserById(String userId, String tenantId);

    Response<UserDto> getUserById(String userId, String tenantId, SignVerifyDto signVerifyDto);

    Response<UserDto> getUserByCode(String userCode, String tenantId);

    Response<UserDto> getUserByCode(String userCode, String tenantId, SignVerifyDto signVerifyDto);


    /**
     * 同步单个人员.
     * @param dto
     * @return
     */
    Response<Boolean> syncEmployee(EmployeeSyncDto dto);

    Response<Boolean> syncEmployee(EmployeeSyncDto dto, SignVerifyDto signDto);


    Response<Boolean> createOrUpdateEmployee(EmployeeCreateDto dto);

    Response<Boolean> createOrUpdateEmployee(EmployeeCreateDto dto, SignVerifyDto signDto);


}
