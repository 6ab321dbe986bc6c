package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.BizSvcDto;
import com.taltetor.baiteda.run.data.api.dto.GetSvcCodeParamDto;
import com.taltetor.baiteda.run.data.api.dto.PublishSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.SvcCodeListDto;
import com.taltetor.baiteda.run.data.api.dto.SvcQueryDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSvcResultDto;
import com.taltetor.baiteda.run.data.api.dto.svc.HandleSvcParamDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 动态表服务信息
 */
public interface BizSvcApi {

    /**
     * 服务
     *
     * @param handleSvcParamDto params
     * @return 服务结果
     */
    @ApiOperation(value = "服务")
    @PostMapping("/handleSvc")
    DataSvcResultDto handleSvc(@RequestBody HandleSvcParamDto handleSvcParamDto);


    /**
     * 服务发布接口
     *
     * @param publishSvcParamDto params
     * @return result
     */
    @ApiOperation(value = "服务发布接口")
    @PostMapping("/publishSvc")
    Boolean publishSvc(@RequestBody PublishSvcParamDto publishSvcParamDto);

    /**
     * 查询应用下所有服务信息
     *
     * @param appIdDto params
     * @return 服务信息
     */
    @ApiOperation(value = "查询应用下所有服务信息")
    @PostMapping("/listSvcByAppId")
    List<BizSvcDto> listSvcByAppId(@RequestBody AppIdDto appIdDto);

    /**
     * 根据服务code集合查询服务信息
     *
     * @param codeListDto codes
     * @return 服务信息
     */
    @ApiOperation(value = "根据服务code集合查询服务信息")
    @PostMapping("/listSvcBySvcCodeList")
    List<BizSvcDto> listSvcBySvcCodeList(@RequestBody SvcCodeListDto codeListDto);

    /**
     * 获取默认服务编码
     */
    @ApiOperation(value = "获取默认服务编码")
    @PostMapping("/getSvcCode")
    String getSvcCode(@RequestBody GetSvcCodeParamDto svcCodeParamDto);

    /**
     * 查询服务信息
     *
     * @param svcQueryDto query
     * @return 服务信息
     */
    @ApiOperation(value = "根据服务code集合查询服务信息")
    @PostMapping("/querySvc")
    DataSvcResultDto getSvcDto(@RequestBody SvcQueryDto svcQueryDto);
}
