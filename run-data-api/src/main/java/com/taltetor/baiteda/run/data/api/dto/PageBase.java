/*
 * Paging parameters for list requests, defaulting to the first page of ten rows.
 */
package com.taltetor.baiteda.run.data.api.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页基本类
 */
@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PageBase {

    @ApiModelProperty(value = "每页条数")
    protected int pageSize = 10;

    /**
     * Counts from 1, so the first page is 1, not 0.
     */
    @ApiModelProperty(value = "当前页码")
    protected int pageIndex = 1;
}
