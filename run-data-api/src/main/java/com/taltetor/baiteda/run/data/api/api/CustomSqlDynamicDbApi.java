package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.CustomSqlParamDto;
import com.taltetor.baiteda.run.data.api.dto.svc.DataSqlSvcParamDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 自定义sql执行
 *
 */
public interface CustomSqlDynamicDbApi {

    /**
     * 执行sql语句
     */
    @PostMapping("/executeList")
    @ApiOperation(value = "执行sql语句")
    List<Map<String, Object>> executeList(@RequestBody CustomSqlParamDto sqlQueryDto);

    /**
     * 执行sql语句
     */
    @PostMapping("/simulateSelectField")
    @ApiOperation(value = "执行sql语句")
    Map simulateSelectField(@RequestBody DataSqlSvcParamDto sqlQueryDto);

    /**
     * 执行sql语句
     */
    @PostMapping("/simulateSelectList")
    @ApiOperation(value = "执行sql语句")
    List<Map<String, String>> simulateSelectList(@RequestBody DataSqlSvcParamDto sqlQueryDto);

    /**
     * 执行sql语句
     */
    @PostMapping("/simulateSelectCount")
    @ApiOperation(value = "执行sql语句")
    Integer simulateSelectCount(@RequestBody DataSqlSvcParamDto sqlQueryDto);

    /**
     * 执行修改sql语句
     */
    @PostMapping("/updateBySql")
    @ApiOperation(value = "执行修改sql语句")
    Boolean updateBySql(@RequestBody CustomSqlParamDto sqlQueryDto);

}
