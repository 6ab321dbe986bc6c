/*
 * Declares three POST endpoints for running Groovy: a basic run from GroovyParamDto, an extended
 * run from GroovyDto, and a filter-script run; every result comes back as a plain Object, so
 * callers must know the shape each script returns.
 */
package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.GroovyDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyFilterParamDto;
import com.taltetor.baiteda.run.data.api.dto.GroovyParamDto;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface GroovyApi {

    /**
     * Groovy基础执行
     *
     * @param groovyParamDto fn params
     * @return result
     */
    @ApiOperation(value = "Groovy基础执行")
    @PostMapping("/execute")
    Object execute(@RequestBody GroovyParamDto groovyParamDto);

    /**
     * Same path and body type as ByteFlowExecuteApi.superExecute, so keep the two request
     * contracts aligned.
     */
    @ApiOperation(value = "Groovy高级执行：按系统规范进行输入参处理，支持模型、组织结构、函数等逻辑")
    @PostMapping("/superExecute")
    Object superExecute(@RequestBody GroovyDto groovyParamDto);

    /**
     * Groovy执行filter
     *
     * @param groovyFilterParamDto filter param
     * @return result
     */
    @ApiOperation(value = "Groovy执行filter")
    @PostMapping("/executeFilterScript")
    Object executeFilterScript(@RequestBody GroovyFilterParamDto groovyFilterParamDto);
}
