package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.TenantIdDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.AutoNumberParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelResourceDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableDataCountDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 业务模型数据接口
 */
public interface BizModelDataApi {

    /**
     * 批量获取模型
     *
     * @param dataCodeParamDto model
     * @return model list
     */
    @ApiOperation(value = "批量获取模型叔叔")
    @PostMapping("/listBizModel")
    List<BizModelDto> listBizModel(@RequestBody DataCodeParamDto dataCodeParamDto);

    /**
     * 获取租户下模型数据
     *
     * @param tenantIdDto tenantId
     * @return 模型列表
     */
    @ApiOperation(value = "获取租户下模型数据")
    @PostMapping("/listTenantBizModel")
    List<BizModelDto> listTenantBizModel(@RequestBody TenantIdDto tenantIdDto);


    /**
     * 发布模型资源
     *
     * @param publishModelResourceDto publish param
     * @return publish result
     */
    @ApiOperation(value = "发布模型资源")
    @PostMapping("/publishDataModelResource")
    List<String> publishDataModelResource(@RequestBody PublishModelResourceDto publishModelResourceDto);

    /**
     * 获取租户下模型和数据量
     *
     * @param tenantIdDto tenantId
     * @return rows
     */
    @ApiOperation(value = "获取租户下模型和数据量")
    @PostMapping("/getTenantModelAndDataCount")
    List<TableDataCountDto> getTenantModelAndDataCount(@RequestBody TenantIdDto tenantIdDto);

    /**
     * 获取租户下模型数据(code,name)
     *
     * @param appIdDto appId
     * @return 模型列表
     */
    @ApiOperation(value = "获取租户下模型数据(code,name)")
    @PostMapping("/listTenantSimpleBizModel")
    List<BizModelDto> listTenantSimpleBizModel(@RequestBody AppIdDto appIdDto);

    /**
     * 分配自动编号
     */
    @ApiOperation(value = "分配自动编号，内部使用\"{modelCode}:{fieldCode}:{时间分片}\"作为唯一Key分配递增序号")
    @PostMapping("/allocAutoNumber")
    String allocAutoNumber(@RequestBody AutoNumberParamDto autoNumberParamDto);

}
