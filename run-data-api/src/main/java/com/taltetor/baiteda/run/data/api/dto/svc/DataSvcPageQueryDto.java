/*
 * Holds paging, sorting, field-level criteria, a raw filter clause and three filter lists for a
 * paged data query. Lombok adds accessors and a no-args constructor, plus an eight-argument
 * constructor that takes the fields in declaration order.
 */
package com.taltetor.baiteda.run.data.api.dto.svc;

import com.taltetor.baiteda.run.data.api.dto.PhysicalTableQueryDto;
import com.taltetor.baiteda.run.data.api.dto.filter.BaseFormElementBindFilter;
import com.google.common.collect.Lists;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataSvcPageQueryDto {

    private Integer pageIndex;

    private Integer pageSize;

    /**
     * These initializers give a query built with the no-args constructor empty collections instead
     * of nulls.
     */
    private Map<String, String> sortCriteria = new HashMap<>();

    private List<PhysicalTableQueryDto> queryCriteria = new ArrayList<>();

    private String filterSql;

    private List<BaseFormElementBindFilter> dataFilters = Lists.newArrayList();

    private List<BaseFormElementBindFilter> permissionFilters = Lists.newArrayList();

    private List<BaseFormElementBindFilter> allFilters = Lists.newArrayList();

    /**
     * Sets only the first five fields, so the three filter lists keep their empty initial lists,
     * while null sort or criteria arguments are stored as null.
     */
    public DataSvcPageQueryDto(Integer pageIndex, Integer pageSize, Map<String, String> sortCriteria,
            List<PhysicalTableQueryDto> queryCriteria, String filterSql) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.sortCriteria = sortCriteria;
        this.queryCriteria = queryCriteria;
        this.filterSql = filterSql;
    }

}
