/*
 * Describes a paged query on a data service: page index and size, sort criteria as a
 * String-to-String map, a list of DataTableQueryBo conditions, a raw filter SQL string and a list
 * of BaseHttpFilter filters. All fields start null and have plain getters and setters, so default
 * paging is left to whatever code reads the object.
 */
package com.taltetor.baiteda.client.dto;

import com.taltetor.baiteda.client.dto.filter.BaseHttpFilter;

import java.util.List;
import java.util.Map;

public class DataSvcPageQuery {


    /**
     * Boxed Integer, so an unset page index stays null instead of becoming 0.
     */
    private Integer pageIndex;

    private Integer pageSize;

    private Map<String, String> sortCriteria;

    private List<DataTableQueryBo> queryCriteria;

    private String filterSql;

    private List<BaseHttpFilter> dataFilters;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, String> getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(Map<String, String> sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public List<DataTableQueryBo> getQueryCriteria() {
        return queryCriteria;
    }

    public void setQueryCriteria(List<DataTableQueryBo> queryCriteria) {
        this.queryCriteria = queryCriteria;
    }

    public List<BaseHttpFilter> getDataFilters() {
        return dataFilters;
    }

    public void setDataFilters(List<BaseHttpFilter> dataFilters) {
        this.dataFilters = dataFilters;
    }

    public String getFilterSql() {
        return filterSql;
    }

    public void setFilterSql(String filterSql) {
        this.filterSql = filterSql;
    }
}
