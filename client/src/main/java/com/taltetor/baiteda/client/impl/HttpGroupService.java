/*
 * Queries and edits work groups on the base-info service. The admin check and group search post
 * their DTO through HttpAppClient and parse the reply into a typed Response, while the four write
 * methods post and return nothing. Every request path is the prefix captured at construction plus
 * /ego_base_info/api/group and the action name.
 */
package com.taltetor.baiteda.client.impl;

import com.taltetor.baiteda.client.GroupService;
import com.taltetor.baiteda.client.dto.BaseGroupParamDto;
import com.taltetor.baiteda.client.dto.EmployeeIdParamDto;
import com.taltetor.baiteda.client.dto.GroupCodeParamDto;
import com.taltetor.baiteda.client.dto.GroupListDto;
import com.taltetor.baiteda.client.dto.GroupSaveDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.tanent.PageResult;
import com.taltetor.baiteda.client.util.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Http工作组服务
 *
 */

public class HttpGroupService implements GroupService {
    private final String URL_PREFIX;

    private HttpAppClient client;

    public HttpGroupService(HttpAppClient client) {
        this.client = client;
        this.URL_PREFIX = client.getUrlPrefix();
    }
    @Override
    public Response<Boolean> isSysadmin(EmployeeIdParamDto employeeIdParamDto, SignVerifyDto signVerifyDto) {
        // Checks the posted EmployeeIdParamDto against the system-admin endpoint; the answer comes
        // back as a Boolean inside the Response.
        String url = URL_PREFIX + "/ego_base_info/api/group/isSysAdmin";
        String body = this.client.sendPostRequest(url, employeeIdParamDto, signVerifyDto);
        TypeReference<Response<Boolean>> typeReference = new TypeReference<Response<Boolean>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public Response<PageResult<GroupListDto>> selectGroup(BaseGroupParamDto baseGroupParamDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/group/selectGroup";
        String body = this.client.sendPostRequest(url, baseGroupParamDto, signVerifyDto);
        // The search result is paged, so the payload is a PageResult of GroupListDto rather than a
        // plain list.
        TypeReference<Response<PageResult<GroupListDto>>> typeReference = new TypeReference<Response<PageResult<GroupListDto>>>() {
        };
        return JsonUtils.parseObject(body, typeReference);
    }

    @Override
    public void saveGroup(GroupSaveDto groupSaveDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/group/saveGroup";
        // The response body is discarded, so the caller learns of a failure only through an
        // exception from sendPostRequest, if it throws one.
        this.client.sendPostRequest(url, groupSaveDto, signVerifyDto);
    }



    @Override
    public void saveGroupAndRelation(GroupSaveDto requestBean, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/group/saveGroupAndRelation";
        // Same fire-and-forget pattern as saveGroup, on the path that also saves group relations.
        this.client.sendPostRequest(url, requestBean, signVerifyDto);
    }

    @Override
    public void updateGroupAndRelation(GroupSaveDto groupSaveDto, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/group/updateGroupAndRelation";
        // Update counterpart of saveGroupAndRelation; it posts the same GroupSaveDto type and also
        // returns nothing.
        this.client.sendPostRequest(url, groupSaveDto, signVerifyDto);
    }

    @Override
    public void deleteGroup(GroupCodeParamDto param, SignVerifyDto signVerifyDto) {
        String url = URL_PREFIX + "/ego_base_info/api/group/deleteGroup";
        // Deletion is keyed by the posted GroupCodeParamDto and, like the other writes, returns
        // nothing.
        this.client.sendPostRequest(url, param, signVerifyDto);
    }
}
