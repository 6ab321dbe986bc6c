/*
 * Request for a paged data-service query. It pairs a service code with a page query object and
 * inherits further fields from BaseDto.
 */
package com.taltetor.baiteda.client.dto;

/**
 * 请求参数
 */
public class SelectMoreDto extends BaseDto {

    /**
     * 数据服务编码
     */
    private String svcCode;

    /**
     * 查询条件
     */
    private DataSvcPageQuery query;

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    /**
     * Returns the stored reference, which is null unless it has been set, because the field has no
     * default.
     */
    public DataSvcPageQuery getQuery() {
        return query;
    }

    public void setQuery(DataSvcPageQuery query) {
        this.query = query;
    }
}
