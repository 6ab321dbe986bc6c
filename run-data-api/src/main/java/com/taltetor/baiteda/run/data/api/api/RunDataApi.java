package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.PublishSvcParamDto;
import com.taltetor.baiteda.run.data.api.dto.UninstallParamDto;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 数据接口
 */
public interface RunDataApi {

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
     * 卸载服务模型
     *
     * @param uninstallParamDto params
     * @return result
     */
    @ApiOperation(value = "卸载服务模型")
    @PostMapping("/uninstallRunData")
    Boolean uninstallRunData(@RequestBody UninstallParamDto uninstallParamDto);
}
