package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.svc.DataSuperHttpSvcParamDto;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 高级http接口
 *
 */
public interface SupperHttpDynamicDbApi {

    /**
     * 高级http接口
     */
    @PostMapping("/simulateHttpRequest")
    @ApiOperation(value = "高级http接口")
    String simulateHttpRequest(@RequestBody DataSuperHttpSvcParamDto sqlQueryDto);

}
