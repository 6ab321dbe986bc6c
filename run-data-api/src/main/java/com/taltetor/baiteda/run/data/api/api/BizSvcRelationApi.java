package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.BizRelationQueryDto;
import com.taltetor.baiteda.run.data.api.dto.RunSvcRelationDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.RelateCodeParamDto;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 服务关联查询
 */
public interface BizSvcRelationApi {

    /**
     * 服务关联查询
     * 通过SvcCode 和 appId 可以定位到指定的服务的指定位置的关联关系
     * @param relationQueryDto params
     * @return 关联集合
     */
    @PostMapping("/listSvcRelation")
    List<RunSvcRelationDto> listSvcRelation(@RequestBody BizRelationQueryDto relationQueryDto);

    /**
     * 根据关联表及code查询关联字段
     *
     * @param relateCodeParamDto param
     * @return column
     */
    @PostMapping("/getRelationFieldCode")
    String getRelationFieldCode(@RequestBody RelateCodeParamDto relateCodeParamDto);

}
