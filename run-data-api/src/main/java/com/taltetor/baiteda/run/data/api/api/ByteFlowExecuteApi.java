/*
 * Declares POST endpoints that each read their argument from the request body: an extended Groovy
 * run from a GroovyDto, an orchestrated flow driven entirely by a ByteFlowBaseDto, and an app-info
 * lookup for a list of app ids. The interface holds no state, so behaviour lives in whatever class
 * implements or proxies it.
 */
package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.AppIdDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.AppInfoDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.ByteFlowBaseDto;
import com.taltetor.baiteda.run.data.api.dto.byteflow.ByteFlowResponseDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The /superExecute and /execute paths also appear in GroovyApi, so an application serving both
 * needs a distinct class-level prefix for each to avoid ambiguous mappings.
 */
public interface ByteFlowExecuteApi {

    /**
     * Groovy高级执行：按系统规范进行输入参处理，支持模型、组织结构、函数等逻辑
     *
     * @param groovyParamDto script let
     * @return result
     */
    @ApiOperation(value = "Groovy高级执行：按系统规范进行输入参处理，支持模型、组织结构、函数等逻辑")
    @PostMapping("/superExecute")
    Object superExecute(@RequestBody GroovyDto groovyParamDto);

    /**
     * 服务编排通过参数执行相关逻辑，与svc逻辑相反，不依赖于数据库支撑
     *
     * @param byteFlowBaseDto 特殊定义
     * @return result
     */
    @ApiOperation(value = "服务编排通过参数执行相关逻辑，与svc逻辑相反，不依赖于数据库支撑")
    @PostMapping("/execute")
    ByteFlowResponseDto execute(@RequestBody ByteFlowBaseDto byteFlowBaseDto);

    /**
     * 获取应用信息
     * @param appIdDto params
     * @return app
     */
    @ApiOperation(value = "获取应用信息")
    @PostMapping("/getAppInfo")
    List<AppInfoDto> getAppInfo(@RequestBody List<AppIdDto> appIdDto);
}
