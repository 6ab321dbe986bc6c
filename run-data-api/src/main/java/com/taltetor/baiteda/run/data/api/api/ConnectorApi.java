package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.ConnectorQueryDto;
import com.taltetor.baiteda.run.data.api.dto.ConnectorResourceDto;
import com.taltetor.baiteda.run.data.api.dto.PublishConnectorDto;
import com.taltetor.baiteda.run.data.api.dto.UninstallParamDto;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 连接器接口
 */
public interface ConnectorApi {
    /**
     * 连接器资源查询接口
     */
    @ApiOperation(value = "连接器资源查询接口")
    @PostMapping("/listConnectorResource")
    ConnectorResourceDto listConnectorResource(@RequestBody ConnectorQueryDto queryConnectorResourceDto);

    /**
     * 卸载连接器
     */
    @ApiOperation(value = "卸载连接器")
    @PostMapping("/uninstallConnctor")
    Boolean uninstallConnctor(@RequestBody UninstallParamDto uninstallParamDto);

    /**
     * 发布连接器
     */
    @ApiOperation(value = "发布连接器")
    @PostMapping("/publishConnector")
    Boolean publishConnector(@RequestBody PublishConnectorDto publishConnectorDto);
}
