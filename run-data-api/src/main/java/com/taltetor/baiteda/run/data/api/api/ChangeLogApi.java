/*
 * Declares three POST endpoints over change logs: saving a batch from a ChangeLogSaveDto, listing
 * by a ChangeLogParamDto, and refreshing with that same parameter type; each reads its argument
 * from the request body.
 */
package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogParamDto;
import com.taltetor.baiteda.run.data.api.dto.changeLog.ChangeLogSaveDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface ChangeLogApi {
    /**
     * 保存变更日志
     */
    @ApiOperation(value = "保存变更日志")
    @PostMapping("/saveChangeLogList")
    Boolean saveChangeLogList(@RequestBody ChangeLogSaveDto saveDto);

    /**
     * Shares ChangeLogParamDto with refreshChangeLog, so a field added to this filter also reaches
     * the refresh call.
     */
    @ApiOperation(value = "变更日志查询列表")
    @PostMapping("/listChangeLog")
    List<ChangeLogDto> listChangeLog(@RequestBody ChangeLogParamDto paramDto);

    /**
     * 变更日志新增日志脚本
     */
    @ApiOperation(value = "变更日志新增日志脚本")
    @PostMapping("/refreshChangeLog")
    Boolean refreshChangeLog(@RequestBody ChangeLogParamDto saveDto);

}
