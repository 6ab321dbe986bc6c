package com.taltetor.baiteda.client;

import com.taltetor.baiteda.client.dto.BaseGroupParamDto;
import com.taltetor.baiteda.client.dto.EmployeeIdParamDto;
import com.taltetor.baiteda.client.dto.GroupCodeParamDto;
import com.taltetor.baiteda.client.dto.GroupListDto;
import com.taltetor.baiteda.client.dto.GroupSaveDto;
import com.taltetor.baiteda.client.dto.Response;
import com.taltetor.baiteda.client.dto.SignVerifyDto;
import com.taltetor.baiteda.client.tanent.PageResult;

/**
 * Description: 角色接口
 */
public interface GroupService {

    /**
     * SysAdmin判断
     *
     * @param dto
     * @return
     */
    Response<Boolean> isSysadmin(EmployeeIdParamDto dto, SignVerifyDto signVerifyDto);

    /**
     * 角色列表
     *
     * @param dto
     * @return
     */
    Response<PageResult<GroupListDto>> selectGroup(BaseGroupParamDto dto, SignVerifyDto signVerifyDto);

    /**
     * 新增角色
     *
     * @param dto
     */
    void saveGroup(GroupSaveDto dto, SignVerifyDto signVerifyDto);

    /**
     * 新增角色及其关系
     *
     * @param dto
     */
    void saveGroupAndRelation(GroupSaveDto dto, SignVerifyDto signVerifyDto);

    /**
     * 编辑角色及其关系
     *
     * @param dto
     */
    void updateGroupAndRelation(GroupSaveDto dto, SignVerifyDto signVerifyDto);

    /**
     * 删除角色
     *
     * @param dto
     */
    void deleteGroup(GroupCodeParamDto dto, SignVerifyDto signVerifyDto);

}
