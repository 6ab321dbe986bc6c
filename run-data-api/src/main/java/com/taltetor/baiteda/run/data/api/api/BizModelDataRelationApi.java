package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelRelateDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataCodeParamDto;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 业务模型关联、高级字段
 */
public interface BizModelDataRelationApi {
    /**
     * 根据code查询业务模型关联
     *
     * @param codeParamDto params
     * @return 关联集合
     */
    @PostMapping("/listBizModelRelationByCode")
    List<BizModelRelateDto> listBizModelRelationByCode(@RequestBody DataCodeParamDto codeParamDto);
}
