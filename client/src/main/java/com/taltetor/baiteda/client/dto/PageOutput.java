/*
 * Paged query result: the rows of the requested page as column-to-value maps, plus the total row
 * count and the paging parameters.
 */
package com.taltetor.baiteda.client.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.Map;

/**
 * 分页输出数据
 */
@Getter
@Setter
public class PageOutput extends BaseOutput {

    private List<Map<String, Object>> value;

    private Long total;

    private Integer pageIndex;

    private Integer pageSize;
}
