/*
 * Declares department operations: syncing one department, finding an employee's main department,
 * creating or updating a department, deleting one, and listing departments under a parent. Only
 * syncDept has a form without a SignVerifyDto; every other method requires one. Lookups and
 * create-or-update wrap their result in a JSONResult inside the Response, while sync and delete
 * return a plain Boolean.
 */
package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.DepartmentCreateDto;
import com.taltetor.baiteda.client.dto.DepartmentDto;
import com.taltetor.baiteda.client.dto.DepartmentQueryDto;
import com.taltetor.baiteda.client.dto.DepartmentSyncDto;
import com.taltetor.baiteda.client.dto.JSONResult;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;

import java.util.List;

/**
 * 部门相关接口
 */
public interface DepartmentService {

    /**
     * 同步单个部门.
     * @param dto
     * @return
     */

    Response<Boolean> syncDept(DepartmentSyncDto dto);

    Response<Boolean> syncDept(DepartmentSyncDto dto, SignVerifyDto signDto);


    /**
     * 根据人员ID获取所属部门
     * @param dto
     * @return
     */
    Response<JSONResult<DepartmentDto>> getMainDepartmentByEmployeeId(DepartmentQueryDto dto, SignVerifyDto signVerifyDto);


    /**
     * 创建或更新部门
     * @param dto
     * @param signVerifyDto
     * @return
     */
    Response<JSONResult<DepartmentDto>> createOrUpdateDept(DepartmentCreateDto dto, SignVerifyDto signVerifyDto);

    Response<Boolean> deleteDept(DepartmentCreateDto dto, SignVerifyDto signVerifyDto);


    Response<JSONResult<List<DepartmentDto>>> getAllDeptListByParentId(DepartmentQueryDto dto, SignVerifyDto signVerifyDto);
}
