package com.taltetor.baiteda.run.data.api.api;

import com.taltetor.baiteda.run.data.api.dto.BizModelDataFieldByColumnDto;
import com.taltetor.baiteda.run.data.api.dto.DeleteParamDto;
import com.taltetor.baiteda.run.data.api.dto.QueryListParamDto;
import com.taltetor.baiteda.run.data.api.dto.RowsResp;
import com.taltetor.baiteda.run.data.api.dto.bizModel.BizModelDdlDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.ColumnsSchemaDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.DataFieldDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.PublishModelTableDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableInfoDto;
import com.taltetor.baiteda.run.data.api.dto.bizModel.TableInfoListDto;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 模型动态库接口
 */
public interface BizModelDynamicDbApi {

    /**
     * 发布模型
     *
     * @param publishModelTableDto params
     * @return 模型 props
     */
    @PostMapping("/batchCreateOrUpdateTable")
    List<BizModelDdlDto> batchCreateOrUpdateTable(@RequestBody PublishModelTableDto publishModelTableDto);

    /**
     * 根据key,value删除数据
     */
    @PostMapping("/deleteByKeyValue")
    @ApiOperation(value = "根据key,value删除数据")
    Boolean deleteByKeyValue(@RequestBody DeleteParamDto deleteParamDto);

    /**
     * 多字段拼接IN查询
     *
     * @param queryListParamDto lookup keys and values
     * @return rows
     */
    @PostMapping("/queryListByLookupKeys")
    @ApiOperation(value = "多字段拼接IN查询")
    List<Map<String, Object>> queryListByLookupKeys(@RequestBody QueryListParamDto queryListParamDto);

    /**
     * 多字段拼接EQ查询
     *
     * @param queryListParamDto lookup keys and value
     * @return count
     */
    @PostMapping("/queryCountByLookupKeys")
    @ApiOperation(value = "多字段拼接EQ查询")
    Integer queryCountByLookupKeys(@RequestBody QueryListParamDto queryListParamDto);

    /**
     * 获取指定数据源表信息
     *
     * @param tableInfoListDto table query
     * @return rows
     */
    @PostMapping("/getTableInfoList")
    @ApiOperation(value = "获取指定数据源表信息")
    RowsResp<TableInfoDto> getTableInfoList(@RequestBody TableInfoListDto tableInfoListDto);

    /**
     * 根据表生成业务模型字段
     */
    @PostMapping("/getBizModelDataFieldByColumn")
    @ApiOperation(value = "根据表生成业务模型字段")
    List<DataFieldDto> getBizModelDataFieldByColumn(@RequestBody BizModelDataFieldByColumnDto dto);

    /**
     * 获取表字段
     */
    @PostMapping("/getBizModelColumns")
    @ApiOperation(value = "获取表字段")
    List<ColumnsSchemaDto> getBizModelColumns(@RequestBody BizModelDataFieldByColumnDto dto);
}
