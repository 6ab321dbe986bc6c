/*
 * Request for a single-record data-service call. It carries a service code and a key-value map of
 * conditions, plus fields inherited from BaseDto.
 */
package com.taltetor.baiteda.client.dto;

import java.util.HashMap;
import java.util.Map;

public class SelectOneDto extends BaseDto {

    /**
     * 数据服务编码
     */
    private String svcCode;

    /**
     * 查询条件
     */
    private Map<String, Object> saveDatas = new HashMap<>();

    public String getSvcCode() {
        return svcCode;
    }

    public void setSvcCode(String svcCode) {
        this.svcCode = svcCode;
    }

    /**
     * Returns the live map, so callers can add conditions in place; the map starts empty rather
     * than null.
     */
    public Map<String, Object> getSaveDatas() {
        return saveDatas;
    }

    /**
     * Replaces the map reference; passing null removes the empty-map default.
     */
    public void setSaveDatas(Map<String, Object> saveDatas) {
        this.saveDatas = saveDatas;
    }
}
