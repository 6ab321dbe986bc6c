/*
 * Groups the three lists that are published together: data model transfers, their relation
 * transfers and the DDL for each model. Lombok supplies the accessors.
 */
package com.taltetor.baiteda.run.data.api.dto.bizModel;

import lombok.Data;

import java.util.List;

/**
 * @description: 发布数据模型和关联关系等信息DTO
 *
 **/
@Data
public class BizModelPublishResourceDto {

    private List<DataModelTransferDto> bizModelTransferDtoList;
    private List<DataModelRelationTransferDto> relationTransferDtoList;
    private List<BizModelDdlDto> bizModelDdlDtoList;
}
